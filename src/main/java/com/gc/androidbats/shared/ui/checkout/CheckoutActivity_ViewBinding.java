/*
 * Wires CheckoutActivity's view fields and click handlers from a root view, and clears the fields
 * on unbind. The toolbar and the recurring-about link are required, and a missing one makes the
 * lookup throw. The trial text, premium button and price text may be absent and are then left
 * null. Clicks go through ButterKnife's debouncing listeners, which forward to the activity's two
 * click methods.
 */
package com.gc.androidbats.shared.ui.checkout;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gc.android.R;

public class CheckoutActivity_ViewBinding implements Unbinder {
  private CheckoutActivity target;

  public CheckoutActivity_ViewBinding(final CheckoutActivity target, View view) {
    this.target = target;
        target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar_checkout, "field 'toolbar'", Toolbar.class);
        target.tvTrial =
                Utils.findOptionalViewAsType(view, R.id.tv_7_day_free_trial, "field 'tvTrial'", TextView.class);
        // The premium button is looked up without a requirement. Its click listener is attached
        // only when the view exists, which matches @Optional on onClickGetPremium.
        View view2 = view.findViewById(R.id.get_premium);
        target.get_premium_bttn =
                Utils.castView(view2, R.id.get_premium, "field 'get_premium_bttn'", Button.class);
        if (view2 != null) {
            view2.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClickGetPremium();
                }
            });
        }
        target.tvPremiumPrices =
                Utils.findOptionalViewAsType(view, R.id.get_premium_price, "field 'tvPremiumPrices'", TextView.class);
        Utils.findRequiredView(view, R.id.recurring_about_link, "method 'onClickRecurringAboutLink'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickRecurringAboutLink();
            }
        });
    }

  @Override
  public void unbind() {
    CheckoutActivity target = this.target;
    // A second unbind throws. The target reference is dropped first, then each view field is
    // nulled; click listeners stay on the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.toolbar = null;
    target.tvTrial = null;
    target.get_premium_bttn = null;
    target.tvPremiumPrices = null;
  }
}
