/*
 * Binds UpgradeActivity's upgrade layout. The constructor looks up each view by id, casts it to
 * its field type and assigns it, then attaches click listeners that call onGetPlusClicked,
 * onGetPremiumClicked and onClickRecurringAboutLink. The lookups are required, so a layout lacking
 * one of these ids fails in the constructor instead of leaving a null field. unbind reverses the
 * field assignments and may run only once.
 */
package com.gc.androidbats.shared.ui.upgrade;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gc.android.R;

public class UpgradeActivity_ViewBinding implements Unbinder {
  private UpgradeActivity target;

  /**
   * target is kept only so unbind can clear its fields later; source is the root view searched for
   * each id.
   */
  public UpgradeActivity_ViewBinding(final UpgradeActivity target, View source) {
    this.target = target;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_upgrade, "field 'toolbar'", Toolbar.class);
    View view;
    // The same view serves both the tryPlus field and the click handler, so it is looked up once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.btn_try_plus, "field 'tryPlus' and method 'onGetPlusClicked'");
    target.tryPlus = Utils.castView(view, R.id.btn_try_plus, "field 'tryPlus'", Button.class);
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks, so a double tap doesn't
    // open two plan sheets.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGetPlusClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_try_premium, "field 'tryPremium' and method 'onGetPremiumClicked'");
    target.tryPremium = Utils.castView(view, R.id.btn_try_premium, "field 'tryPremium'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGetPremiumClicked();
      }
    });
    target.listItemRadio = Utils.findRequiredViewAsType(source, R.id.gamestream_radio_list_item, "field 'listItemRadio'", LinearLayout.class);
    target.up_plus_prices = Utils.findRequiredViewAsType(source, R.id.up_plus_prices, "field 'up_plus_prices'", TextView.class);
    target.up_premium_prices = Utils.findRequiredViewAsType(source, R.id.up_premium_prices, "field 'up_premium_prices'", TextView.class);
    target.first_time_subscribers = Utils.findRequiredViewAsType(source, R.id.first_time_subscribers, "field 'first_time_subscribers'", TextView.class);
    // The about link has a click handler but no field, so unbind has nothing to clear for it.
    view = Utils.findRequiredView(source, R.id.recurring_about_link, "method 'onClickRecurringAboutLink'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRecurringAboutLink();
      }
    });
  }

  @Override
  public void unbind() {
    UpgradeActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.toolbar = null;
    target.tryPlus = null;
    target.tryPremium = null;
    target.listItemRadio = null;
    target.up_plus_prices = null;
    target.up_premium_prices = null;
    target.first_time_subscribers = null;
  }
}
