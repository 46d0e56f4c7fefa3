/*
 * Waits for the first layout pass of a root view, then sets a bottom sheet's peek height from that
 * view's height and puts the sheet in a fixed state, running only once.
 */
package com.gc.androidbats.teammanagement.ui.teamcreate;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final BottomSheetBehavior bottomSheetBehavior;
    final View root;

    BottomSheetLayoutListener(View view, BottomSheetBehavior bottomSheetBehavior) {
        this.root = view;
        this.bottomSheetBehavior = bottomSheetBehavior;
    }

    @Override
    public void onGlobalLayout() {
        View view = this.root;
        // The listener removes itself first so that later layout passes don't reset the peek
        // height.
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // Once the root is laid out, the sheet is sized to four fifths of its height.
        BottomSheetBehavior behavior = this.bottomSheetBehavior;
        View view2 = this.root;
        // The division runs first on ints, so a root 1003 pixels tall gives 200 * 4 = 800.
        behavior.setPeekHeight((view2.getHeight() / 5) * 4);
        BottomSheetBehavior behavior2 = this.bottomSheetBehavior;
        behavior2.setState(4);
    }
}
