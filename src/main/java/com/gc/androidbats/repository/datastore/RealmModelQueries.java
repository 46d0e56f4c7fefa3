/*
 * Static helpers that run against a Realm the caller passes in, so the writes here (createObject,
 * copyToRealmOrUpdate, deleteAllFromRealm) assume the caller already holds a write transaction.
 * Syncable saves go through saveSyncable, which lets SyncUtils.saveIfSyncable decide from the save
 * mode and the stored copy whether to write, and stamps sync timestamps before the upsert.
 * saveTeam and saveLineupBundle build on it, and a rejected team save stops the bundle, so its
 * players and lineups stay untouched. The query helpers return live RealmQuery objects that
 * callers can narrow further, as queryChangedStreams does.
 */
package com.gc.androidbats.repository.datastore;

import com.gc.androidbats.repository.models.basic.Event;
import com.gc.androidbats.repository.models.basic.Lineup;
import com.gc.androidbats.repository.models.basic.Player;
import com.gc.androidbats.repository.models.basic.Stream;
import com.gc.androidbats.repository.models.basic.Team;
import com.gc.androidbats.repository.models.basic.TeamSaveDates;
import com.gc.androidbats.repository.models.basic.Tournament;
import com.gc.androidbats.repository.models.basic.UserRole;

import app.holder.RosterAnalyzer;
import app.util.StringUtils;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.RealmModel;

import java.util.List;

/** Realm queries and saves shared by the datastores. */
public class RealmModelQueries {

    /** Find an existing active player that matches the given one. */
    public static Player savePlayer(Realm realm, Player newPlayer) {
        // Matches on team id, ACTIVE status and first name, last name and jersey number, each
        // compared without case, and returns the first hit or null; no write is made here.
        RealmQuery<Player> query = realm.where(Player.class);
        query.equalTo("teamId", newPlayer.getTeamId());
        query.equalTo("statusValue", Player.Status.ACTIVE.name());
        filterPlayersByName(query, newPlayer.getFirstName(), "firstName");
        filterPlayersByName(query, newPlayer.getLastName(), "lastName");
        filterPlayersByName(query, newPlayer.getJerseyNumber(), "jerseyNumber");
        return query.findFirst();
    }

    /**
     * Returns the managed Team with this id, or null when none is stored.
     */
    public static Team getTeam(Realm realm, String teamId) {
        RealmQuery<Team> teamQuery = realm.where(Team.class);
        teamQuery.equalTo("id", teamId);
        return teamQuery.findFirst();
    }

    /** Return the save-dates entry for a given team.
     * @param realm - Data store
     * @param createIfMissing - Should a save-dates entry should be created if missing
     */
    private static TeamSaveDates findTeamSaveDates(Realm realm, String teamId, boolean createIfMissing) {
        // Save-dates records share their team's id, so the team id is the lookup key.
        RealmQuery<TeamSaveDates> teamSaveQuery = realm.where(TeamSaveDates.class);
        teamSaveQuery.equalTo("id", teamId);
        TeamSaveDates teamSaveDates = teamSaveQuery.findFirst();
        if (teamSaveDates == null) {
            if (!createIfMissing) {
                return null;
            }
            // The team id becomes the new record's primary key, and Realm only allows createObject
            // inside a write transaction.
            teamSaveDates = realm.createObject(TeamSaveDates.class, teamId);
        }
        return teamSaveDates;
    }

    /**
     * A blank value matches stored values that are either null or empty, so a new player with no
     * jersey number matches a stored one whose jersey is null or "".
     */
    static RealmQuery<Player> filterPlayersByName(RealmQuery<Player> query, String name, String fieldName) {
        if (StringUtils.isBlank(name)) {
            query.beginGroup();
            query.isNull(fieldName);
            query.or();
            query.isEmpty(fieldName);
            query.endGroup();
        } else {
            // Case-insensitive, so "smith" matches a stored "Smith".
            query.equalTo(fieldName, name, Case.INSENSITIVE);
        }
        return query;
    }

    /** Save a team if possible. */
    public static Boolean saveTeam(Realm r, Team team, SaveMode saveFunc) {
        // Roles are cleared only when SyncUtils accepted the write and the team being saved is
        // marked DELETED; their entityId is the team id.
        if (saveSyncable(r, team, saveFunc)) {
            if (team.getStatus() == Team.Status.DELETED) {
                deleteUserRoles(r, team.getId());
            }
            return true;
        } else {
            return false;
        }
    }

    public static Boolean saveTournament(Realm r, Tournament tournament, SaveMode saveFunc) {
        // Upserts unconditionally and always reports true; the save mode does not affect the
        // write.
        r.copyToRealmOrUpdate(tournament);
        return true;
    }

    /**
     * SyncUtils stamps the change and sync timestamps on the model before the upsert, so the
     * stamps are persisted with it; when it returns false nothing is written.
     */
    static <T extends RealmModel & IndexableModel & SyncableModel> Boolean saveSyncable(Realm r, T model, SaveMode saveFunc) {
        if (!SyncUtils.saveIfSyncable(r, model, saveFunc)) {
            return false;
        } else {
            r.copyToRealmOrUpdate(model);
            return true;
        }
    }

    /**
     * A null team, for example from an unknown id in markTeamChangedById, is a no-op.
     */
    public static void markTeamChanged(Team team) {
        if (team != null) {
            SyncUtils.markLocalChange(team);
        }
    }

    public static void saveSyncedPlayer(Realm r, Player newPlayer, SaveMode saveMode) {
        saveSyncable(r, newPlayer, saveMode);
    }

    /**
     * Players are saved one by one and their results are ignored, so a single rejected player
     * doesn't stop the rest.
     */
    public static void saveLineupBundle(Realm r, RosterAnalyzer lineupsSet, SaveMode saveMode) {
        if (saveTeam(r, lineupsSet.team, saveMode)) {
            for (Player player : lineupsSet.homeRoster.items) {
                saveSyncedPlayer(r, player, saveMode);
            }
            for (Player player : lineupsSet.awayRoster.items) {
                saveSyncedPlayer(r, player, saveMode);
            }
            // Delete all lineups of this team.
            deleteLineups(r, lineupsSet.team.getId());
            // The earlier delete means lineups absent from the bundle don't survive; the
            // replacement set is written as is, without sync checks.
            saveLineups(r, lineupsSet.lineups);
        }
    }

    public static void saveLineups(Realm realm, List<Lineup> lineups) {
        realm.copyToRealmOrUpdate(lineups);
    }

    public static RealmResults<Event> getStreamEvents(Realm r, String streamId) {
        RealmQuery<Event> equery = r.where(Event.class);
        equery.equalTo("streamId", streamId);
        // Events come back ordered by sequenceNumber, ascending.
        return equery.findAllSorted("sequenceNumber");
    }

    /** Return the editing dates for a team without creating a save-dates record when it's missing. */
    public static TeamSaveDates copyTeamSaveDates(Realm r, String teamId) {
        TeamSaveDates localDates = findTeamSaveDates(r, teamId, false);
        if (localDates == null) {
            return null;
        } else {
            // A detached copy, so callers can keep using it after the realm closes.
            return r.copyFromRealm(localDates);
        }
    }

    /** Delete every lineup associated with teamId. */
    public static void deleteLineups(Realm realm, String teamId) {
        RealmQuery<Lineup> query = realm.where(Lineup.class);
        query.equalTo("teamId", teamId);
        query.findAll().deleteAllFromRealm();
    }

    /** Remove user roles for an entity (Team). */
    public static void deleteUserRoles(Realm realm, String entityId) {
        RealmQuery<UserRole> query = realm.where(UserRole.class);
        query.equalTo("entityId", entityId);
        query.findAll().deleteAllFromRealm();
    }

    /** Return a query for the team's home and away streams.
     * Does not have a changeTimestamp filter
     */
    public static RealmQuery<Stream> queryStreams(Realm r, String teamId) {
        // The group makes any filter a caller appends apply to both the home and the away match.
        RealmQuery<Stream> equery = r.where(Stream.class);
        equery.beginGroup();
        equery.equalTo("homeTeamId", teamId);
        equery.or();
        equery.equalTo("awayTeamId", teamId);
        equery.endGroup();
        return equery;
    }

    /** Set the changedTimeStamp for the team. */
    public static void markTeamChangedById(Realm r, String teamId) {
        markTeamChanged(getTeam(r, teamId));
    }

    public static RealmQuery<Lineup> queryLineups(Realm r, String teamId) {
        RealmQuery<Lineup> equery = r.where(Lineup.class);
        equery.equalTo("teamId", teamId);
        return equery;
    }

    public static RealmQuery<Stream> queryChangedStreams(Realm r, String teamId) {
        // Limit the team's streams to those with a change timestamp.
        RealmQuery<Stream> equery = queryStreams(r, teamId);
        equery.isNotNull("changeTimestamp");
        return equery;
    }

    /** Return an existing editing-dates entry or a new one. */
    public static TeamSaveDates getOrCreateTeamSaveDates(Realm realm, String teamId) {
        // Creates the record when it is missing, so this must run inside a write transaction.
        return findTeamSaveDates(realm, teamId, true);
    }

}
