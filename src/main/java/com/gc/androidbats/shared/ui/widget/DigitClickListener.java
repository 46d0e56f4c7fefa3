/*
 * Click listener for one keypad digit button: each click pushes a DigitEvent carrying that digit
 * into the keypad's shared event subject.
 */
package com.gc.androidbats.shared.ui.widget;

import android.view.View;

final class DigitClickListener implements View.OnClickListener {

  final int digit;
  final KeypadViewImpl keypad;

  DigitClickListener(int digit, KeypadViewImpl keypad) {
    this.digit = digit;
    this.keypad = keypad;
  }

  @Override
  public final void onClick(View it) {
    KeypadViewImpl.getEvents(keypad).onNext(new TimeEvent.DigitEvent(this.digit));
  }
}
