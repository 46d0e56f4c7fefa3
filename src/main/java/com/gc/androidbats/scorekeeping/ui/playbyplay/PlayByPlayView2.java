/*
 * View contract the play-by-play presenter draws into; showPlays receives the whole formatted
 * history list.
 */
package com.gc.androidbats.scorekeeping.ui.playbyplay;

import com.gc.androidbats.core.ui.MvpView;
import com.gc.androidbats.shared.ui.playbyplay.PlayByPlayItem;

import java.util.List;

public interface PlayByPlayView2 extends MvpView {

    void showPlays(List<PlayByPlayItem> history);

}
