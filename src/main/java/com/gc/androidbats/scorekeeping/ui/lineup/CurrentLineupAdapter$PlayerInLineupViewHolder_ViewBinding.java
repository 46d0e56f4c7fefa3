/*
 * Binds one lineup row's views to a CurrentLineupAdapter.PlayerInLineupViewHolder and routes its
 * two empty-slot buttons to the holder's click methods. ButterKnife.bind in the holder's
 * constructor creates this binding, so every field is assigned before bind() first runs. A missing
 * or wrongly typed view fails at that point, and the quoted field text is used in the error.
 */
package com.gc.androidbats.scorekeeping.ui.lineup;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gc.android.R;

/**
 * The holder's fields are package-private so the binding can assign them directly; no field is set
 * anywhere else.
 */
public class CurrentLineupAdapter$PlayerInLineupViewHolder_ViewBinding implements Unbinder {
  public CurrentLineupAdapter$PlayerInLineupViewHolder_ViewBinding(
      CurrentLineupAdapter.PlayerInLineupViewHolder target, View source) {
    target.atBatIndicator = Utils.findRequiredViewAsType(source, R.id.iv_at_bat_indicator, "field 'atBatIndicator'", ImageView.class);
    target.playerDescription = Utils.findRequiredViewAsType(source, R.id.tv_player_description, "field 'playerDescription'", TextView.class);
    target.playerPosition = Utils.findRequiredViewAsType(source, R.id.tv_player_position, "field 'playerPosition'", TextView.class);
    target.dpFlex = Utils.findRequiredViewAsType(source, R.id.tv_player_dp_flex, "field 'dpFlex'", TextView.class);
    target.reorderDragHandle = Utils.findRequiredViewAsType(source, R.id.group_drag_reorder_handle, "field 'reorderDragHandle'", ViewGroup.class);
    // The remove button is looked up once as a plain View and reused, both for the typed field and
    // for the click listener.
    View removeView = Utils.findRequiredView(source, R.id.btn_remove_empty_slot, "field 'removeEmptySlot' and method 'onRemoveClicked'");
    target.removeEmptySlot = Utils.castView(removeView, R.id.btn_remove_empty_slot, "field 'removeEmptySlot'", Button.class);
    // DebouncingOnClickListener ignores quick repeated taps, so a double tap does not report the
    // same slot twice.
    removeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemoveClicked();
      }
    });
    // The fill button follows the same lookup, cast and listener steps as the remove button.
    View fillView = Utils.findRequiredView(source, R.id.btn_fill_empty_slot, "field 'fillEmptySlot' and method 'onFillClicked'");
    target.fillEmptySlot = Utils.castView(fillView, R.id.btn_fill_empty_slot, "field 'fillEmptySlot'", Button.class);
    fillView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFillClicked();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
