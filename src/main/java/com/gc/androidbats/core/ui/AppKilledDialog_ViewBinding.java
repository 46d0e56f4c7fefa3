package com.gc.androidbats.core.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gc.android.R;

/**
 * Wires the update button's click to updateApp; nothing is unbound here.
 */
public class AppKilledDialog_ViewBinding implements Unbinder {
    public AppKilledDialog_ViewBinding(AppKilledDialog appKilledDialog, View view) {
        // d_2.a is handed the id and a description of the binding target.
        View updateAppView = Utils.findRequiredView(view, R.id.btn_update_app, "method 'updateApp'");
        updateAppView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void a(View view) {
                appKilledDialog.updateApp();
            }
        });
    }
}
