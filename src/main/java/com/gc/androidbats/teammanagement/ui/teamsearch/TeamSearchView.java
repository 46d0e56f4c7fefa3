/*
 * Callbacks through which TeamSearchPresenter updates the team search screen: state changes, first
 * and appended results, the selection spinner and navigation to a team. TeamSearchActivity
 * implements it.
 */
package com.gc.androidbats.teammanagement.ui.teamsearch;

import com.gc.androidbats.core.ui.MvpView;
import com.gc.androidbats.repository.models.basic.SearchedTeam;

import java.util.List;

public interface TeamSearchView extends MvpView {
    void showEndOfResults();

    void hideSpinner();

    void showSpinner();

    void showInitialState();

    void showTooFewCharacters();

    void showResults(int totalResults, List<SearchedTeam> searchTeams);

    void openTeamHome(SearchedTeam team, boolean isAdmin);

    void showNoResults();

    void onReloginCancelled();

    void appendResults(List<SearchedTeam> searchTeams);

    void showLoading();

    void resetLoading();
}
