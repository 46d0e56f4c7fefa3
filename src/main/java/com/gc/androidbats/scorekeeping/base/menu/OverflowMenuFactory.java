/*
 * Opens the overflow popup and wires its rows to the presenter behind the given controller.
 */
package com.gc.androidbats.scorekeeping.base.menu;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import com.gc.androidbats.scorekeeping.overflow.OverflowMenu;

/**
 * Shows the scorekeeping overflow popup below the anchor; its rows go to the controller's menu
 * presenter.
 */
public final class OverflowMenuFactory {

    private OverflowMenuFactory() {
    }

    /**
     * The controller should be attached first, because otherwise row actions reach the presenter
     * but are dropped at the controller.
     */
    public static PopupWindow show(Context context, View anchor, MenuController controller) {
        return OverflowMenu.createPopup(context, anchor, controller.getMenuListener());
    }
}
