/*
 * Connects OldSprayChartView's three view fields to children of the inflated layout by id, and
 * clears them on unbind. Each lookup throws if its id is missing, and the typed lookups also throw
 * if the view is not of the expected class.
 */
package com.gc.androidbats.shared.ui.spraycharts;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gc.android.R;
import com.gc.androidbats.scorekeeping.ui.scoring.field.BaseballFieldView;

public class OldSprayChartView_ViewBinding implements Unbinder {
    private OldSprayChartView target;

  public OldSprayChartView_ViewBinding(OldSprayChartView target, View source) {
    this.target = target;
        target.emptyState = Utils.findRequiredView(source, R.id.empty_state_spray_charts, "field 'emptyState'");
        target.hitLocationView = Utils.findRequiredViewAsType(source, R.id.hit_locations_spray_charts, "field 'hitLocationView'", HitLocationView.class);
        target.fieldView = Utils.findRequiredViewAsType(source, R.id.field_view_spray_charts, "field 'fieldView'", BaseballFieldView.class);
    }

  @Override
  public void unbind() {
    OldSprayChartView target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.emptyState = null;
    target.hitLocationView = null;
    target.fieldView = null;
  }
}
