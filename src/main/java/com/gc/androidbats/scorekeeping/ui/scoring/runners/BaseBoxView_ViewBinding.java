/*
 * Binding class that the ButterKnife.bind call in BaseBoxView uses to fill safeLabel, outLabel and
 * baseBox from the inflated layout by id; each lookup is required, so a missing id fails the bind.
 */
package com.gc.androidbats.scorekeeping.ui.scoring.runners;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gc.android.R;

import me.grantland.widget.AutofitTextView;

public class BaseBoxView_ViewBinding implements Unbinder {
  public BaseBoxView_ViewBinding(BaseBoxView target, View source) {
    target.safeLabel = Utils.findRequiredViewAsType(source, R.id.base_box_safe_label, "field 'safeLabel'", AutofitTextView.class);
    target.outLabel = Utils.findRequiredViewAsType(source, R.id.base_box_out_label, "field 'outLabel'", AutofitTextView.class);
    target.baseBox = Utils.findRequiredView(source, R.id.base_box_square, "field 'baseBox'");
  }

  /**
   * Clears nothing, so the bound fields keep their views.
   */
  @Override
  public void unbind() {}
}
