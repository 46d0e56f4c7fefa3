/*
 * Rx two-argument function that passes a team list and a UserTeamRole to
 * TeamsPresenter.access$2900, then emits that same UserTeamRole unchanged.
 */
package com.gc.androidbats.userhome.ui.teams;

import app.holder.UserTeamRole;

import java.util.List;

import rx.functions.Func2;

public final class TeamsCombiner implements Func2 {
    public static final TeamsCombiner INSTANCE = new TeamsCombiner();

    private TeamsCombiner() {
    }

    @Override
    public final Object call(Object t1, Object t2) {
        List teams = (List)t1;
        UserTeamRole newTeam = (UserTeamRole)t2;
        TeamsPresenter.access$2900(teams, newTeam);
        return newTeam;
    }
}
