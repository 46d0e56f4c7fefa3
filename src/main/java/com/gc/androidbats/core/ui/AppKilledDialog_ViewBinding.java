/*
 * ButterKnife binding that finds btn_update_app in the dialog's view and sends its debounced
 * clicks to AppKilledDialog.updateApp; unbind removes the listener and works only once.
 */
package com.gc.androidbats.core.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gc.android.R;

public class AppKilledDialog_ViewBinding implements Unbinder {
    private AppKilledDialog target;
    private View updateAppView;

    public AppKilledDialog_ViewBinding(AppKilledDialog appKilledDialog, View view) {
        this.target = appKilledDialog;
        // findRequiredView is handed the id and a description of the binding target.
        View updateAppView = Utils.findRequiredView(view, R.id.btn_update_app, "method 'updateApp'");
        this.updateAppView = updateAppView;
        // DebouncingOnClickListener filters rapid repeat taps, so a quick double tap starts the
        // update intent once.
        updateAppView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                appKilledDialog.updateApp();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind finds target already null and throws instead of clearing again.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        this.updateAppView.setOnClickListener(null);
        this.updateAppView = null;
    }
}
