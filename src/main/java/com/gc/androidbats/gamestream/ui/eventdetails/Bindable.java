/*
 * Pushes input into a component through set and streams its outputs through get.
 */
package com.gc.androidbats.gamestream.ui.eventdetails;

import rx.Observable;

public interface Bindable<Input, Output> {
   void set(Input input);

   Observable<Output> get();
}
