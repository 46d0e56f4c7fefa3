/*
 * Shows a confirmation dialog for leaving scorekeeping and reports the user's pick as an
 * ExitChoice through the inherited emitResult stream. The generated binding connects the positive
 * button to onExitWithSave, which emits EXIT, and the negative button to onCancel, which emits
 * CANCEL. It also fills exitConfirmMessage once the view exists. Window setup is spread across the
 * lifecycle: the cancel flags are set in onCreateDialog, the title is removed in onCreateView, and
 * the width is set in onResume.
 */
package com.gc.androidbats.scorekeeping.ui.mainactivity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gc.android.R;
import com.gc.androidbats.scorekeeping.base.RefreshableFragment;
import com.gc.androidbats.shared.ui.widget.RxDialogFragment;

public class ExitScorekeepingDialogFragment
    extends RxDialogFragment<ExitScorekeepingDialogFragment.ExitChoice>
    implements RefreshableFragment {

  public static final String TAG = ExitScorekeepingDialogFragment.class.getSimpleName();

  public static ExitScorekeepingDialogFragment newInstance() {
    return new ExitScorekeepingDialogFragment();
  }

  /**
   * The binding sets this in onViewCreated and unbind clears it, so it is null before binding;
   * refresh checks for that.
   */
  TextView exitConfirmMessage;

  @Override
  public Dialog onCreateDialog(final Bundle savedInstanceState) {
    final Dialog dialog = super.onCreateDialog(savedInstanceState);

    dialog.setCancelable(true);
    dialog.setCanceledOnTouchOutside(true);

    return dialog;
  }

  public void onCancel() {
    emitResult(ExitChoice.CANCEL);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // This has to happen before any content is placed in the dialog window, because a window
    // feature cannot be requested after content is set.
    getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
    // The layout is inflated with no parent, so its root width is not applied; onResume sets the
    // width instead.
    View view = inflater.inflate(R.layout.dialog_scorekeeping_exit, null);

    return view;
  }

  public void onExitWithSave() {
    emitResult(ExitChoice.EXIT);
  }

  @Override
  public void onResume() {
    // This runs on every resume, so the dimension resource overrides the dialog window's default
    // width each time the dialog returns.
    final int width =
        getResources().getDimensionPixelSize(R.dimen.scorekeeping_exit_confirmation_dialog_width);

    WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
    params.width = width;
    getDialog().getWindow().setAttributes(params);

    super.onResume();
  }

  @Override
  public void onViewCreated(final View view, final Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ButterKnife.bind(this, view);

    exitConfirmMessage.setText(getResources().getString(R.string.exit_scorekeeping_dialog_message));
  }

  /**
   * Reloads the message; before the view is bound there is nothing to reload.
   */
  @Override
  public void refresh() {
    if (exitConfirmMessage != null) {
      exitConfirmMessage.setText(getResources().getString(R.string.exit_scorekeeping_dialog_message));
    }
  }

  enum ExitChoice {
    EXIT, CANCEL
  }
}
