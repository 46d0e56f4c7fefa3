/*
 * Binds the three batter rows of the due-up layout into DueUpFloater's list field, in order, and
 * clears the field again on unbind.
 */
package com.gc.androidbats.gamestream.ui.live.floaters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gc.android.R;

public class DueUpFloater_ViewBinding implements Unbinder {
    private DueUpFloater target;

  public DueUpFloater_ViewBinding(DueUpFloater target, View view) {
    this.target = target;
        // Each view is required, so a layout lacking any of the three ids fails here; the list
        // keeps the row order 1 to 3.
        target.batters = Utils.listFilteringNull(new TextView[]{
                Utils.findRequiredViewAsType(view, R.id.tv_batter_1, "field 'batters'", TextView.class),
                Utils.findRequiredViewAsType(view, R.id.tv_batter_2, "field 'batters'", TextView.class),
                Utils.findRequiredViewAsType(view, R.id.tv_batter_3, "field 'batters'", TextView.class)});
    }

  @Override
  public void unbind() {
    DueUpFloater target = this.target;
    // Unbinding works once; a second call throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.batters = null;
  }
}
