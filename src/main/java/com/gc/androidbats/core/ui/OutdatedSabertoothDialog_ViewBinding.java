/*
 * ButterKnife binding for OutdatedSabertoothDialog. It fills the optionsInfo and scoreNewGame
 * fields from the inflated view and attaches debounced click listeners that call
 * onSelectScoreNewGame, onSelectUpgradeApp and onSelectExitGame with the clicked view cast to
 * Button. The listener views are kept so unbind can remove their listeners and clear the dialog's
 * fields; unbind works once and throws on a second call.
 */
package com.gc.androidbats.core.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gc.android.R;

public class OutdatedSabertoothDialog_ViewBinding implements Unbinder {
    private OutdatedSabertoothDialog target;
    private View scoreNewGameView;
    private View upgradeAppView;
    private View exitGameView;

    public OutdatedSabertoothDialog_ViewBinding(OutdatedSabertoothDialog outdatedSabertoothDialog, View view) {
        this.target = outdatedSabertoothDialog;
        // findRequiredViewAsType fails if txt_options is missing or is not a TextView; the
        // description string names the field in that error.
        outdatedSabertoothDialog.optionsInfo = Utils.findRequiredViewAsType(view, R.id.txt_options, "field 'optionsInfo'", TextView.class);
        View scoreNewGameView = Utils.findRequiredView(view, R.id.btn_score_new_game, "field 'scoreNewGame' and method 'onSelectScoreNewGame'");
        // One view is both the field and the click target, so it is looked up once and then cast.
        outdatedSabertoothDialog.scoreNewGame = Utils.castView(scoreNewGameView, R.id.btn_score_new_game, "field 'scoreNewGame'", Button.class);
        this.scoreNewGameView = scoreNewGameView;
        scoreNewGameView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // castParam turns the clicked view into a Button, the parameter type the handler
                // takes.
                outdatedSabertoothDialog.onSelectScoreNewGame(Utils.castParam(view, "doClick", 0, "onSelectScoreNewGame", 0, Button.class));
            }
        });
        // The upgrade and exit buttons have no fields, only click handlers.
        View upgradeAppView = Utils.findRequiredView(view, R.id.btn_upgrade_app, "method 'onSelectUpgradeApp'");
        this.upgradeAppView = upgradeAppView;
        upgradeAppView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                outdatedSabertoothDialog.onSelectUpgradeApp(Utils.castParam(view, "doClick", 0, "onSelectUpgradeApp", 0, Button.class));
            }
        });
        View exitGameView = Utils.findRequiredView(view, R.id.btn_exit_game, "method 'onSelectExitGame'");
        this.exitGameView = exitGameView;
        exitGameView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                outdatedSabertoothDialog.onSelectExitGame(Utils.castParam(view, "doClick", 0, "onSelectExitGame", 0, Button.class));
            }
        });
    }

    @Override
    public void unbind() {
        OutdatedSabertoothDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // The dialog's fields are nulled so it keeps no views after unbind.
        target.optionsInfo = null;
        target.scoreNewGame = null;
        this.scoreNewGameView.setOnClickListener(null);
        this.scoreNewGameView = null;
        this.upgradeAppView.setOnClickListener(null);
        this.upgradeAppView = null;
        this.exitGameView.setOnClickListener(null);
        this.exitGameView = null;
    }
}
