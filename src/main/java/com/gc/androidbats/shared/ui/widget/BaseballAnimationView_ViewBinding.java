/*
 * Fills BaseballAnimationView's title field from the view with id animation_title, and unbind()
 * sets it back to null; unbinding twice throws IllegalStateException.
 */
package com.gc.androidbats.shared.ui.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gc.android.R;

public class BaseballAnimationView_ViewBinding implements Unbinder {

  private BaseballAnimationView target;

  public BaseballAnimationView_ViewBinding(BaseballAnimationView target, View source) {
    this.target = target;
    // Fails if the layout has no such view or it is not a TextView.
    target.title = Utils.findRequiredViewAsType(source, R.id.animation_title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseballAnimationView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.title = null;
  }
}
