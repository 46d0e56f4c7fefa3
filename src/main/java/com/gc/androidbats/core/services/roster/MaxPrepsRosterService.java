/*
 * Fetches a team's roster from the MaxPreps side of TeamRepository and turns each MaxPrepsPlayer
 * into a Player. fetchRoster first converts the roster's sport, level and season into their
 * MaxPreps enums through RosterEnumMapper. It passes them, with the team id and season year, to
 * the repository, then hands the resulting stream to mapElements with the shared
 * MaxPrepsPlayerMapper.
 */
package com.gc.androidbats.core.services.roster;

import com.gc.androidbats.core.network.models.responses.MaxPrepsPlayer;

import app.game.sync.TeamRepository;
import app.util.RxExtensionsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

import rx.Observable;

/**
 * Roster service that fetches rosters data from the MaxPreps repository.
 *
 * @param repository the repository providing MaxPreps roster data.
 */
public final class MaxPrepsRosterService implements RosterService {
    private final TeamRepository repository;

    public MaxPrepsRosterService(TeamRepository repository) {
        Intrinsics.checkParameterIsNotNull(repository, "repository");
        this.repository = repository;
    }

    @Override
    public Observable<List<Player>> fetchRoster(RosterProperties properties) {
        Intrinsics.checkParameterIsNotNull(properties, "properties");
        // The enum conversions run here, before any Observable exists. A level or season of ANY,
        // or a sport other than BASEBALL or SOFTBALL, therefore throws IllegalStateException
        // straight out of fetchRoster rather than arriving as a stream error.
        Observable maxPrepsRoster = repository.fetchMaxPrepsRoster(properties.getTeamId(), RosterEnumMapper.toMaxPrepsSport(properties.getSport()), RosterEnumMapper.toMaxPrepsLevel(properties.getLevel()), RosterEnumMapper.toMaxPrepsSeason(properties.getSeason().getSeason()), properties.getSeason().getYear());
        Intrinsics.checkExpressionValueIsNotNull(maxPrepsRoster, "repository.maxPrepsTeamR\u2026  properties.season.year)");
        return RxExtensionsKt.mapElements(maxPrepsRoster, MaxPrepsPlayerMapper.INSTANCE);
    }

    static final class MaxPrepsPlayerMapper extends Lambda<Player> implements Function1<MaxPrepsPlayer, Player> {
        public static final MaxPrepsPlayerMapper INSTANCE = new MaxPrepsPlayerMapper();

        MaxPrepsPlayerMapper() {
            super(1);
        }

        @Override
        public final Player invoke(MaxPrepsPlayer it) {
            // No id: the player is not stored yet; other MaxPreps fields are dropped.
            return new Player(it.getFirstName(), it.getLastName(), it.getNumber(), null);
        }
    }
}
