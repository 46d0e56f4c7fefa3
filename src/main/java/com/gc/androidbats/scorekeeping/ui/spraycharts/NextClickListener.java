/*
 * Click listener that calls showNext on its SprayChartsController for every click, whichever view
 * was clicked.
 */
package com.gc.androidbats.scorekeeping.ui.spraycharts;

import android.view.View;

final class NextClickListener implements android.view.View.OnClickListener {

    NextClickListener(SprayChartsController controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(View it) {
        controller.showNext();
    }

    final SprayChartsController controller;
}
