/*
 * Resolves the pay wall's four child views by id into the layout's package-visible fields, and on
 * unbind nulls them and lets go of the layout.
 */
package com.gc.androidbats.gamestream.ui.paywall;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gc.android.R;

public class PayWallLayout_ViewBinding implements Unbinder {
  private PayWallLayout target;

  public PayWallLayout_ViewBinding(PayWallLayout target, View source) {
    this.target = target;
    // Each lookup throws if the id is not found under the source view or the view is of another
    // type, naming the field in the message.
    target.image = Utils.findRequiredViewAsType(source, R.id.pay_wall_image, "field \'image\'", ImageView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.pay_wall_button, "field \'button\'", Button.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.pay_wall_message, "field \'message\'", TextView.class);
    target.disclaimer = Utils.findRequiredViewAsType(source, R.id.pay_wall_ft_disclaimer, "field \'disclaimer\'", TextView.class);
  }

  @Override
  public void unbind() {
    PayWallLayout target = this.target;
    // A second unbind throws instead of quietly clearing fields of a target it no longer holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.image = null;
    target.button = null;
    target.message = null;
    target.disclaimer = null;
  }
}
