/*
 * Binds the six children of the game status layout into StatusView's fields. Each one is required,
 * so the layout must contain all six with the expected types.
 */
package com.gc.androidbats.scorekeeping.ui.mainactivity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gc.android.R;
import com.gc.androidbats.shared.ui.widget.HalfIndicator;

public class StatusView_ViewBinding implements Unbinder {
    private StatusView target;

public StatusView_ViewBinding(StatusView target, View source) {
    this.target = target;
    // half must be a HalfIndicator; the other five are TextViews.
    target.half = Utils.findRequiredViewAsType(source, R.id.status_half_indicator, "field 'half'", HalfIndicator.class);
    target.inning = Utils.findRequiredViewAsType(source, R.id.tv_inning, "field 'inning'", TextView.class);
    target.ordinal = Utils.findRequiredViewAsType(source, R.id.tv_ordinal, "field 'ordinal'", TextView.class);
    target.balls = Utils.findRequiredViewAsType(source, R.id.tv_balls, "field 'balls'", TextView.class);
    target.strikes = Utils.findRequiredViewAsType(source, R.id.tv_strikes, "field 'strikes'", TextView.class);
    target.outs = Utils.findRequiredViewAsType(source, R.id.tv_outs, "field 'outs'", TextView.class);
  }

  @Override
  public void unbind() {
    StatusView target = this.target;
    // A second unbind throws; otherwise all six fields are nulled, so the view drops its child
    // references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.half = null;
    target.inning = null;
    target.ordinal = null;
    target.balls = null;
    target.strikes = null;
    target.outs = null;
  }
}
