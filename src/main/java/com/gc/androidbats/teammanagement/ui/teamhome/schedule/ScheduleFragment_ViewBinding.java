/*
 * Assigns ScheduleFragment's view fields from the inflated layout by id, for ButterKnife. Each
 * lookup fails if the id is absent or, for typed lookups, names another view type. The swipe
 * refresh layout is not set here; the fragment looks it up itself after binding.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.schedule;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gc.android.R;
import com.getbase.floatingactionbutton.FloatingActionsMenu;

public class ScheduleFragment_ViewBinding implements Unbinder {
    public ScheduleFragment_ViewBinding(ScheduleFragment target, View source) {
        target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);

        target.fam = Utils.findRequiredViewAsType(source, R.id.fab_add_either, "field 'fam'", FloatingActionsMenu.class);
        target.fab_add_game = Utils.findRequiredView(source, R.id.fab_add_game, "field 'fab_add_game'");
        target.fab_add_practice = Utils.findRequiredView(source, R.id.fab_add_practice, "field 'fab_add_practice'");

        target.emptyScheduleGroup = Utils.findRequiredViewAsType(source, R.id.schedule_empty_state, "field 'emptyScheduleGroup'", ViewGroup.class);
        target.emptyScheduleText = Utils.findRequiredViewAsType(source, R.id.tv_schedule_empty, "field 'emptyScheduleText'", TextView.class);
        target.eventsRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_schedule_events, "field 'eventsRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // Unbinding throws instead of releasing the views, so callers must not invoke it.
        throw new IllegalStateException("Method not implemented.");
    }
}
