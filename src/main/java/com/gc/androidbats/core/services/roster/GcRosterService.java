/*
 * Fetches a team's roster from TeamRepository by team id and turns each GCPlayer into a Player, so
 * callers get a stream of player lists. fetchRoster null-checks its argument, asks the repository,
 * checks that a non-null Observable came back, then hands it to mapElements together with the
 * single shared GcPlayerMapper.
 */
package com.gc.androidbats.core.services.roster;

import com.gc.androidbats.core.network.models.responses.GCPlayer;

import app.game.sync.TeamRepository;
import app.util.RxExtensionsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

import rx.Observable;

/**
 * Roster service that fetches rosters from the team repository.
 *
 * @param repository the repository providing roster data.
 */
public final class GcRosterService implements RosterService {
    private final TeamRepository repository;

    public GcRosterService(TeamRepository repository) {
        Intrinsics.checkParameterIsNotNull(repository, "repository");
        this.repository = repository;
    }

    @Override
    public Observable<List<Player>> fetchRoster(RosterProperties properties) {
        Intrinsics.checkParameterIsNotNull(properties, "properties");
        Observable gcRoster = repository.getTeamRoster(properties.getTeamId());
        // Fails with the given message if the repository returns null, before any mapping is set
        // up.
        Intrinsics.checkExpressionValueIsNotNull(gcRoster, "repository\n            .\u2026Roster(properties.teamId)");
        return RxExtensionsKt.mapElements(gcRoster, GcPlayerMapper.INSTANCE);
    }

    /**
     * Holds no state, so the one INSTANCE serves every fetch.
     */
    static final class GcPlayerMapper extends Lambda<Player> implements Function1<GCPlayer, Player> {
        public static final GcPlayerMapper INSTANCE = new GcPlayerMapper();

        GcPlayerMapper() {
            // 1 is the function's arity, matching invoke's single argument.
            super(1);
        }

        @Override
        public final Player invoke(GCPlayer it) {
            // No id: the player is not stored yet.
            return new Player(it.getFirstName(), it.getLastName(), it.getNumber(), null);
        }
    }
}
