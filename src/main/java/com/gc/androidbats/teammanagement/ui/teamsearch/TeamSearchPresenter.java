/*
 * Drives team search for a TeamSearchView with RxJava. search validates the query, resets paging
 * and loads the first page; loadMore fetches further pages while offset is below totalCount;
 * clearSearch returns the view to its initial state. Results are applied on the main thread, and
 * every callback checks that a view is still attached. onTeamSelected works out whether the user
 * is an admin of the tapped team before opening it.
 */
package com.gc.androidbats.teammanagement.ui.teamsearch;

import android.text.TextUtils;

import app.game.sync.TeamRepository;
import app.util.StringUtils;

import com.gc.androidbats.core.ui.BasePresenter;
import com.gc.androidbats.repository.models.basic.SearchedTeam;
import com.gc.androidbats.repository.models.basic.UserRole;
import com.gc.androidbats.teammanagement.ui.teamsearch.results.SearchResult;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

class TeamSearchPresenter extends BasePresenter<TeamSearchView> implements TeamSearchPresenterContract {
    private final TeamRepository repository;
    /**
     * True while an admin check runs; it turns extra taps into no-ops and lets the delayed spinner
     * appear.
     */
    private boolean searching;
    private String query;
    private int offset = 0;
    private int totalCount;

    TeamSearchPresenter(TeamRepository repository) {
        this.repository = repository;
    }

    private void showSearchResults(int totalCount, List<SearchedTeam> searchTeams) {
        // The first argument is the page value from the result, so it becomes the next offset.
        offset = totalCount;
        final TeamSearchView view = getView();
        if (view != null) {
            // An empty page is how paging ends, both for an exhausted result and for a failed
            // request.
            if (searchTeams.isEmpty()) {
                view.showEndOfResults();
            } else {
                view.appendResults(searchTeams);
            }
        }
    }

    private void onSearchResult(SearchResult searchResult) {
        totalCount = searchResult.totalCount;
        offset = searchResult.page;
        final List<SearchedTeam> searchTeams = searchResult.teams;
        final TeamSearchView view = getView();
        if (view != null) {
            // A zero total or an empty first page both count as no results.
            if (totalCount == 0 || searchTeams.isEmpty()) {
                view.showNoResults();
            } else {
                view.showResults(totalCount, searchResult.teams);
            }
        }
    }

    public void onTeamSelected(SearchedTeam team) {
        if (searching) {
            return;
        }
        searching = true;
        // show the spinner only if the admin check takes longer than half a second
        Observable.timer(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .filter(t -> isViewAttached() && searching)
                .subscribe(success -> getView().showSpinner(), Timber::e);

        // Takes the first roles emission, flattens it and emits true once any role is ADMIN for
        // this team's id, otherwise false at completion.
        Observable<Boolean> admin = repository.fetchUserRoles()
                .first()
                .flatMap(Observable::from)
                .map(userRole -> userRole.getEntityId().equals(team.id) && userRole.getRole() == UserRole.Role.ADMIN)
                .contains(true);

        Subscription d = admin
                .observeOn(AndroidSchedulers.mainThread())
                .filter(s -> isViewAttached())
                .doOnEach(notification -> {
                    searching = false;
                    getView().hideSpinner();
                })
                .subscribe(isAdmin -> getView().openTeamHome(team, isAdmin), Timber::e);
        compositeSubscription.add(d);
    }

    public void search(String query) {
        final TeamSearchView view = getView();
        if (view == null) {
            return;
        }
        // skip duplicate searches
        if (query.equals(this.query)) {
            view.resetLoading();
            return;
        }
        this.query = query;
        offset = 0;
        totalCount = 0;
        if (!TextUtils.isEmpty(query)) {
            if (query.length() < 3) {
                view.showTooFewCharacters();
                return;
            }
            view.showLoading();

            repository.searchTeams(query, 0, Collections.emptyMap(), true)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onSearchResult, e -> {
                                Timber.e(e);
                                // Forgetting the query lets the same text be searched again after
                                // a failure.
                                this.query = null;
                                view.onReloginCancelled();
                            }
                    );
        } else {
            clearSearch();
        }
    }

    public void loadMore() {
        // For example, totalCount 42 and offset 20 fetch from 20; once offset reaches 42, or the
        // query is blank, the else branch ends paging.
        if (offset < totalCount && !StringUtils.isBlank(query)) {
            repository.searchTeams(query, offset, Collections.emptyMap(), true)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(searchTeamSearchResult -> showSearchResults(searchTeamSearchResult.page, searchTeamSearchResult.teams), e -> {
                                Timber.e(e);
                                // A failed page keeps the current offset and ends paging like an
                                // exhausted result.
                                showSearchResults(offset, Collections.<SearchedTeam>emptyList());
                            }
                    );
        } else {
            showSearchResults(offset, Collections.<SearchedTeam>emptyList());
        }
    }

    public void clearSearch() {
        // With query null, any next non-empty query is treated as new.
        query = null;
        offset = 0;
        totalCount = 0;
        TeamSearchView view = getView();
        if (view != null) {
            view.showInitialState();
        }
    }
}
