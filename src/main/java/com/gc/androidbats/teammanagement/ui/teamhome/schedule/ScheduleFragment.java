/*
 * Shows the team schedule as a month-sectioned list with add-game and add-practice buttons, driven
 * by SchedulePresenterImpl. onCreateView binds the views and wires the adapter. onActivityCreated
 * attaches the presenter and starts loading, and the presenter then calls back into showEvents,
 * showEmptyState or the open methods. The list scrolls to the next event after its first layout
 * and after each showEvents. The presenter is detached in onDestroyView and refreshes RSVPs
 * whenever a started activity returns.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.schedule;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.gc.android.R;
import com.gc.androidbats.teammanagement.ui.teamhome.TeamHomeFragment;
import com.gc.androidbats.teammanagement.ui.teamhome.di.TeamHomeComponent;
import com.gc.androidbats.teammanagement.ui.teamhome.schedule.practice.PracticeEventDetailsActivity;
import com.getbase.floatingactionbutton.FloatingActionsMenu;

import f.d.a.h.z0.snowplow.SnowplowEvent;
import f.d.a.h.z0.snowplow.SnowplowTracker;
import app.analytics.schedule.TeamScheduleEvents;

import java.util.List;

public class ScheduleFragment extends TeamHomeFragment implements ScheduleView {
    public static final String TAG = ScheduleFragment.class.getSimpleName();
    CoordinatorLayout coordinatorLayout;
    RecyclerView eventsRecyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    FloatingActionsMenu fam;
    View fab_add_game;
    View fab_add_practice;

    ViewGroup emptyScheduleGroup;
    TextView emptyScheduleText;
    SchedulePresenterImpl presenter;
    ScheduleAdapter adapter;

    static {
        String selectedIndexKey = TAG + ",EXTRA_SELECTED_INDEX";
    }

    /**
     * The lambdas read presenter only when clicked, so it may be injected after these fields are
     * initialised.
     */
    private View.OnClickListener addGameListener = view -> presenter.onAddGameClicked();

    private View.OnClickListener addPracticeListener = view -> presenter.onAddPracticeClicked();

    /**
     * Always hides the floating menu; each caller then decides whether it should show.
     */
    private void toggleEventsVisibility(boolean emptyState) {
        eventsRecyclerView.setVisibility(emptyState ? View.GONE : View.VISIBLE);
        fam.setVisibility(View.GONE);
        emptyScheduleGroup.setVisibility(emptyState ? View.VISIBLE : View.GONE);
    }

    private void configureRecyclerView(RecyclerView recyclerView) {
        // ScheduleLayoutManager performs the first scroll, and scrollToNextEvent casts the layout
        // manager to this type.
        recyclerView.setLayoutManager(new ScheduleLayoutManager(getContext()));
        recyclerView.setNestedScrollingEnabled(false);
    }

    public ScheduleFragment() {
    }

    public static ScheduleFragment newInstance() {
        return new ScheduleFragment();
    }

    private void setUpAdapter() {
        adapter = new ScheduleAdapter();
        eventsRecyclerView.setAdapter(adapter);
        adapter.setGameClickListener((ScheduleAdapter.GameClickListener) game -> {
            presenter.onGameClicked(game);
        });
        adapter.setPracticeClickListener((ScheduleAdapter.PracticeClickListener) practice -> {
            presenter.onPracticeClicked(practice);
        });
    }

    /**
     * Everything starts hidden until the presenter reports either events or an empty schedule.
     */
    private void setUpViews() {
        eventsRecyclerView.setVisibility(View.GONE);
        emptyScheduleGroup.setVisibility(View.GONE);
        fam.setVisibility(View.GONE);
        configureRecyclerView(eventsRecyclerView);
        setUpAdapter();

        fab_add_game.setOnClickListener(addGameListener);
        fab_add_practice.setOnClickListener(addPracticeListener);
    }

    @Override
    protected void bindPresenter(TeamHomeComponent component) {
        // The component fills the presenter field, which the fragment's members injector sets from
        // a provider.
        component.inject(this);
    }

    @Override
    protected SnowplowEvent getAnalyticsComponent() {
        return null;
    }

    @Override
    public SchedulePresenterImpl getRefreshable() {
        return presenter;
    }

    @Override
    public void showEvents(List<List<ScheduleEvent>> sections, boolean showFAB) {
        toggleEventsVisibility(false);
        eventsRecyclerView.setVisibility(View.VISIBLE);
        if (sections != null) {
            adapter.setEvents(sections);
        }
        fam.setVisibility(showFAB ? View.VISIBLE : View.GONE);
        scrollToNextEvent();
    }

    @Override
    public View getRootView() {
        return coordinatorLayout;
    }

    @Override
    public void openAddPracticeScreen(String teamId) {
        // Collapses the menu and tracks the add-practice event for the team. It then opens the
        // editor with the add-practice action and the team id as an extra.
        fam.collapse();
        SnowplowTracker.fromContext(getContext()).track(TeamScheduleEvents.addPracticeEvent(), teamId, true);
        Intent intent = new Intent(getActivity(), AddEditGameActivity.class)
                .setAction("ACTION_ADD_PRACTICE")
                .putExtra("EXTRA_TEAM_ID", teamId);
        startActivity(intent);
    }

    @Override
    public void openAddGameScreen(String teamId) {
        // Follows the add-practice sequence, with the add-game event and action.
        fam.collapse();
        SnowplowTracker.fromContext(getContext()).track(TeamScheduleEvents.addGameEvent(), teamId, true);
        Intent intent = new Intent(getActivity(), AddEditGameActivity.class)
                .setAction("ACTION_ADD_GAME")
                .putExtra("EXTRA_TEAM_ID", teamId);
        startActivity(intent);
    }

    @Override
    public void openPracticeDetails(String practiceId, String teamId) {
        // Returns without opening the details when takeStreamStartFlag reports false.
        if (!takeStreamStartFlag()) {
            return;
        }
        Intent intent = PracticeEventDetailsActivity.Companion.newIntent(getActivity(), practiceId, teamId);
        startActivity(intent);
    }

    @Override
    public void showEmptyState(boolean adminView) {
        toggleEventsVisibility(true);
        fam.setVisibility(adminView ? View.VISIBLE : View.GONE );
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_schedule, container, false);
        // Views must be bound before setUpViews, which reads them.
        ButterKnife.bind(this, v);
        setUpViews();
        swipeRefreshLayout = v.findViewById(R.id.schedule_swipe_refresh);
        // Pull-to-refresh can start only when the list is hidden or already scrolled to its top.
        swipeRefreshLayout.setOnChildScrollUpCallback((parent, child) -> {
            return eventsRecyclerView.getVisibility() == View.VISIBLE && eventsRecyclerView.canScrollVertically(-1);
        });
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter stays null if injection did not run, and then nothing is attached or
        // loaded.
        if (this.presenter != null) {
            presenter.attachView(this);
            presenter.loadEvents();
            setupSwipeRefresh(swipeRefreshLayout, presenter);
        }
    }

    @Override
    public void onDestroyView() {
        if (this.presenter != null) {
            this.presenter.detachView();
        }
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returning activity triggers an RSVP refresh, whatever the request or result code.
        presenter.refreshRsvps();
    }

    class ScheduleLayoutManager extends LinearLayoutManager {
        /**
         * Cleared after the first completed layout, so later layouts do not pull the list back.
         */
        boolean pendingInitialScroll = true;

        public ScheduleLayoutManager(Context context) {
            super(context);
        }

        // After the first layout pass, scroll once to the next upcoming event.
        @Override
        public void onLayoutCompleted(RecyclerView.State state) {
            super.onLayoutCompleted(state);
            if (pendingInitialScroll) {
                scrollToNextEvent();
                pendingInitialScroll = false;
            }
        }
    }

    /**
     * Clamps the adapter's target to the last item, placed at the top with zero offset. Example: a
     * target of 7 with 5 items scrolls to position 4. An empty adapter clamps to -1, and then no
     * scroll happens.
     */
    public void scrollToNextEvent() {
        if (adapter != null) {
            int index = Math.min(adapter.computeSectionStarts(), adapter.getItemCount() - 1);
            if (index >= 0) {
                ScheduleLayoutManager lm = (ScheduleLayoutManager) eventsRecyclerView.getLayoutManager();
                lm.scrollToPositionWithOffset(index, 0);
            }
        }
    }
}
