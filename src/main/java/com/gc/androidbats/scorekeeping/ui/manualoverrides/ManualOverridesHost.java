/*
 * Lets a bound presenter end the screen through finishWithResult or close.
 */
package com.gc.androidbats.scorekeeping.ui.manualoverrides;

public interface ManualOverridesHost {

  void finishWithResult();

  void close();

}
