/*
 * Chooses which access badges gate a stats screen by sending the requested view to a player or
 * team decision and returning that result as a Single. Player stats go to PlayerAccessDecision and
 * season stats to TeamAccessDecision, each built fresh per call with the shared repository.
 */
package app.stats.access;

import app.game.sync.TeamRepository;

import java.util.HashSet;
import java.util.Set;

import rx.Observable;
import rx.Single;

public class AccessDecider {

    private TeamRepository repository;

    public enum EntityType {
        PLAYER, TEAM
    }

    public enum AccessBadge {
        NONE, FOLLOW, MEMBERSHIP, PLUS, PREMIUM, WAIT
    }

    public enum StatsView {
        VIEW_SEASON_STATS, VIEW_PLAYER_STATS
    }


    public AccessDecider(TeamRepository repository) {
        this.repository = repository;
    }

    public Single<Set<AccessBadge>> decide(StatsView statsView, String entityId, EntityType entityType) {
        Set<AccessBadge> access = new HashSet<>();
        Observable<Set<AccessBadge>> flow;
        // This FOLLOW set reaches the caller only when the view matches neither case, because both
        // listed views return the chosen decision's result instead.
        access.add(AccessBadge.FOLLOW);
        switch (statsView) {
            case VIEW_PLAYER_STATS:
                flow = new PlayerAccessDecision(repository).decide(entityId, entityType);
                break;
            case VIEW_SEASON_STATS:
                flow = new TeamAccessDecision(repository).decide(entityId, entityType);
                break;
            default:
                return Single.just(access);
        }
        return flow.toSingle();
    }

}
