/*
 * Exposes a backing view, with a helper that shows or hides it through setVisibleOrGone according
 * to the flag.
 */
package com.gc.androidbats.shared.ui.community;

import android.view.View;

import app.util.ViewExtensionsKt;

public interface HasView {
    View getView();

    final class ViewVisibility {
        public static void setVisible(HasView hasView, boolean visible) {
            ViewExtensionsKt.setVisibleOrGone(hasView.getView(), visible);
        }
    }
}
