/*
 * Binds the views of a SubstitutionActivity layout to the activity's fields and wires the
 * create-player button. The constructor does all the work in one pass over the source view: it
 * looks up each required view by resource id, casts it to the field's type, and gives the button a
 * click listener that calls back into the activity. The layout must already contain every id,
 * since each lookup is required.
 */
package com.gc.androidbats.scorekeeping.ui.substitution;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gc.android.R;

public class SubstitutionActivity_ViewBinding implements Unbinder {
    public SubstitutionActivity_ViewBinding(final SubstitutionActivity target, View source) {
        // Butter Knife's findRequiredViewAsType throws if the id is missing or the view has
        // another type; the quoted text names the field in that error.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_substitution, "field 'toolbar'", Toolbar.class);
        target.prompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt_substitution, "field 'prompt'", TextView.class);
        target.leaveEmptyGroup = Utils.findRequiredViewAsType(source, R.id.leave_empty_substitution, "field 'leaveEmptyGroup'", ViewGroup.class);
        target.partiallyAssignedPlayersTitle = Utils.findRequiredViewAsType(source, R.id.tv_partially_assigned_players, "field 'partiallyAssignedPlayersTitle'", TextView.class);
        target.partiallyAssignedPlayersGroup = Utils.findRequiredViewAsType(source, R.id.partially_assigned_players_substitution, "field 'partiallyAssignedPlayersGroup'", ViewGroup.class);
        target.partiallyAssignedPlayersRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_partially_assigned_players_substitution, "field 'partiallyAssignedPlayersRecyclerView'", RecyclerView.class);
        target.nonHittingFieldersGroup = Utils.findRequiredViewAsType(source, R.id.non_hitting_fielders_substitution, "field 'nonHittingFieldersGroup'", ViewGroup.class);
        target.nonHittingFieldersRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_non_hitting_fielders_substitution, "field 'nonHittingFieldersRecyclerView'", RecyclerView.class);
        target.fieldersGroup = Utils.findRequiredViewAsType(source, R.id.fielders_substitution, "field 'fieldersGroup'", ViewGroup.class);
        target.fieldersRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_fielders_substitution, "field 'fieldersRecyclerView'", RecyclerView.class);
        target.benchGroup = Utils.findRequiredViewAsType(source, R.id.bench_substitution, "field 'benchGroup'", ViewGroup.class);
        target.benchRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_bench_substitution, "field 'benchRecyclerView'", RecyclerView.class);
        // The button is not kept in a field; only its listener holds a reference to target, which
        // is final so the anonymous class can capture it.
        View view;
        view = Utils.findRequiredView(source, R.id.btn_create_player_substitution, "method 'onCreatePlayerButtonClicked'");
        // DebouncingOnClickListener ignores further clicks until a runnable it posts to the main
        // thread re-enables it, so a quick double tap triggers onCreatePlayerButtonClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onCreatePlayerButtonClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
    }
}
