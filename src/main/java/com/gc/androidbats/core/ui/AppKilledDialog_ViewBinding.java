package com.gc.androidbats.core.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.d_2;

import com.gc.android.R;

/**
 * Wires the update button's click to updateApp; nothing is unbound here.
 */
public class AppKilledDialog_ViewBinding implements Unbinder {
    public AppKilledDialog_ViewBinding(AppKilledDialog appKilledDialog, View view) {
        // d_2.a is handed the id and a description of the binding target.
        View updateAppView = d_2.a(view, R.id.btn_update_app, "method 'updateApp'");
        updateAppView.setOnClickListener(new b() {
            @Override
            public void a(View view) {
                appKilledDialog.updateApp();
            }
        });
    }
}
