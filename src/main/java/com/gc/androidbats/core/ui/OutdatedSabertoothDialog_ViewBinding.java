package com.gc.androidbats.core.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.d_2;

import com.gc.android.R;

/**
 * Binds optionsInfo and scoreNewGame and routes three button clicks to their handlers.
 */
public class OutdatedSabertoothDialog_ViewBinding implements Unbinder {
    public OutdatedSabertoothDialog_ViewBinding(OutdatedSabertoothDialog outdatedSabertoothDialog, View view) {
        outdatedSabertoothDialog.optionsInfo = d_2.c(view, R.id.txt_options, "field 'optionsInfo'", TextView.class);
        // The same view is found once for the click and once for the typed field.
        View scoreNewGameView = d_2.a(view, R.id.btn_score_new_game, "field 'scoreNewGame' and method 'onSelectScoreNewGame'");
        outdatedSabertoothDialog.scoreNewGame = d_2.a(scoreNewGameView, R.id.btn_score_new_game, "field 'scoreNewGame'", Button.class);
        scoreNewGameView.setOnClickListener(new b() {
            @Override
            public void a(View view) {
                // The clicked view is passed on as a Button.
                outdatedSabertoothDialog.onSelectScoreNewGame(d_2.a(view, "doClick", 0, "onSelectScoreNewGame", 0, Button.class));
            }
        });
        View upgradeAppView = d_2.a(view, R.id.btn_upgrade_app, "method 'onSelectUpgradeApp'");
        upgradeAppView.setOnClickListener(new b() {
            @Override
            public void a(View view) {
                outdatedSabertoothDialog.onSelectUpgradeApp(d_2.a(view, "doClick", 0, "onSelectUpgradeApp", 0, Button.class));
            }
        });
        View exitGameView = d_2.a(view, R.id.btn_exit_game, "method 'onSelectExitGame'");
        exitGameView.setOnClickListener(new b() {
            @Override
            public void a(View view) {
                outdatedSabertoothDialog.onSelectExitGame(d_2.a(view, "doClick", 0, "onSelectExitGame", 0, Button.class));
            }
        });
    }
}
