/*
 * Screen for searching teams with endless scrolling. Queries and scroll events go to
 * TeamSearchPresenter, which calls back through the TeamSearchView methods to switch the search
 * state, fill or extend TeamSearchResultAdapter and toggle its loading footer. The loading flag
 * keeps page requests from repeating: it is set before search or loadMore, and cleared by every
 * result, empty, error or reset callback. The scroll listener is attached when the first results
 * arrive and detached when results end, nothing is found or the search fails.
 */
package com.gc.androidbats.teammanagement.ui.teamsearch;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.injector.main.MainActivityInjector;
import app.util.KeyboardUtilsKt;
import f.d.a.h.z0.snowplow.SnowplowEvent;

import com.gc.android.R;
import com.gc.androidbats.repository.models.basic.SearchedTeam;
import com.gc.androidbats.shared.ui.recyclerview.DividerDecoration;
import com.gc.androidbats.shared.ui.search.SearchActivity;
import com.gc.androidbats.teammanagement.ui.teamhome.TeamHomeActivity;

import java.util.Collections;
import java.util.List;

public class TeamSearchActivity extends SearchActivity implements TeamSearchView {
    /**
     * Assigned by TeamSearchActivityMembersInjector; onCreate finishes the activity when it is
     * still null.
     */
    TeamSearchPresenter presenter;
    int firstVisiblePosition;
    int lastVisiblePosition;
    /**
     * How many items before the end of the list the next page is requested.
     */
    int loadMoreThreshold = 5;
    /**
     * True while a search or page request is outstanding; it blocks further loadMore calls from
     * scrolling.
     */
    boolean loading = false;
    private TeamSearchResultAdapter adapter;
    private int totalResults;
    private RecyclerView.OnScrollListener scrollListener;

    @Override
    protected SnowplowEvent getAnalyticsComponent() {
        return null;
    }

    @Override
    public void showEndOfResults() {
        // No further pages exist, so scrolling stops triggering loads and the footer spinner is
        // hidden.
        recyclerView.removeOnScrollListener(scrollListener);
        loading = false;
        adapter.setFooterShown(false);
    }

    @Override
    public void hideSpinner() {
        spinner.setVisibility(View.GONE);
    }

    @Override
    protected void showReloginDialog(String message) {
        // Instead of a relogin prompt, the search is reset to its initial state.
        presenter.clearSearch();
    }

    @Override
    protected String getResultsSummary() {
        // For example, totalResults 42 gives "42 " followed by the localized matched-teams text.
        return totalResults + " " + getResources().getString(R.string.teams_matched_search);
    }

    @Override
    protected String getSearchHint() {
        return getResources().getString(R.string.team_search_hint_message);
    }

    @Override
    protected void setupViews() {
        adapter = new TeamSearchResultAdapter();
        adapter.setOnTeamClickListener(presenter::onTeamSelected);

        recyclerView.setAdapter(adapter);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        Drawable divider = getDrawable(R.drawable.divider_recycler);
        DividerDecoration itemDecoration = new DividerDecoration(divider);
        recyclerView.addItemDecoration(itemDecoration);

        // Touching the list hides the soft keyboard; returning false lets the list still handle
        // the touch as a scroll or tap.
        recyclerView.setOnTouchListener((View v, MotionEvent event) -> {
            KeyboardUtilsKt.hideKeyboard(TeamSearchActivity.this, null);
            return false;
        });
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                // request the next page once the end of the list is near
                if (!loading && layoutManager.getItemCount() <= lastVisiblePosition + loadMoreThreshold) {
                    loading = true;
                    presenter.loadMore();
                }
            }
        };
    }

    @Override
    public void showSpinner() {
        spinner.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onSearchQuery(String query) {
        // Set before the call because the presenter may call back at once and clear it, for
        // example on a duplicate or too-short query.
        loading = true;
        presenter.search(query);
        KeyboardUtilsKt.hideKeyboard(this, null);
    }

    @Override
    public void showInitialState() {
        adapter.setItems(Collections.<SearchedTeam>emptyList());
        setSearchState(SearchState.INITIAL);
        loading = false;
    }

    @Override
    public void showTooFewCharacters() {
        adapter.setItems(Collections.<SearchedTeam>emptyList());
        setSearchState(SearchState.TOO_FEW_CHARACTERS);
        loading = false;
    }

    @Override
    public void showResults(int totalResults, List<SearchedTeam> searchTeams) {
        adapter.setItems(searchTeams);
        this.totalResults = totalResults;
        setSearchState(SearchState.FINISHED_WITH_RESULT);
        // Paging starts only once the first page is on screen.
        recyclerView.addOnScrollListener(scrollListener);
        loading = false;
        // The footer spinner shows only when more teams exist than were returned, for example 42
        // in total with 20 shown.
        adapter.setFooterShown(totalResults > searchTeams.size());
    }

    @Override
    public void openTeamHome(SearchedTeam team, boolean isAdmin) {
        // Request code 100 is matched again in onActivityResult.
        startActivityForResult(TeamHomeActivity.createIntent(this, team.id, team.name, isAdmin), 100);
    }

    @Override
    protected void onSessionReady(MainActivityInjector mainActivityInjector) {
        mainActivityInjector.inject(this);
    }

    @Override
    public void showNoResults() {
        recyclerView.removeOnScrollListener(scrollListener);
        setSearchState(SearchState.FINISHED_WITH_NO_RESULT);
        loading = false;
        adapter.setFooterShown(false);
    }

    @Override
    public void onReloginCancelled() {
        recyclerView.removeOnScrollListener(scrollListener);
        setSearchState(SearchState.ERROR);
        loading = false;
        adapter.setFooterShown(false);
    }

    @Override
    public void appendResults(List<SearchedTeam> searchTeams) {
        adapter.addItems(searchTeams);
        adapter.notifyDataSetChanged();
        loading = false;
        // The footer stays shown after an append; the presenter ends it with showEndOfResults when
        // a later page comes back empty.
        adapter.setFooterShown(true);
    }


    @Override
    public void showLoading() {
        setSearchState(SearchState.LOADING);
    }

    @Override
    public void resetLoading() {
        loading = false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The team home screen can close this screen by returning result code 101 with
        // EXTRA_CLOSE_CALLER set to true.
        if (requestCode == 100 && resultCode == 101) {
            final Bundle extras = data.getExtras();
            if (extras.containsKey(TeamHomeActivity.EXTRA_CLOSE_CALLER) && extras.getBoolean(TeamHomeActivity.EXTRA_CLOSE_CALLER)) {
                finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // presenter is null when injection has not happened, and the screen closes rather than run
        // without it.
        if (presenter != null) {
            presenter.attachView(this);
        } else {
            finish();
        }
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, TeamSearchActivity.class);
    }
}
