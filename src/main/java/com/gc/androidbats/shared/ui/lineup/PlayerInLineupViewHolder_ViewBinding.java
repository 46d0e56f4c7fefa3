package com.gc.androidbats.shared.ui.lineup;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gc.android.R;

/**
 * Generated ButterKnife binder for PlayerInLineupViewHolder. It assigns the description label,
 * placeholder label, position label and drag-handle group from the row layout.
 */
public class PlayerInLineupViewHolder_ViewBinding implements Unbinder {
    public PlayerInLineupViewHolder_ViewBinding(PlayerInLineupViewHolder target, View source) {
        target.playerDescription = Utils.findRequiredViewAsType(source, R.id.tv_player_description, "field 'playerDescription'", TextView.class);
        target.emptyPositionLabel = Utils.findRequiredViewAsType(source, R.id.tv_set_position, "field 'emptyPositionLabel'", TextView.class);
        target.playerPosition = Utils.findRequiredViewAsType(source, R.id.tv_player_position, "field 'playerPosition'", TextView.class);
        // The drag handle is looked up as a ViewGroup, so the layout must declare a ViewGroup
        // under this id, or binding raises an error naming the field.
        target.reorderDragHandle = Utils.findRequiredViewAsType(source, R.id.group_drag_reorder_handle, "field 'reorderDragHandle'", ViewGroup.class);
    }

    @Override
    public void unbind() {
    }
}
