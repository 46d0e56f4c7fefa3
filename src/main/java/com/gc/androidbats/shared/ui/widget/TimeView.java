/*
 * View contract: shows a minute count and exposes keypad presses as an Observable.
 */
package com.gc.androidbats.shared.ui.widget;

import rx.Observable;

public interface TimeView {

  public void showMinutes(int minutes);

  public Observable<TimeEvent> keyEvents();
}
