/*
 * ButterKnife binding that assigns the activity's toolbar and RecyclerView from the inflated view
 * and clears them again on unbind.
 */
package com.gc.androidbats.util.livegames;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gc.android.R;

public final class LiveGamesActivity_ViewBinding implements Unbinder {
    private LiveGamesActivity target;

    public LiveGamesActivity_ViewBinding(LiveGamesActivity activity, View view) {
        this.target = activity;
        // Both lookups are required: a missing ID or a wrong view type fails here, and the message
        // names the field.
        activity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar_live_games, "field 'toolbar'", Toolbar.class);
        activity.recyclerView = Utils.findRequiredViewAsType(view, R.id.rv_live_games, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        LiveGamesActivity target = this.target;
        // target also serves as the bound flag, so a second unbind() throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.toolbar = null;
        target.recyclerView = null;
    }
}
