/*
 * Generated ButterKnife binder for the bench-row holder: its constructor finds the row's name
 * label, position label and checkbox in the inflated row and assigns them to the holder's
 * package-private fields.
 */
package com.gc.androidbats.shared.ui.lineup;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gc.android.R;

public class AddToLineupView$BenchPlayerHolder_ViewBinding implements Unbinder {
    /**
     * Each quoted description names the field in the error raised when a view id is absent or of
     * another type, so the constructor fails instead of leaving a null field.
     */
    public AddToLineupView$BenchPlayerHolder_ViewBinding(AddToLineupView.BenchPlayerHolder target, View source) {
        target.playerName = Utils.findRequiredViewAsType(source, R.id.tv_bench_player_name, "field 'playerName'", TextView.class);
        target.position = Utils.findRequiredViewAsType(source, R.id.tv_bench_player_position, "field 'position'", TextView.class);
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox_bench_player, "field 'checkBox'", CheckBox.class);
    }

    @Override
    public void unbind() {
    }
}
