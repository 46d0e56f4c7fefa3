/*
 * Gathers, from one Realm file, the records a team has changed locally so they can be sent to the
 * server, plus lookups of changed tournament games, changed purchases and active teams and
 * tournaments. Every public query runs through executeQuery, which wraps a Func1 in a Callable
 * that opens a write transaction on the lazily created realm2, commits on success or cancels and
 * logs on failure, and turns a null result into EmptySyncException. Most results are detached with
 * copyFromRealm before the transaction ends. getTeamEntries picks the first non-empty group in a
 * fixed priority order, so each monitorKeys call emits only one kind of record.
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
import com.gc.androidbats.repository.models.basic.Team;
import com.gc.androidbats.repository.models.basic.Tournament;

import app.sync.EmptySyncException;
import app.holder.StreamSchedule;
import app.holder.TeamLineups;
import app.util.ListUtils;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.functions.Func1;

import timber.log.Timber;

/** A datastore backed by a single realm. */
public class TeamRealmStore extends RealmDataStore {

    /**
     * Opened on first use by getRealm and reused by every executeQuery call until releaseResources
     * closes it and sets it back to null, after which the next call reopens it.
     */
    private Realm realm2;

    /**
     * getRealm opens realmConfiguration, a field inherited from RealmDataStore.
     */
    public TeamRealmStore(String realmFileName) {
        super(realmFileName);
    }

    /** The user's main data store already holds this realm open, and an open realm cannot be compacted. */
    @Override
    protected boolean shouldCompact() {
        return false;
    }

    /**
     * Status is matched by its toString() form against statusValue. Returns an empty list, not
     * null, when no player matches.
     */
    private List<String> getPlayerIds(Realm realm, String teamId, Player.Status ballStatus){
        RealmQuery<Player> query = realm.where(Player.class);
        query.equalTo("teamId", teamId);
        query.equalTo("statusValue", ballStatus.toString());
        RealmResults<Player> players= query.findAll();

        List<String> outPlayerIds= new ArrayList<>();
        for (Player player2 : players) {
            outPlayerIds.add(player2.getId());
        }
        return outPlayerIds;
    }

    /**
     * Keeps null ids out of the set, so a game with no away team id adds nothing.
     */
    private void addIfNotNull(String s, Set<String> strings) {
        if (s != null) {
            strings.add(s);
        }
    }

    /**
     * Every lineup of the team, ordered by orderingIndex ascending and detached; no status or
     * change filter is applied.
     */
    private List<Lineup> activeGamesQuery(Realm r, String teamId) {
        RealmQuery<Lineup> lineupQuery = r.where(Lineup.class);
        lineupQuery.equalTo("teamId", teamId);
        return r.copyFromRealm(lineupQuery.findAllSorted("orderingIndex"));
    }

    /**
     * Uses the first of the team's home or away streams that has a changeTimestamp, or returns
     * null when there is none. events holds only that stream's changed events, while ids lists
     * every event id of the stream by sequenceNumber: for events 1 to 5 where only 4 and 5
     * changed, events has two entries and ids has all five.
     */
    private StreamSchedule activePracticesQuery(Realm r, String teamId) {
        RealmQuery<Stream> streamsQuery = RealmModelQueries.queryChangedStreams(r, teamId);
        Stream stream = streamsQuery.findFirst();
        if (stream == null) {
            return null;
        }

        RealmQuery<Event> eventQuery = r.where(Event.class);
        eventQuery.equalTo("streamId", stream.getId());
        eventQuery.isNotNull("changeTimestamp");
        RealmResults<Event> events = eventQuery.findAll();
        List<String> ids = ListUtils.map(RealmModelQueries.getStreamEvents(r, stream.getId()), event -> event.getId());
        StreamSchedule ret = new StreamSchedule( r.copyFromRealm(stream), r.copyFromRealm(events), ids);
        return ret;
    }

    /**
     * Related teams are those whose owningTeamId is teamId plus the opponents in the team's games
     * and streams on either side. The HashSet drops repeats, so an opponent met in three games
     * appears once.
     */
    private Collection<String> findTeamUsers(Realm r, String teamId) {
        Set<String> teamsToSync = new HashSet<>();
        RealmQuery<Team> ownedQuery = r.where(Team.class);
        ownedQuery.equalTo("owningTeamId", teamId);
        for (Team team : ownedQuery.findAll()) {
            teamsToSync.add(team.getId());
        }
        RealmQuery<Game> homeGameQuery = r.where(Game.class);
        homeGameQuery.equalTo("homeTeamId", teamId);
        for (Game game : homeGameQuery.findAll()) {
            addIfNotNull(game.getAwayTeamId(), teamsToSync);
        }
        RealmQuery<Game> awayGameQuery = r.where(Game.class);
        awayGameQuery.equalTo("awayTeamId", teamId);
        for (Game game : awayGameQuery.findAll()) {
            addIfNotNull(game.getHomeTeamId(), teamsToSync);
        }
        RealmQuery<Stream> homeScrimQuery = r.where(Stream.class);
        homeScrimQuery.equalTo("homeTeamId", teamId);
        for (Stream stream : homeScrimQuery.findAll()) {
            addIfNotNull(stream.getAwayTeamId(), teamsToSync);
        }
        RealmQuery<Stream> awayScrimQuery = r.where(Stream.class);
        awayScrimQuery.equalTo("awayTeamId", teamId);
        for (Stream stream : awayScrimQuery.findAll()) {
            addIfNotNull(stream.getHomeTeamId(), teamsToSync);
        }
        return teamsToSync;
    }

    /**
     * Changed games where the team plays home or away; the group makes the changeTimestamp filter
     * apply to both sides. It returns null rather than an empty list so getTeamEntries can move
     * on.
     */
    private List<Game> getTeamGames(Realm r, String teamId) {
        RealmQuery<Game> queryGames = r.where(Game.class);
        queryGames.beginGroup();
        queryGames.equalTo("homeTeamId", teamId);
        queryGames.or();
        queryGames.equalTo("awayTeamId", teamId);
        queryGames.endGroup();
        queryGames.isNotNull("changeTimestamp");
        RealmResults<Game> games = queryGames.findAll();
        return (games.size() > 0) ? r.copyFromRealm(games) : null;
    }

    /**
     * The NewSeasonLink whose id equals the team id, detached, or null.
     */
    private NewSeasonLink getNewSeasonLink(Realm r, String teamId) {
        RealmQuery<NewSeasonLink> linkQuery = r.where(NewSeasonLink.class);
        linkQuery.equalTo("id", teamId);
        NewSeasonLink link = linkQuery.findFirst();
        return ((link != null) ? r.copyFromRealm(link) : null);
    }

    /** Returns the first group of locally changed records for the team with id, teamId,
      * that should be sent to the server, or null if there are none. */
    private List<SyncItem> getTeamEntries(Realm r, String teamId) {
        // Each stage returns as soon as it finds something, so later groups wait until a later
        // call finds the earlier group's changeTimestamp cleared, as SyncUtils.markServerSynced
        // does. The order is: own players, the team with its roster, its new-season link, related
        // teams' players, related teams, games, practices, and then one stream.
        List<Player> changedPlayers = getTeamPlayers(r, teamId);
        if (changedPlayers != null) {
            return ListUtils.map(changedPlayers, SyncItem::ofPlayer);
        }

        TeamLineups team = getTeamWithRoster(r, teamId);
        if (team != null) {
            return Collections.singletonList(SyncItem.ofTeam(team));
        }

        NewSeasonLink newSeasonLink = getNewSeasonLink(r, teamId);
        // Reached only when the team record is unchanged; otherwise getTeamWithRoster has already
        // flagged the link on the TeamLineups.
        if (newSeasonLink != null) {
            return Collections.singletonList(SyncItem.ofNewSeasonLink(newSeasonLink));
        }

        // Then the changed players of related teams.
        List<Player> changed = getChangedPlayers(r, teamId);
        if (changed != null) {
            return ListUtils.map(changed, SyncItem::ofPlayer);
        }

        // Then the changed related teams, with their rosters and lineups.
        List<TeamLineups> lineups = getTeamLineupEntries(r, teamId);
        if (lineups != null) {
            return ListUtils.map(lineups, SyncItem::ofTeam);
        }

        // Games come before practices.
        List<Game> games = getTeamGames(r, teamId);
        if (games != null) {
            // Tournament games are dropped. If every changed game is a tournament game, the output
            // is empty and the search goes on to practices; for example, three changed games with
            // two in a tournament yield one SyncItem.
            List<SyncItem> output = ListUtils.map(ListUtils.filter(games, game -> !game.isTournament()), SyncItem::ofGame);
            if (output != null && !output.isEmpty()) {
                return output;
            }
        }

        List<Practice> practices = getChangedPractices(r, teamId);
        if (practices != null) {
            return ListUtils.map(practices, SyncItem::ofPractice);
        }

        StreamSchedule streamSchedule = activePracticesQuery(r, teamId);
        if (streamSchedule != null) {
            return Collections.singletonList(SyncItem.ofStreamAndEvents(streamSchedule));
        }

        // Nothing left to send.
        return null;
    }

    /**
     * Changed players of every related team, merged into one detached list; returns null when none
     * changed.
     */
    private List<Player> getChangedPlayers(Realm r, String teamId) {
        Collection<String> teamsToSync = findTeamUsers(r, teamId);
        ArrayList<Player> output = new ArrayList<>();
        for (String newTeamId : teamsToSync) {
            RealmQuery<Player> playerQuery = r.where(Player.class);
            playerQuery.equalTo("teamId", newTeamId);
            playerQuery.isNotNull("changeTimestamp");
            output.addAll(r.copyFromRealm(playerQuery.findAll()));
        }
        if (output.size() > 0) {
            return output;
        }
        return null;
    }

    /** Runs the given action on this store's realm inside a transaction and
      * emits its result.
      */
    private <T> Observable<T> executeQuery(Func1<Realm, T> action) {
        return runAsync(toCallable(action));
    }

    private List<TeamLineups> getTeamLineupEntries(Realm r, String teamId) {
        Collection<String> ids = findTeamUsers(r, teamId);
        if (ids.size() == 0) {
            // No related teams, so there is nothing to send.
            return null;
        } else {
            RealmQuery<Team> query = r.where(Team.class);
            // in() matches any id in the array, and the size check above returns null before an
            // empty array can reach it.
            query.in("id", ids.toArray(new String[ids.size()]));
            query.isNotNull("changeTimestamp");
            RealmResults<Team> teams = query.findAll();
            if (teams.size() > 0) {
                // There were changed teams in the set of users that we have.
                // Let's convert this list to a TeamLineup.
                List<TeamLineups> lineups = new ArrayList<>();
                for (Team newTeam : r.copyFromRealm(teams)) {
                    // For every team, aggregate a list of active players, a
                    // list of deleted players and a list of lineups.
                    String id2 = newTeam.getId();
                    List<String> activePlayerIds = getPlayerIds(r, id2, Player.Status.ACTIVE);
                    List<String> deletedPlayerIds = getPlayerIds(r, id2, Player.Status.DELETED);
                    List<Lineup> activeLineups = activeGamesQuery(r, id2);
                    lineups.add(new TeamLineups(newTeam, activePlayerIds, deletedPlayerIds, activeLineups));
                }
                return lineups;
            }
            else {
                return null;
            }
        }
    }

    /**
     * Each command runs on the shared realm from getRealm. An exception cancels the transaction
     * and is logged, not rethrown, which leaves out null, so a failing command and one returning
     * null both end in EmptySyncException. Commands with nothing to report must return a non-null
     * value, as deleteEvents does.
     */
    private <T> Callable<T> toCallable(Func1<Realm, T> command) {
        return () -> {
            Realm realm1 = getRealm();
            realm1.beginTransaction();
            T out = null;
            try {
                out = command.call(realm1);
                realm1.commitTransaction();
            } catch (Exception ex) {
                realm1.cancelTransaction();
                Timber.e(ex);
            }
            if (out == null) {
                // A missing result is reported as an error.
                throw new EmptySyncException();
            }
            return out;
        };
    }

    /**
     * The team's own players that have a changeTimestamp, detached; returns null when there are
     * none.
     */
    private List<Player> getTeamPlayers(Realm r, String teamId) {
        RealmQuery<Player> query = r.where(Player.class);
        query.equalTo("teamId", teamId);
        query.isNotNull("changeTimestamp");
        RealmResults<Player> results= query.findAll();
        return (results.size() > 0) ? r.copyFromRealm(results) : null;
    }

    private List<Practice> getChangedPractices(Realm r, String teamId) {
        RealmQuery<Practice> practiceQuery = r.where(Practice.class);
        practiceQuery.equalTo("teamId", teamId);
        practiceQuery.isNotNull("changeTimestamp");
        RealmResults<Practice> practices = practiceQuery.findAll();
        return (practices.size() > 0) ? r.copyFromRealm(practices) : null;
    }

    /**
     * Returns null unless the team record itself has a changeTimestamp. The last constructor
     * argument is Boolean.TRUE when a NewSeasonLink exists for the team, and null rather than
     * false otherwise.
     */
    private TeamLineups getTeamWithRoster(Realm r, String teamId) {
        NewSeasonLink newSeasonLink = getNewSeasonLink(r, teamId);
        RealmQuery<Team> teamQuery = r.where(Team.class);
        teamQuery.equalTo("id", teamId);
        teamQuery.isNotNull("changeTimestamp");
        Team team = teamQuery.findFirst();

        TeamLineups out = null;
        if (team != null) {
            List<String> activeIds = getPlayerIds(r, teamId, Player.Status.ACTIVE);
            List<String> deletedIds = getPlayerIds(r, teamId, Player.Status.DELETED);
            List<Lineup> lineups = activeGamesQuery(r, teamId);
            out= new TeamLineups(r.copyFromRealm(team), activeIds, deletedIds, lineups, (newSeasonLink != null) ? Boolean.TRUE : null);
        }
        return out;
    }

    @Override
    protected void releaseResources() {
        super.releaseResources();
        // Runs after the superclass releases its own resources; clearing the field lets getRealm
        // open a fresh instance later.
        if (realm2 != null) {
            realm2.close();
            realm2 = null;
        }
    }

    private Realm getRealm() {
        if (realm2 == null) {
            realm2 = Realm.getInstance(realmConfiguration);
        }
        return realm2;
    }

    /**
     * Writes an in-app billing log entry (RealmDataStore.clearTeam stores the IabLog).
     */
    public void log(String message) {
        clearTeam(message);
    }

    /** Emits the team's pending local changes as sync items. */
    public Observable<SyncItem> monitorKeys(String teamId) {
        // When nothing is pending, getTeamEntries returns null and toCallable raises
        // EmptySyncException, so subscribers see an error instead of an empty stream; otherwise
        // flatMap emits each SyncItem of the chosen group.
        return executeQuery(r -> {
            return getTeamEntries(r, teamId);
        }).flatMap(Observable::from);
    }

    /** Return the changed games that occur under a tournament with id, tournamentId. */
    public Observable<List<Game>> realmFileName(String tournamentId) {
        return executeQuery(r -> {
            RealmQuery<Game> query = r.where(Game.class);
            query.equalTo("tournamentId", tournamentId);
            query.isNotNull("changeTimestamp");
            RealmResults<Game> results = query.findAll();
            // An empty list instead of null lets a tournament with no changed games complete
            // normally rather than fail with EmptySyncException.
            return (results.size() > 0) ? r.copyFromRealm(results) : Collections.<Game>emptyList();
        });
    }

    /** Mark the events with IDs in the list of IDs provided as synced with the server. */
    public Observable<Void> deleteEvents(List<String> values) {
        return executeQuery(r -> {
            // Each matching event gets a syncTimestamp and a cleared changeTimestamp inside the
            // transaction; ids with no stored event are skipped.
            String[] valueArray = values.toArray(new String[values.size()]);
            RealmQuery<Event> eventQuery = r.where(Event.class);
            eventQuery.in("id", valueArray);
            for (Event event : eventQuery.findAll()) {
                SyncUtils.markServerSynced(event);
            }
            // A non-null placeholder keeps toCallable from raising EmptySyncException, and the map
            // then turns it into a null Void.
            return new Object();
        }).map(any -> (Void) null);
    }

    /** Return an observable of the changed IAB purchases in the realm. */
    public Observable<List<IabPurchase>> currentRealmFileName() {
        return executeQuery(r -> {
            RealmQuery<IabPurchase> query = r.where(IabPurchase.class);
            query.isNotNull("changeTimestamp");
            return r.copyFromRealm(query.findAll());
        });
    }

    /** Return all active teams. */
    public Observable<List<Team>> openRealm() {
        return executeQuery(r -> {
            RealmQuery<Team> query = r.where(Team.class);
            // Only teams whose statusValue equals ACTIVE.name(), returned as detached copies.
            query.equalTo("statusValue", Team.Status.ACTIVE.name());
            return r.copyFromRealm(query.findAll());
        });
    }

    /** Return all active tournaments. */
    public Observable<List<Tournament>> realmFileSize() {
        return executeQuery(r -> {
            RealmQuery<Tournament> query = r.where(Tournament.class);
            query.equalTo("statusValue", Tournament.Status.ACTIVE.toString());
            return r.copyFromRealm(query.findAll());
        });
    }

}
