/*
 * Contract for views with one root View, plus a helper that shows that root or removes it from
 * layout.
 */
package com.gc.androidbats.shared.ui.location;

import android.view.View;

public interface LocationView2 {
  View getView();

  final class VisibilityHelper {

    public static void applyVisibility(LocationView2 view, boolean visible) {
      view.getView().setVisibility(visible ? View.VISIBLE : View.GONE);
    }
  }
}
