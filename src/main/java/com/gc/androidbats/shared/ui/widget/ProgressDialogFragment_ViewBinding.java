/*
 * Binds ProgressDialogFragment's exitProgressMessage field to the view with id progress_message
 * and clears it on unbind(), which throws if called a second time.
 */
package com.gc.androidbats.shared.ui.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gc.android.R;

public class ProgressDialogFragment_ViewBinding implements Unbinder {

  private ProgressDialogFragment target;

  public ProgressDialogFragment_ViewBinding(ProgressDialogFragment target, View source) {
    this.target = target;
    // The lookup fails if the inflated layout lacks that id or the view is not a TextView.
    target.exitProgressMessage = Utils.findRequiredViewAsType(source, R.id.progress_message, "field 'exitProgressMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    ProgressDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.exitProgressMessage = null;
  }
}
