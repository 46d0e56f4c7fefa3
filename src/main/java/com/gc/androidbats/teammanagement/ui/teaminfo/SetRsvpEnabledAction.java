/*
 * Team mutator handed to saveTeamWithListener that writes the captured enabled value into the team
 * it receives.
 */
package com.gc.androidbats.teammanagement.ui.teaminfo;

import com.gc.androidbats.repository.models.basic.Team;

import kotlin.jvm.internal.Intrinsics;

import rx.functions.Action1;

final class SetRsvpEnabledAction<T> implements Action1<Team> {
    final boolean enabled;

    SetRsvpEnabledAction(boolean enabled) {
        super();
        this.enabled = enabled;
    }

    public final void call(Team team) {
        // A null team throws here before anything is written.
        Intrinsics.checkExpressionValueIsNotNull(team, "team");
        team.setRSVPsEnabled(enabled);
    }
}
