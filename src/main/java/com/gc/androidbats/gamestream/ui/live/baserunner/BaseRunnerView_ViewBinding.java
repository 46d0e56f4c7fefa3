/*
 * Binds BaseRunnerView's two package-private view fields to its children by id and clears them
 * again on unbind. findRequiredViewAsType fails when an id is missing or the view has another
 * type.
 */
package com.gc.androidbats.gamestream.ui.live.baserunner;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gc.android.R;

public class BaseRunnerView_ViewBinding implements Unbinder {

  private BaseRunnerView target;

  public BaseRunnerView_ViewBinding(final BaseRunnerView view, final View source) {
    this.target = view;
    view.runnerName = Utils.findRequiredViewAsType(source, R.id.base_runner_text, "field 'runnerName'", TextView.class);
    view.runnerBackground = Utils.findRequiredViewAsType(source, R.id.base_runner_background, "field 'runnerBackground'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    BaseRunnerView target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.runnerName = null;
    target.runnerBackground = null;
  }
}
