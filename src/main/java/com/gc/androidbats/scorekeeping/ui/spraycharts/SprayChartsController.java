/*
 * Navigation callbacks that the arrow click listeners invoke: showNext and showPrevious.
 */
package com.gc.androidbats.scorekeeping.ui.spraycharts;

public interface SprayChartsController {


    void showNext();

    void showPrevious();
}
