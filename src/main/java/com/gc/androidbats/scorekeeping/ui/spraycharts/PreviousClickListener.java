/*
 * Click listener that calls showPrevious on its SprayChartsController for every click, whichever
 * view sent it.
 */
package com.gc.androidbats.scorekeeping.ui.spraycharts;

import android.view.View;

final class PreviousClickListener implements android.view.View.OnClickListener {

    PreviousClickListener(SprayChartsController controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(View it) {
        controller.showPrevious();
    }

    final SprayChartsController controller;
}
