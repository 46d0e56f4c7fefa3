/*
 * Connects the exit dialog's inflated layout to the fragment by storing the message TextView and
 * sending both button clicks to the fragment's result methods. Each lookup is required, so a
 * layout without one of these views fails as soon as the binding is built.
 */
package com.gc.androidbats.scorekeeping.ui.mainactivity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gc.android.R;

public class ExitScorekeepingDialogFragment_ViewBinding implements Unbinder {
  private ExitScorekeepingDialogFragment target;

  public ExitScorekeepingDialogFragment_ViewBinding(final ExitScorekeepingDialogFragment target,
      View source) {
    this.target = target;
    target.exitConfirmMessage = Utils.findRequiredViewAsType(source, R.id.exit_scorekeeping_dialog_message, "field 'exitConfirmMessage'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.exit_scorekeeping_dialog_negative, "method 'onCancel'");
    // The debouncing listener filters quick repeat taps, so a double tap does not run the handler
    // twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.exit_scorekeeping_dialog_positive, "method 'onExitWithSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onExitWithSave();
      }
    });
  }

  @Override
  public void unbind() {
    ExitScorekeepingDialogFragment target = this.target;
    // A second unbind throws; otherwise only the message field is cleared, and the click listeners
    // stay on the buttons.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.exitConfirmMessage = null;
  }
}
