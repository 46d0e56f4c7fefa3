/*
 * Binds CallOutView's text field to the child with the callout_text id, and sets it back to null
 * on unbind. Binding fails when that id is missing or is not a TextView.
 */
package com.gc.androidbats.gamestream.ui.live.baserunner;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gc.android.R;

public class CallOutView_ViewBinding implements Unbinder {

  private CallOutView target;

  public CallOutView_ViewBinding(final CallOutView view, final View source) {
    this.target = view;
    view.callOutText = Utils.findRequiredViewAsType(source, R.id.callout_text, "field 'callOutText'", TextView.class);
  }

  @Override
  public void unbind() {
    CallOutView target = this.target;
    // Clearing target first makes any later unbind call throw instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.callOutText = null;
  }
}
