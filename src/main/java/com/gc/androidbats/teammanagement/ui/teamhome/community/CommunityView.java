/*
 * Adapts the community layout to the renderer and group-selector contracts by delegating almost
 * every call to a RequestsAdapter. Event streams are passed through unchanged. The view's own
 * logic keeps the adapter's search state in step: after a group selection event or new group list
 * it rewrites the displayed group name, and setInSelectionMode rewrites only the selection flag.
 * The one subscription it makes is registered in the shared disposable holder so its owner can
 * dispose it with the view.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.community;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.ResourceIds;

import com.gc.androidbats.shared.ui.community.DisposableExtensionsKt;
import com.gc.androidbats.shared.ui.community.ViewScope;
import com.gc.androidbats.teammanagement.ui.teamhome.community.model.CommunityRequest;
import com.gc.androidbats.teammanagement.ui.teamhome.requests.RequestsAdapter;
import com.gc.androidbats.teammanagement.ui.teamhome.requests.EmptyStatePresenter;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

/**
 * Main view for Team -> Community page
 */
public final class CommunityView implements ViewScope<View>,
        RequestsRenderer,
        CommunityStateRenderer,
        GroupSelector {
    /**
     * Owned by the caller; this class only adds its subscription to it.
     */
    private final ViewScope.DisposableHolder context;
    /**
     * Handles all rendering and event sources; the two-argument constructor builds it from views
     * found in the layout.
     */
    private final RequestsAdapter viewModel;

    public CommunityView(ViewScope.DisposableHolder context, View view, RequestsAdapter viewModel) {
        this.context = context;
        this.viewModel = viewModel;
        /* Make sure updates to the group selection are synchronized with the UI */
        rx.Subscription subscription = viewModel.getSelectionEvents().doOnNext(new rx.functions.Action1<CommunityAction>() {
            @Override
            public final void call(CommunityAction action) {
                updateSelectedGroupName();
            }
        }).subscribe();
        // Tying the subscription to the holder means it is disposed together with the host's other
        // view subscriptions.
        DisposableExtensionsKt.disposedBy(subscription, getContext());
    }

    public CommunityView(ViewScope.DisposableHolder context, View view) {
        // Builds the default adapter from the layout's list and add button.
        this(context, view, createDefaultList(view));
    }

    private void updateSelectedGroupName() {
        RequestsAdapter list = viewModel;
        EmptyStatePresenter.State state = list.getSearchState();
        // A null group name becomes an empty string before it is stored in the search state.
        String groupName = list.getGroupName(list.getSelectedGroupIndex());
        // The selection-mode flag is left as it was.
        list.setSearchState(state.copy(groupName == null ? "" : groupName, state.getButtonVisible()));
    }

    public ViewScope.DisposableHolder getContext() {
        return context;
    }

    public void selectGroup(int index) {
        viewModel.selectGroup(index);
    }

    @Override
    public void setState(SettingsState state, boolean isLive, String activityId) {
        viewModel.setState(state, isLive, activityId);
    }

    @Override
    public void setRequests(List<CommunityRequest> requests) {
        viewModel.setRequests(requests);
    }

    public final void setInSelectionMode(boolean inSelectionMode) {
        // Keeps the existing group name and replaces only the selection-mode flag.
        EmptyStatePresenter.State state = viewModel.getSearchState();
        // The state is copied rather than changed in place: the current group title is kept and
        // only the selection flag is replaced.
        viewModel.setSearchState(state.copy(state.getGroupTitle(), inSelectionMode));
    }

    public int getSelectedGroup() {
        return viewModel.getSelectedGroupIndex();
    }

    @Override
    public void setGroups(List<String> userGroups) {
        viewModel.setGroups(userGroups);
        // Refreshes the displayed group name, since the name for the selected index may differ in
        // the new list.
        updateSelectedGroupName();
    }

    @Override
    public rx.Observable<CommunityAction> getRequestEvents() {
        return viewModel.getRequestEvents();
    }

    @Override
    public rx.Observable<CommunityAction> getSelectionEvents() {
        return viewModel.getSelectionEvents();
    }

    @Override
    public rx.Observable<CommunityAction> getActionEvents() {
        return viewModel.getActionEvents();
    }

    private static RequestsAdapter createDefaultList(View view) {
        RecyclerView list = (RecyclerView) view.findViewById(ResourceIds.community_list);
        FloatingActionButton addButton = (FloatingActionButton) view.findViewById(ResourceIds.community_add_button);
        // Following the default-argument mask pattern, mask 4 tells the adapter to use its default
        // for the third argument, so the null passed there is ignored.
        return new RequestsAdapter(list, addButton, null, 4, null);
    }
}
