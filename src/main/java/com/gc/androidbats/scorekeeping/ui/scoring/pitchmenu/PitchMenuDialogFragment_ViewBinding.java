/*
 * Fills the dialog's toolbar, list and animation view fields from its layout. onViewCreated binds
 * it first because toolbar and list setup use these fields, and a missing id fails there with an
 * error naming the field.
 */
package com.gc.androidbats.scorekeeping.ui.scoring.pitchmenu;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gc.android.R;
import com.gc.androidbats.shared.ui.widget.BaseballAnimationView;

public class PitchMenuDialogFragment_ViewBinding implements Unbinder {
  public PitchMenuDialogFragment_ViewBinding(PitchMenuDialogFragment target, View view) {
    target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar_pitch_menu, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(view, R.id.rv_pitch_menu, "field 'recyclerView'", RecyclerView.class);
    target.animationView = Utils.findRequiredViewAsType(view, R.id.pitch_menu_animation_view, "field 'animationView'", BaseballAnimationView.class);
  }

  @Override
  public void unbind() {
    }
}
