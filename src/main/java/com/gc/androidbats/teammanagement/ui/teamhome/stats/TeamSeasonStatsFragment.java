/*
 * Hosts the team season stats screen and switches it between three panes that never show together:
 * the stat table inside a scroll view, a stat wall, and an error view. Once the activity exists,
 * the fragment attaches itself to the injected presenter, which checks access permissions first.
 * The presenter hands the permissions back through showPermissions, and only an empty permission
 * set lets the stat table load. Table results, errors and category selection pass between this
 * fragment, its presenter and its TeamSeasonStatsView.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.stats;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.gc.android.R;
import com.gc.androidbats.core.models.enums.AccessLevel;
import com.gc.androidbats.shared.ui.stattable.ResponsiveNestedScrollView;
import com.gc.androidbats.shared.ui.stattable.StatTableModel;
import com.gc.androidbats.shared.ui.stattable.StatTableType;
import com.gc.androidbats.teammanagement.ui.teamhome.Refreshable;
import com.gc.androidbats.teammanagement.ui.teamhome.TeamHomeFragment;
import com.gc.androidbats.teammanagement.ui.teamhome.di.TeamHomeComponent;
import com.gc.androidbats.teammanagement.ui.teamhome.walls.StatWallView;

import app.stats.access.AccessDecider;

import java.util.Set;

import rx.Observable;

/**
 * Implements the view contract the presenter drives. Its view fields are filled by
 * TeamSeasonStatsFragment_ViewBinding when ButterKnife.bind runs in onCreateView.
 */
public class TeamSeasonStatsFragment extends TeamHomeFragment implements TeamSeasonStatsView_Contract {
    private static final String TAG = TeamSeasonStatsFragment.class.getSimpleName();
    private static final String EXTRA_TEAM_ID = TAG + ".EXTRA_TEAM_ID";
    private static final String ARGUMENT_ADVICE = TAG + "ARGUMENT_ADVICE";

    /**
     * Badges returned by the access check. Null until showPermissions first runs, so loadStats
     * must not be reached before that.
     */
    private Set<AccessDecider.AccessBadge> permissions;
    /**
     * Starts at FREE and is replaced on each showPermissions call; it is read only when binding
     * the stat wall.
     */
    private AccessLevel accessLevel = AccessLevel.FREE;

    /**
     * Set by the member injector through bindPresenter; the null checks below skip presenter work
     * if injection has not happened.
     */
    TeamSeasonStatsPresenter presenter;

    TeamSeasonStatsView statView;
    FrameLayout errorView;
    ResponsiveNestedScrollView statScrollView;
    StatWallView statWallView;
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Hands the presenter to the team home base class, so a refresh from there reaches refresh,
     * which reloads the table only.
     */
    @Override
    protected Refreshable getRefreshable() {
        return presenter;
    }

    public static TeamSeasonStatsFragment newInstance() {
        return new TeamSeasonStatsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_team_season_stats, container, false);
        // Must run before any pane method, since it assigns every view field from the inflated
        // layout.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The view is attached before loadInitialData so that the later permission callback can
        // reach it through getView.
        if (presenter != null) {
            presenter.attachView(this);
            setupSwipeRefresh(swipeRefreshLayout, presenter);
            presenter.loadInitialData();
        }

        // Runs even when there is no presenter, so statScrollView must already be bound.
        setScrollListener();
    }

    private void loadStats() {
        if (presenter != null) {
            // An empty badge set means nothing blocks the table, so stats load; any badge shows
            // the wall instead, and no stats request is made.
            if (permissions.isEmpty()) {
                // Swipe refresh is set up again here because showStatWall turns the layout off.
                setupSwipeRefresh(swipeRefreshLayout, presenter);
                presenter.loadStatsView();
            } else {
                showStatWall();
            }
        }
    }

    private void showStatTable() {
        statScrollView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
        statWallView.setVisibility(View.GONE);
    }

    /**
     * Hides the table and error panes, binds the wall to the current badges and level, and turns
     * off swipe refresh. The wall's refresh listener reruns the permission check, which can lead
     * back to loadStats and the table.
     */
    private void showStatWall() {
        statWallView.setVisibility(View.VISIBLE);
        statScrollView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);

        statWallView.bind(permissions, accessLevel, presenter.getTeamId(), getFragmentManager());
        statWallView.setRefreshListener(() -> presenter.loadPermissions());
        swipeRefreshLayout.setEnabled(false);
    }

    /**
     * Read by the presenter when it builds the empty table for a 404.
     */
    @Override
    public StatTableType getCategory() {
        return statView.getCurrentCategory();
    }

    @Override
    public void showStats(final StatTableModel model) {
        // Switches panes before filling the table, so a result that arrives after an error or a
        // wall replaces it.
        showStatTable();
        statView.setStats(model);
    }

    @Override
    protected void bindPresenter(TeamHomeComponent component) {
        component.inject(this);
    }

    /**
     * Called by the presenter on the main thread with the zipped badge set and access level; it
     * stores both, then chooses between table and wall.
     */
    @Override
    public void showPermissions(Set<AccessDecider.AccessBadge> permissions, AccessLevel accessLevel) {
        this.permissions = permissions;
        this.accessLevel = accessLevel;
        loadStats();
    }

    /**
     * Used for every stats load failure except a 404.
     */
    @Override
    public void showError() {
        errorView.setVisibility(View.VISIBLE);
        statScrollView.setVisibility(View.GONE);
        statWallView.setVisibility(View.GONE);
    }

    // re-measures the table's offsets whenever the scroll view reports a scroll
    public void setScrollListener() {
        statScrollView.setOnScrollListener(new ResponsiveNestedScrollView.OnScrollEndListener() {
            @Override
            public void onScrollEnd() {
                statView.setupBattingToggles();
            }
        });
    }

    /**
     * startWith makes the stream emit the current category at once, which the presenter's
     * combineLatest needs before it can emit any table; later items are the user's selections.
     */
    @Override
    public Observable<StatTableType> getCategoryChanges() {
        return statView.getSelectionSubject().startWith(statView.getCurrentCategory());
    }

    @Override
    public void onDestroyView() {
        // Detaches before the base class tears the view down, matching the attach in
        // onActivityCreated.
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroyView();
    }
}
