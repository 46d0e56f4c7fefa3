/*
 * Shows the user's teams on a swipe-to-refresh screen and forwards refreshes, row clicks and
 * show-more taps to the injected TeamsPresenter, which drives the screen back through the
 * TeamsView methods. The presenter must be injected before onActivityCreated. That method wires
 * refresh handling, hands over any launch event from the arguments once, and calls
 * presenter.refresh(). View fields are bound in onCreateView. A selected team reaches the host
 * activity's TeamSelectionListener through openTeam. A 50-second timer turns the refresh spinner
 * off if loading never does.
 */
package com.gc.androidbats.userhome.ui.teams;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.gc.android.R;
import com.gc.androidbats.core.models.enums.LaunchEvent;
import com.gc.androidbats.core.ui.BaseActivity;
import com.gc.androidbats.retirement.BlockTeamCreateActivity;
import com.gc.androidbats.shared.ui.recyclerview.BaseListAdapter;
import com.gc.androidbats.shared.ui.recyclerview.DividerDecoration;
import com.gc.androidbats.teammanagement.ui.teamcreate.TeamCreateActivity;
import com.gc.androidbats.teammanagement.ui.teamsearch.TeamSearchActivity;
import com.gc.androidbats.userhome.ui.BaseFragment;
import com.gc.androidbats.util.featuretags.FeatureTag;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;

import app.injector.main.MainActivityInjector;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import timber.log.Timber;

public class TeamsFragment extends BaseFragment implements TeamsView {
    TeamsPresenter presenter;
    SwipeRefreshLayout swipeRefreshLayout;
    ViewGroup roleSplitGroup;
    ViewGroup teamsGroup;
    RecyclerView recyclerView;
    ViewGroup showMoreGroup;
    TextView showMoreOrFewer;
    View moreIndicator;
    FloatingActionsMenu fam;
    FloatingActionButton fabSearch;
    FloatingActionButton fabCreate;
    private TeamSelectionListener listener;
    private TeamsAdapter teamsAdapter;
    private Subscription pendingSubscription;
    /**
     * Holds the current spinner timeout; it is replaced on each new start and cancelled in
     * onPause.
     */
    private Subscription refreshSubscription;

    public TeamsFragment() {
    }

    /**
     * Stores the launch event under EXTRA_LAUNCH_EVENT; onActivityCreated reads it back only on a
     * fresh start, not after a state restore.
     */
    public static TeamsFragment newInstance(LaunchEvent launchEvent) {
        TeamsFragment fragment = new TeamsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("EXTRA_LAUNCH_EVENT", launchEvent);
        fragment.setArguments(bundle);
        return fragment;
    }

    // Stops the refresh indicator if loading never reports completion.
    private void startRefreshTimeout() {
        final int fiftySecs = 50_000;
        // Cancelling the earlier timer keeps a single timeout, counted from the latest start.
        if (refreshSubscription != null && !refreshSubscription.isUnsubscribed()) {
            refreshSubscription.unsubscribe();
        }
        // After 50,000 ms the callback runs on the main thread, which the spinner update requires;
        // errors from the timer are logged instead of thrown.
        refreshSubscription = Observable.timer(fiftySecs, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(__ -> swipeRefreshLayout.setRefreshing(false), Timber::e);
    }

    private void setupRecyclerView() {
        teamsAdapter = new TeamsAdapter();
        // Row clicks go to the presenter, not straight to the selection listener.
        teamsAdapter.setClickListener(item -> {
            presenter.openTeam(item);
        });
        recyclerView.setAdapter(teamsAdapter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);

        final Drawable divider = getContext().getDrawable(R.drawable.divider_recycler);
        DividerDecoration dividerItemDecoration = new DividerDecoration(divider);
        recyclerView.addItemDecoration(dividerItemDecoration);
    }

    private void setupSwipeRefresh() {
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        // A pull shows the spinner, restarts loading through presenter.start(), and arms the
        // timeout so the spinner cannot stay on if the load never reports back.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            swipeRefreshLayout.setRefreshing(true);
            presenter.start();
            startRefreshTimeout();
        });
    }

    @Override
    public void showRoleSplit() {
        roleSplitGroup.setVisibility(View.VISIBLE);
        teamsGroup.setVisibility(View.GONE);
        fam.setVisibility(View.GONE);
    }

    @Override
    public void openTeam(TeamListItem team) {
        // listener is null when the host does not implement TeamSelectionListener, or after
        // onDetach; the selection is then dropped.
        if (listener != null) {
            listener.onTeamSelected(team);
        }
    }

    @Override
    protected void injectDependencies(MainActivityInjector mainActivityInjector) {
        mainActivityInjector.inject(this);
    }

    @Override
    public void setLoading(boolean loading) {
        swipeRefreshLayout.setRefreshing(loading);
        // Only starting a load arms the timeout. setLoading(false) turns the spinner off directly,
        // and any pending timer will turn it off again later.
        if (loading) {
            startRefreshTimeout();
        }
    }

    @Override
    public void updateShowMore(boolean visible, int seasons) {
        showMoreGroup.setVisibility(visible ? View.VISIBLE : View.GONE);
        // A positive seasons count shows the show-more text with that count and turns the arrow to
        // -90 degrees. Zero or less shows the show-fewer text with the arrow at 90. For example,
        // seasons = 3 puts 3 into teams_show_more.
        if (seasons > 0) {
            showMoreOrFewer.setText(getString(R.string.teams_show_more, seasons));
            moreIndicator.setRotation(-90.0f);
        } else {
            showMoreOrFewer.setText(R.string.teams_show_fewer);
            moreIndicator.setRotation(90.0f);
        }
    }

    @Override
    public TeamsPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void launchTeamCreate() {
        // Closes the floating menu first, so it is not left open behind the new screen.
        fam.collapse();
        // When the blockTeamCreate feature tag is active, BlockTeamCreateActivity opens instead of
        // the team creation screen.
        startActivity(FeatureTag.blockTeamCreate.isActive()
                ? new Intent(requireContext(), BlockTeamCreateActivity.class)
                : TeamCreateActivity.newIntent(getContext(), (String) null));
    }

    @Override
    public void launchTeamSearch() {
        fam.collapse();
        startActivity(TeamSearchActivity.createIntent(getContext()));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without an injected presenter, no refresh handling is wired and nothing loads.
        if (presenter != null) {
            setupSwipeRefresh();
            // savedInstanceState is null only on the first creation, so a recreated fragment does
            // not replay the launch event.
            if (savedInstanceState == null && getArguments() != null) {
                LaunchEvent launchEvent = (LaunchEvent) getArguments().getSerializable("EXTRA_LAUNCH_EVENT");
                presenter.setPendingLaunch(launchEvent);
            }
            presenter.refresh();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a host that implements TeamSelectionListener receives team selections.
        if (context instanceof TeamSelectionListener) {
            listener = (TeamSelectionListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_teams, container, false);
        ButterKnife.bind(this, view);
        // Stays hidden until the presenter calls updateShowMore.
        showMoreGroup.setVisibility(View.GONE);
        setupRecyclerView();
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onPause() {

        // Both subscriptions are stopped while paused and their references cleared, so the timeout
        // cannot touch the spinner after onPause.
        if (pendingSubscription != null && !pendingSubscription.isUnsubscribed()) {
            pendingSubscription.unsubscribe();
            pendingSubscription = null;
        }

        if (refreshSubscription != null && !refreshSubscription.isUnsubscribed()) {
            refreshSubscription.unsubscribe();
            refreshSubscription = null;
        }
        super.onPause();
    }

    public void onShowMoreClicked() {
        presenter.toggleSeasonFilter();
    }

    public void onTryScorekeepingClicked() {
        ((BaseActivity)getActivity()).showPracticeSportPicker();
    }

    @Override
    public void showTeams(List<? extends TeamListItem> items) {
        roleSplitGroup.setVisibility(View.GONE);
        teamsGroup.setVisibility(View.VISIBLE);
        fam.setVisibility(View.VISIBLE);
        teamsAdapter.setItems((List<TeamListItem>) items);
    }

    public interface TeamSelectionListener {

        void onTeamSelected(TeamListItem teamId);
    }

    /**
     * Fills each row through the shared TeamListItem getters, so team and tournament rows render
     * the same way.
     */
    static class TeamsAdapter extends BaseListAdapter<TeamListItem, TeamsViewHolder> {

        private ItemClickListener clickListener;

        void setClickListener(ItemClickListener listener) {
            this.clickListener = listener;
        }

        @Override
        public void onBindViewHolder(TeamsViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            TeamListItem item = getItem(position);
            // The row shows the long name; for tournaments this is the plain name.
            holder.setTeamName(item.getLongName());
            holder.setTeamSeason(item.getSeasonDisplayName2());
            holder.setTeamRole(item.getRoleDisplay());
            holder.setCommunityPass(item.getAccessLevel2());
            if (clickListener != null) {
                // A new listener is set on every bind and captures the item at this position, so a
                // recycled row opens its current item.
                holder.itemView.setOnClickListener(v -> clickListener.onItemClick(item));
            }
        }

        @Override
        public TeamsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            final Context context = parent.getContext();
            final LayoutInflater layoutInflater = LayoutInflater.from(context);
            final View view = layoutInflater.inflate(R.layout.item_teams, parent, false);
            return new TeamsViewHolder(view);
        }

        interface ItemClickListener {

            void onItemClick(TeamListItem team);
        }
    }
}
