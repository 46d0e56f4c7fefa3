/*
 * Butter Knife binding that finds the required AddToLineupView by id and assigns it to
 * addToLineupView. onCreate needs this binding before it sets the user action handler. unbind does
 * nothing.
 */
package com.gc.androidbats.scorekeeping.ui.substitution;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gc.android.R;
import com.gc.androidbats.shared.ui.lineup.AddToLineupView;

public class AddToLineupActivity_ViewBinding implements Unbinder {
  public AddToLineupActivity_ViewBinding(AddToLineupActivity target, View source) {
    target.addToLineupView = Utils.findRequiredViewAsType(source, R.id.layout_add_to_lineup, "field 'addToLineupView'", AddToLineupView.class);
  }

  public void unbind() {
  }
}
