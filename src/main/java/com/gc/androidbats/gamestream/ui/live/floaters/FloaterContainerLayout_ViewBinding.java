/*
 * Wires the five floaters of the container layout to FloaterContainerLayout's fields by view id.
 * On unbind it nulls them all, so the container no longer holds those views.
 */
package com.gc.androidbats.gamestream.ui.live.floaters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gc.android.R;

public class FloaterContainerLayout_ViewBinding implements Unbinder {
    private FloaterContainerLayout target;

  public FloaterContainerLayout_ViewBinding(FloaterContainerLayout target, View view) {
    this.target = target;
        // Each lookup both requires the view and casts it to the floater class. An id missing from
        // the layout, or pointing at a different view type, fails at bind time rather than later
        // during update.
        target.lineScoreFloater = Utils.findRequiredViewAsType(view,
                R.id.linescore_floater_gs, "field 'lineScoreFloater'", LineScoreFloater.class);
        target.pitcherFloater = Utils.findRequiredViewAsType(view,
                R.id.pitcher_info_gs, "field 'pitcherFloater'", PitcherFloater.class);
        target.batterFloater = Utils.findRequiredViewAsType(view,
                R.id.batter_info_gs, "field 'batterFloater'", BatterFloater.class);
        target.dueUpFloater = Utils.findRequiredViewAsType(view,
                R.id.due_up_floater_gs, "field 'dueUpFloater'", DueUpFloater.class);
        target.upgradeFloater = Utils.findRequiredViewAsType(view,
                R.id.upgrade_floater_gs, "field 'upgradeFloater'", UpgradeFloater.class);
    }

  @Override
  public void unbind() {
    FloaterContainerLayout target = this.target;
    // The target is cleared before its fields, so a repeated unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.lineScoreFloater = null;
    target.pitcherFloater = null;
    target.batterFloater = null;
    target.dueUpFloater = null;
    target.upgradeFloater = null;
  }
}
