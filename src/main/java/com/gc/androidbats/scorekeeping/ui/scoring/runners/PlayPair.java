/*
 * A mutable pair of a base-running play type and its flavor, which RunnerPresenter reads to build
 * a BaseRunning event.
 */
package com.gc.androidbats.scorekeeping.ui.scoring.runners;

import com.gc.sabertooth.baseball.models.event.BaseRunningPlayFlavor;
import com.gc.sabertooth.baseball.models.event.BaseRunningPlayType;

public class PlayPair {
    public BaseRunningPlayType playType;
    public BaseRunningPlayFlavor flavor;

    public PlayPair(BaseRunningPlayType playType, BaseRunningPlayFlavor flavor) {
        this.playType = playType;
        this.flavor = flavor;
    }
}
