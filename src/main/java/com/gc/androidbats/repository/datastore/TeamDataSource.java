/*
 * Declares the reactive contract for reading and writing team data: teams, players, games,
 * practices, lineups, streams and events, user roles, RSVPs, announcements, community users and
 * purchases. Reads and writes return RxJava Observables or Completables, with Observable<Void>
 * used where only completion or failure matters. A few members such as isConnected,
 * removeTeamData, clearTeam and tearDown run synchronously. Save methods that take a SaveMode use
 * the same type that RealmModelQueries hands to SyncUtils when it decides whether a write is
 * allowed.
 */
package com.gc.androidbats.repository.datastore;

import com.gc.androidbats.repository.models.basic.Event;
import com.gc.androidbats.repository.models.basic.Game;
import com.gc.androidbats.repository.models.basic.IabPurchase;
import com.gc.androidbats.repository.models.basic.Lineup;
import com.gc.androidbats.repository.models.basic.NewSeasonLink;
import com.gc.androidbats.repository.models.basic.Player;
import com.gc.androidbats.repository.models.basic.Practice;
import com.gc.androidbats.repository.models.basic.Stream;
import com.gc.androidbats.repository.models.basic.StreamState;
import com.gc.androidbats.repository.models.basic.Team;
import com.gc.androidbats.repository.models.basic.TeamAnnouncement;
import com.gc.androidbats.repository.models.basic.TeamCommunityUser;
import com.gc.androidbats.repository.models.basic.TeamEventRSVP;
import com.gc.androidbats.repository.models.basic.Tournament;
import com.gc.androidbats.repository.models.basic.User;
import com.gc.androidbats.repository.models.basic.UserAssociationRequest;
import com.gc.androidbats.repository.models.basic.UserRole;

import app.holder.RosterAnalyzer;
import app.holder.TeamSaveInfo;

import java.io.File;
import java.util.List;

import rx.Observable;
import rx.Completable;

/** A data source for team data. */
public interface TeamDataSource {

    /**
     * Answered synchronously, unlike the Observable-returning checks that follow.
     */
    boolean isConnected();

    Observable<Boolean> isTeamLocked(String teamId);

    Observable<Boolean> isTeamSynced(String teamId);

    Observable<List<Player>> getPlayers(String teamId);

    Observable<List<Player>> getActivePlayers(String teamId);

    /**
     * The Void result carries no data, so subscribers react only to completion or error.
     */
    Observable<Void> savePlayer(Player player, SaveMode saveMode);

    Observable<List<Practice>> getPractices(String teamId);

    Observable<Void> savePractice(Practice practice, SaveMode saveMode);

    /**
     * Takes the whole batch with one request id, team id and save mode rather than one call per
     * practice.
     */
    Observable<Void> savePractices(List<Practice> practices, String requestId, String teamId, SaveMode saveMode);

    Observable<List<Game>> getGames(String teamId);

    Observable<Game> getGame(String gameId);

    Observable<Void> saveGame(Game game, SaveMode saveMode);

    Observable<Team> getTeam(String teamId);

    Observable<List<Lineup>> getLineups(String teamId);

    Observable<List<Event>> getEvents(String streamId);

    Observable<Void> saveUserRole(UserRole userRole);

    Observable<Void> saveTeam(Team team, SaveMode saveMode);

    Observable<List<Stream>> getStreams(String teamId);

    Observable<StreamState> getStreamState(String streamId);

    Observable<Void> saveStreamState(StreamState streamState);

    /**
     * The RosterAnalyzer bundles a team, its home and away rosters and its lineups, which are the
     * fields RealmModelQueries.saveLineupBundle reads.
     */
    Observable<Void> saveLineupBundle(RosterAnalyzer lineupsSet, SaveMode saveMode);

    Observable<Boolean> isUserMember(String userNfaId);

    Observable<List<UserRole>> getUserRoles();

    Observable<Void> saveUser(User user);

    /**
     * Returns nothing and runs synchronously, so callers get no completion signal.
     */
    void removeTeamData(String teamId);

    Observable<Void> saveLineupList(String teamId, List<Lineup> lineups);

    /**
     * Saves games and lineup bundles together under one save mode, with the request and user ids
     * passed alongside.
     */
    Observable<Void> saveGamesAndLineups(List<Game> toNfaGames,
                                         List<RosterAnalyzer> lineupsToSave,
                                         String ctxRequestId,
                                         String ctxUserNfaId,
                                         SaveMode saveMode);

    /**
     * Takes a list of team ids and returns nothing, so callers get no completion signal.
     */
    void deleteTeams(List<String> oldTeams);

    Observable<Void> saveStream(Stream stream, SaveMode upsertSaveMode);

    /**
     * Takes a stream together with its events under a single save mode.
     */
    Observable<Void> saveStreamWithEvents(Stream stream, List<Event> events, SaveMode upsertSaveMode);

    Observable<Void> saveAnnouncements(List<TeamAnnouncement> toNfaAnnouncements,
                                       String ctxRequestId,
                                       String ctxUserNfaId);

    Observable<List<Team>> getTeams(String userId);

    Observable<Void> saveNewSeasonLink(NewSeasonLink newSeasonLink);

    void clearTeam(String teamId);

    void tearDown();

    Observable<File> getDatabaseFile();

    Observable<List<UserAssociationRequest>> getAssociationRequests(String teamId);

    Observable<Void> saveAssociationRequest(String teamId, UserAssociationRequest request);

    Observable<Void> deleteAssociationRequest(String teamId, UserAssociationRequest request);

    Observable<Boolean> hasPendingWork();

    /**
     * A Completable, so the caller gets completion or an error but no value.
     */
    Completable saveEventRsvp(String eventId, TeamEventRSVP rsvp);

    Observable<List<TeamEventRSVP>> getRsvps(String eventId);

    Observable<TeamEventRSVP> getRsvp(String rsvpId);

    /**
     * Saves a batch of RSVPs for one event, keyed by both the event id and extId.
     */
    Completable saveEventRsvps(String eventId, String extId, List<TeamEventRSVP> playerRsvps);

    Observable<Void> saveUserRoles(List<UserRole> userRoles2);

    Observable<Boolean> observeSyncing();

    /**
     * The Action1 receives a Team; the returned Observable<Void> carries no data of its own.
     */
    Observable<Void> observeTeamUpdate(String teamId, rx.functions.Action1<Team> teamAdded);

    /**
     * Takes several team ids and emits them summarised in one list of TeamSaveInfo.
     */
    Observable<List<TeamSaveInfo>> getTeamSummaries(List<String> ownedTeamIds);

    void deleteOldRadioLogs();

    Observable<Boolean> isLoggedIn();

    Observable<List<String>> getTeamIds();


    void removeUser(String id);

    Observable<List<IabPurchase>> getIabPurchases();

    /**
     * Like the RSVP saves it returns a Completable, but it also takes a SaveMode.
     */
    Completable saveIabPurchase(IabPurchase iabPurchase, SaveMode localSaveMode);
    Observable<Void> saveCommunityUsers(String teamId, List<TeamCommunityUser> teamCommunityUsers);

    Observable<List<TeamAnnouncement>> getAnnouncements(String teamId);

    Observable<Void> saveTournament(Tournament tournament, SaveMode saveMode);
    Observable<Tournament> getTournament(String tournamentId);
    Observable<Boolean> isTournamentDeleted(String id);
    Observable<Boolean> isGameDeleted(String gameId);
    Observable<Boolean> isEventSaved(String eventId);
    Observable<NewSeasonLink> getNewSeasonLinkFor(String newTeamId);
    Observable<Boolean> isTeamOwner(String teamId);
    Observable<Boolean> isTeamDeleted(String teamId);
    Observable<Boolean> isUserAdmin(String nfaId);
    Observable<Practice> getPractice(String practiceId);
    Observable<UserRole> getUserRole(String teamId);
    Observable<Boolean> isSynced();
    Observable<List<TeamCommunityUser>> getCommunityUsers(String teamId);
    Observable<Boolean> isPlayerDeleted(String playerId);
    Observable<User> getUser(String userId);
    Observable<List<UserRole>> observeUserRoles();
    Observable<Stream> getStream(String streamId);
    Observable<Player> getPlayer(String playerId);
}
