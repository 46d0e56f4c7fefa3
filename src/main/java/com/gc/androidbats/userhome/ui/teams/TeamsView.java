/*
 * Callbacks a presenter uses to drive the teams screen: loading spinner, show-more row, list or
 * role-split panel, and opening create, search or a chosen team.
 */
package com.gc.androidbats.userhome.ui.teams;

import com.gc.androidbats.core.ui.MvpView;

import java.util.List;

public interface TeamsView extends MvpView {

    void setLoading(boolean loading);

    void updateShowMore(boolean visible, int seasons);

    void launchTeamCreate();

    void launchTeamSearch();

    void showTeams(List<? extends TeamListItem> teams);

    void showRoleSplit();
    void openTeam(TeamListItem team);
}
