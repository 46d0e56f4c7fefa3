/*
 * Connects EmptyStatView's message label to the tv_message view. The lookup throws if that view is
 * missing or is not a TextView. unbind clears the label once and throws IllegalStateException on a
 * second call.
 */
package com.gc.androidbats.shared.ui.stattable;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gc.android.R;

public class EmptyStatView_ViewBinding implements Unbinder {
  private EmptyStatView target;

  public EmptyStatView_ViewBinding(EmptyStatView target, View source) {
    this.target = target;
        target.messageLabel = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'messageLabel'", TextView.class);
    }

  @Override
  public void unbind() {
    EmptyStatView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.messageLabel = null;
  }
}
