/*
 * The view contract the inning-over presenter asks to confirm an ended half; a false answer counts
 * as declined.
 */
package com.gc.androidbats.scorekeeping.ui.mainactivity;

import com.gc.androidbats.core.ui.MvpView;
import com.gc.androidbats.scorekeeping.ui.model.InningOverInfo;

import rx.Observable;

public interface InningOverView extends MvpView {

  Observable<Boolean> confirmInningOver(final InningOverInfo info);
}
