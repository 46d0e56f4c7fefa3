/*
 * Shows a full-width, untitled dialog that back presses and outside taps cannot close; its one
 * action, updateApp, opens the intent from BaseActivity.playStoreIntent. newInstance builds it and
 * onCreateView inflates dialog_app_killed. onViewCreated has ButterKnife wire the button to
 * updateApp through the generated binding, and onResume widens the window before the fragment
 * resumes.
 */
package com.gc.androidbats.core.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

import com.gc.android.R;

public class AppKilledDialog extends DialogFragment {
    /**
     * Fragment-manager tag that BaseActivity passes when it shows this dialog.
     */
    public static final String TAG = AppKilledDialog.class.getSimpleName();

    public static AppKilledDialog newInstance() {
        AppKilledDialog appKilledDialog = new AppKilledDialog();
        // The user cannot dismiss it; the only way out is the update button.
        appKilledDialog.setCancelable(false);
        return appKilledDialog;
    }

    private void matchDialogWidth() {
        // getDialog() has a value only once the dialog exists, so this is called from onResume and
        // not from the create callbacks.
        WindowManager.LayoutParams attributes = getDialog().getWindow().getAttributes();
        // MATCH_PARENT
        attributes.width = -1;
        getDialog().getWindow().setAttributes(attributes);
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = super.onCreateDialog(bundle);
        // Cancel flags are set both on the fragment in newInstance and on the dialog here, so back
        // presses and outside taps do nothing.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // FEATURE_NO_TITLE
        getDialog().requestWindowFeature(1);
        return layoutInflater.inflate(R.layout.dialog_app_killed, null);
    }

    @Override
    public void onResume() {
        matchDialogWidth();
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ButterKnife.bind(this, view);
    }

    public void updateApp() {
        startActivity(BaseActivity.playStoreIntent());
    }
}
