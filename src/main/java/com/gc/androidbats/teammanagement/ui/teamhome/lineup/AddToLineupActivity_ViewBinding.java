/*
 * Wires AddToLineupActivity's addToLineupView to R.id.layout_add_to_lineup; findRequiredViewAsType
 * fails at bind time if the view is absent or of another type.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.lineup;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gc.android.R;
import com.gc.androidbats.shared.ui.lineup.AddToLineupView;

public class AddToLineupActivity_ViewBinding implements Unbinder {
  public AddToLineupActivity_ViewBinding(AddToLineupActivity target, View source) {
    target.addToLineupView = Utils.findRequiredViewAsType(source, R.id.layout_add_to_lineup, "field 'addToLineupView'", AddToLineupView.class);
  }

  @Override
  public void unbind() {
  }
}
