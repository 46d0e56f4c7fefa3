/*
 * Maps team home data to its user team role so the team home stream can be merged with the
 * repository's role updates.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.community;

import app.holder.UserTeamRole;
import com.gc.androidbats.teammanagement.ui.teamhome.TeamHomeModel;
import rx.functions.Func1;

final class TeamDataMapper<T, R> implements Func1 {
    public static final TeamDataMapper INSTANCE = new TeamDataMapper();

    public final UserTeamRole call(TeamHomeModel.TeamHomeData data) {
        return data.team;
    }

    @Override
    public Object call(Object data) {
        return call((TeamHomeModel.TeamHomeData) data);
    }
}
