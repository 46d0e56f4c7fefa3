/*
 * Callback that receives the minute count the user finally selected.
 */
package com.gc.androidbats.shared.ui.widget;

public interface TimeController {

  public void onMinutesSelected(int minutes);
}
