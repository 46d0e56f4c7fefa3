package com.gc.androidbats.shared.ui.lineup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gc.android.R;

/**
 * Generated ButterKnife binder for NonHitterViewHolder. It assigns the player description,
 * designated-hitter line, placeholder label and position label from the row layout.
 */
public class NonHitterViewHolder_ViewBinding implements Unbinder {
    public NonHitterViewHolder_ViewBinding(NonHitterViewHolder target, View source) {
        target.playerDescription = Utils.findRequiredViewAsType(source, R.id.tv_player_description, "field 'playerDescription'", TextView.class);
        // The designated-hitter text goes into the row's secondary text view. A missing id or
        // wrong type raises an error naming the field.
        target.dhDescription = Utils.findRequiredViewAsType(source, R.id.tv_player_secondary, "field 'dhDescription'", TextView.class);
        target.emptyPositionLabel = Utils.findRequiredViewAsType(source, R.id.tv_set_position, "field 'emptyPositionLabel'", TextView.class);
        target.playerPosition = Utils.findRequiredViewAsType(source, R.id.tv_player_position, "field 'playerPosition'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
