package com.gc.androidbats.teammanagement.ui.teaminfo;

import com.gc.androidbats.repository.models.basic.Team;

import j.f0.d.Intrinsics;

import o.r.Action1;

/**
 * Sets the RSVP flag on a team handed in by the repository's save.
 */
final class SetRsvpEnabledAction<T> implements Action1<Team> {
    final boolean enabled;

    SetRsvpEnabledAction(boolean enabled) {
        super();
        this.enabled = enabled;
    }

    public final void call(Team team) {
        // A null team throws here before the setter is reached.
        Intrinsics.a(team, "team");
        team.setRSVPsEnabled(enabled);
    }
}
