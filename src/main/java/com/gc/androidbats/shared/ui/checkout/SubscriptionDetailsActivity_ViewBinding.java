/*
 * Binds SubscriptionDetailsActivity's toolbar and routes clicks on the terms, privacy policy and
 * license views to handlers that receive the clicked view. All four views are required, so a
 * layout missing any of them fails at bind time.
 */
package com.gc.androidbats.shared.ui.checkout;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gc.android.R;

public class SubscriptionDetailsActivity_ViewBinding implements Unbinder {
  private SubscriptionDetailsActivity target;

  public SubscriptionDetailsActivity_ViewBinding(final SubscriptionDetailsActivity target, View view) {
    this.target = target;
        target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // Each debouncing listener passes the clicked view straight to its handler.
        Utils.findRequiredView(view, R.id.tos, "method 'onTOSClicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTOSClicked(p0);
            }
        });
        Utils.findRequiredView(view, R.id.privacy_policy, "method 'onPrivacyPolicyClicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPrivacyPolicyClicked(p0);
            }
        });
        Utils.findRequiredView(view, R.id.tshq_license, "method 'onLicenseClicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLicenseClicked(p0);
            }
        });
    }

  @Override
  public void unbind() {
    SubscriptionDetailsActivity target = this.target;
    // Only the toolbar field is cleared, and the three click listeners stay attached. Calling
    // unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.toolbar = null;
  }
}
