package com.gc.androidbats.shared.ui.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gc.android.R;

/**
 * Binds exitProgressMessage from R.id.progress_message, which must exist in
 * dialog_progress_with_message.
 */
public class ProgressDialogFragment_ViewBinding implements Unbinder {

  public ProgressDialogFragment_ViewBinding(ProgressDialogFragment target, View source) {
    target.exitProgressMessage = Utils.findRequiredViewAsType(source, R.id.progress_message, "field 'exitProgressMessage'", TextView.class);
  }
}
