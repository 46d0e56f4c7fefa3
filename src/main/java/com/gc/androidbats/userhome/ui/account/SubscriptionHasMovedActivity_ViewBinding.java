/*
 * Binds SubscriptionHasMovedActivity's toolbar, cancel button and helper text to layout views by
 * ID. Cancel-button clicks go to cancelClassicSub and manage-button clicks go to manageSubs.
 * unbind clears the three fields. A missing required ID makes the constructor throw.
 */
package com.gc.androidbats.userhome.ui.account;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gc.android.R;

public class SubscriptionHasMovedActivity_ViewBinding implements Unbinder {
    private SubscriptionHasMovedActivity target;

  public SubscriptionHasMovedActivity_ViewBinding(final SubscriptionHasMovedActivity target, View view) {
    this.target = target;
        target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar_moved_subscription, "field 'toolbar'", Toolbar.class);
        View view2 = Utils.findRequiredView(view, R.id.cancel_help_button, "field 'cancelSubButton' and method 'cancelClassicSub'");
        target.cancelSubButton = Utils.castView(view2, R.id.cancel_help_button, "field 'cancelSubButton'", Button.class);
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.cancelClassicSub();
            }
        });
        target.cancelSubHelperText = Utils.findRequiredViewAsType(view, R.id.cancel_help_title, "field 'cancelSubHelperText'", TextView.class);

        // The manage button has only a listener and no field, so unbind has nothing to clear for
        // it.
        Utils.findRequiredView(view, R.id.manage_sub_button, "method 'manageSubs'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.manageSubs();
            }
        });
    }

  @Override
  public void unbind() {
    SubscriptionHasMovedActivity target = this.target;
    // A second unbind throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.toolbar = null;
    target.cancelSubButton = null;
    target.cancelSubHelperText = null;
  }
}
