/*
 * Shared base that hands each access decision the team repository it queries.
 */
package app.stats.access;

import app.game.sync.TeamRepository;

public abstract class AccessDecisionBase {

    protected TeamRepository repository;

    public AccessDecisionBase(TeamRepository repository) {
        this.repository = repository;
    }
}
