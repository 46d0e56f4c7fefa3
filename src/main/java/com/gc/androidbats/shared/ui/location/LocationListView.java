/*
 * Wraps the activity's locations RecyclerView as a LocationView2 and forwards query text and
 * result lists to a LocationListAdapter built on that same view. The adapter's click events are
 * exposed as the selection stream.
 */
package com.gc.androidbats.shared.ui.location;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.ResourceIds;

import kotlin.jvm.internal.Intrinsics;

import rx.Observable;

import java.util.List;

public final class LocationListView implements LocationView2 {
    private final FragmentActivity activity;
    private final LocationListAdapter adapter;
    private final RecyclerView recyclerView;

    public LocationListView(FragmentActivity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        this.activity = activity;
        RecyclerView recyclerView2 = (RecyclerView) activity.findViewById(ResourceIds.locations_list);
        // If the locations_list view is missing, construction ends with a NullPointerException
        // instead of leaving the fields unset.
        if (recyclerView2 != null) {
            this.recyclerView = recyclerView2;
            RecyclerView recyclerView3 = (RecyclerView) activity.findViewById(ResourceIds.locations_list);
            Intrinsics.checkExpressionValueIsNotNull(recyclerView3, "activity.locations_list");
            this.adapter = new LocationListAdapter(recyclerView3);
            return;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    @Override
    public RecyclerView getView() {
        return this.recyclerView;
    }

    /**
     * The query is only forwarded; what it changes in the rows is decided by the adapter.
     */
    public final void showQuery(String str) {
        this.adapter.setQuery(str);
    }

    public final void showLocations(List<LocationResult> list) {
        Intrinsics.checkParameterIsNotNull(list, "locations");
        this.adapter.setLocations(list);
    }

    public final Observable<LocationListAdapter.ResultEvent> getSelectionStream() {
        return this.adapter.getClickEvents();
    }

    public final FragmentActivity getActivity() {
        return this.activity;
    }

    public void setVisible(boolean z) {
        // Visibility is handled by the shared LocationView2 helper, which receives this view as
        // its target.
        LocationView2.VisibilityHelper.applyVisibility(this, z);
    }
}
