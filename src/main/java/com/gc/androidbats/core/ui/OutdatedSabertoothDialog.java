/*
 * Shows a full-width, untitled dialog that cannot be cancelled, offers up to three choices and
 * reports the one picked as an Option. newInstance stores in the arguments whether a new game may
 * be scored, and onCreateView reads that flag. onViewCreated binds views with ButterKnife, then
 * shows or hides the score-new-game button and sets the matching info text. The generated binding
 * sends button clicks to the onSelect methods.
 */
package com.gc.androidbats.core.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gc.android.R;
import com.gc.androidbats.shared.ui.widget.RxDialogFragment;

/**
 * Blocking dialog that reports the user's choice as an Option through emitResult and then calls
 * dismiss().
 */
public class OutdatedSabertoothDialog extends RxDialogFragment<OutdatedSabertoothDialog.Option> {
    /**
     * Fragment-manager tag for showing this dialog.
     */
    public static final String TAG = OutdatedSabertoothDialog.class.getSimpleName();
    Button scoreNewGame;
    TextView optionsInfo;
    /**
     * Defaults to true, but onCreateView overwrites it from the arguments before onViewCreated
     * reads it.
     */
    private boolean allowScoreNewGame = true;

    public static OutdatedSabertoothDialog newInstance(boolean z) {
        OutdatedSabertoothDialog outdatedSabertoothDialog = new OutdatedSabertoothDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean("ARG_ALLOW_SCORE_NEW_GAME", z);
        outdatedSabertoothDialog.setArguments(bundle);
        outdatedSabertoothDialog.setCancelable(false);
        return outdatedSabertoothDialog;
    }

    private void matchDialogWidth() {
        WindowManager.LayoutParams attributes = getDialog().getWindow().getAttributes();
        // MATCH_PARENT
        attributes.width = -1;
        getDialog().getWindow().setAttributes(attributes);
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = super.onCreateDialog(bundle);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // FEATURE_NO_TITLE
        getDialog().requestWindowFeature(1);
        // Needs the dialog to be made through newInstance, the only place shown that sets its
        // arguments.
        this.allowScoreNewGame = getArguments().getBoolean("ARG_ALLOW_SCORE_NEW_GAME");
        return layoutInflater.inflate(R.layout.dialog_outdated_sabertooth, null);
    }

    @Override
    public void onResume() {
        // getDialog() already exists here, so the window is widened as it appears.
        matchDialogWidth();
        super.onResume();
    }

    /**
     * Each handler emits its option first, then calls dismiss().
     */
    public void onSelectExitGame(Button button) {
        emitResult(Option.EXIT_GAME);
        dismiss();
    }

    public void onSelectScoreNewGame(Button button) {
        emitResult(Option.SCORE_NEW_GAME);
        dismiss();
    }

    public void onSelectUpgradeApp(Button button) {
        emitResult(Option.UPGRADE_APP);
        dismiss();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ButterKnife.bind(this, view);
        if (this.allowScoreNewGame) {
            // 0 is VISIBLE and 8 is GONE; GONE also removes the button's space from the layout.
            this.scoreNewGame.setVisibility(0);
            this.optionsInfo.setText(R.string.outdated_sabertooth_options_scoring);
            return;
        }
        this.scoreNewGame.setVisibility(8);
        this.optionsInfo.setText(R.string.outdated_sabertooth_options_viewing);
    }

    /**
     * Value sent through emitResult to say which button was tapped.
     */
    public enum Option {
        UPGRADE_APP,
        SCORE_NEW_GAME,
        EXIT_GAME
    }
}
