/*
 * Pairs a tournament with a user role in private final fields that are set once and only read back
 * through getters.
 */
package app.holder;

import com.gc.androidbats.repository.models.basic.Tournament;
import com.gc.androidbats.repository.models.basic.UserRole;

/**
 * This holder pairs a {@link Tournament} with a user's role.
 * */
public final class TournamentRole {
    private final Tournament tournament;
    private final UserRole userRole;

    public TournamentRole(Tournament tournament, UserRole userRole) {
        this.tournament = tournament;
        this.userRole = userRole;
    }

    public final Tournament getTournament() {
        return this.tournament;
    }

    public final UserRole getUserRole() {
        return this.userRole;
    }
}
