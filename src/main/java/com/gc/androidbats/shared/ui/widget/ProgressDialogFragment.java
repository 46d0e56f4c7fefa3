/*
 * A progress dialog that shows a message and cannot be closed by the user. newInstance stores the
 * message in the fragment's arguments, and onCreateDialog turns off cancelling. onViewCreated
 * binds the message view and fills it from those arguments.
 */
package com.gc.androidbats.shared.ui.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gc.android.R;

public class ProgressDialogFragment extends RxDialogFragment<Boolean> {
  public static final String TAG = ProgressDialogFragment.class.getSimpleName();
  private static final String MESSAGE_KEY = TAG + "_KEY_MESSAGE";

  TextView exitProgressMessage;

  /**
   * Keeping the message in the arguments lets it survive the fragment being re-created.
   */
  public static ProgressDialogFragment newInstance(String message) {
    ProgressDialogFragment fragment = new ProgressDialogFragment();
    Bundle data = new Bundle();
    data.putString(MESSAGE_KEY, message);
    fragment.setArguments(data);
    return fragment;
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    Dialog dialog = super.onCreateDialog(savedInstanceState);
    // Back presses and touches outside do not close the dialog; only a dismiss from code does.
    setCancelable(false);
    dialog.setCanceledOnTouchOutside(false);
    return dialog;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The title feature has to be removed before content is set, so it is done here before the
    // layout is returned.
    getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
    return inflater.inflate(R.layout.dialog_progress_with_message, null);
  }

  @Override public void onResume() {
    super.onResume();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ButterKnife.bind(this, view);

    Bundle args = getArguments();
    if(args != null) {
      exitProgressMessage.setText(args.getString(MESSAGE_KEY));
    }
  }
}
