package com.gc.androidbats.shared.ui.lineup;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gc.android.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Generated ButterKnife binder that ButterKnife.bind(this) in AddToLineupView reaches by its class
 * name. It assigns the toolbar, empty-state label, list, Done button and add-player button from
 * the inflated partial layout.
 */
public class AddToLineupView_ViewBinding implements Unbinder {
    /**
     * This has to run before any setup in the view's constructor, since each setup method uses
     * these fields. A missing or mistyped id raises an error naming the field.
     */
    public AddToLineupView_ViewBinding(AddToLineupView target, View source) {
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_add_to_lineup, "field 'toolbar'", Toolbar.class);
        target.emptyState = Utils.findRequiredViewAsType(source, R.id.tv_add_to_lineup_empty_state, "field 'emptyState'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_add_to_lineup, "field 'recyclerView'", RecyclerView.class);
        target.doneButton = Utils.findRequiredViewAsType(source, R.id.btn_done_add_to_lineup, "field 'doneButton'", Button.class);
        target.addPlayerFab = Utils.findRequiredViewAsType(source, R.id.fab_add_player_add_to_lineup, "field 'addPlayerFab'", FloatingActionButton.class);
    }

    /**
     * Releases nothing: the fields stay assigned for the view's lifetime.
     */
    @Override
    public void unbind() {
    }
}
