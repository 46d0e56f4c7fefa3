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

import o.Observable;
import o.r.Func1;

import p.a.a;

/** A datastore backed by a single realm. */
public class TeamRealmStore extends RealmDataStore {

    /**
     * Opened lazily by getRealm and reused by every query; only releaseResources closes it.
     */
    private Realm realm2;

    public TeamRealmStore(String realmFileName) {
        super(realmFileName);
    }

    private List<String> getPlayerIds(Realm realm, String teamId, Player.Status ballStatus){
        RealmQuery<Player> query = realm.b(Player.class);
        query.a("teamId", teamId);
        query.a("statusValue", ballStatus.toString());
        RealmResults<Player> players= query.c();

        List<String> outPlayerIds= new ArrayList<>();
        for (Player player2 : players) {
            outPlayerIds.add(player2.getId());
        }
        return outPlayerIds;
    }

    private void addIfNotNull(String s, Set<String> strings) {
        if (s != null) {
            strings.add(s);
        }
    }

    private List<Lineup> activeGamesQuery(Realm r, String teamId) {
        RealmQuery<Lineup> lineupQuery = r.b(Lineup.class);
        lineupQuery.a("teamId", teamId);
        // Lineups sorted by orderingIndex, copied out of the realm so they stay usable after the
        // transaction ends.
        return r.c(lineupQuery.a("orderingIndex"));
    }

    private StreamSchedule activePracticesQuery(Realm r, String teamId) {
        // Only the first of the team's changed streams is sent per call; the others wait for later
        // calls.
        RealmQuery<Stream> streamsQuery = RealmModelQueries.queryChangedStreams(r, teamId);
        Stream stream = streamsQuery.d();
        if (stream == null) {
            return null;
        }

        RealmQuery<Event> eventQuery = r.b(Event.class);
        eventQuery.a("streamId", stream.getId());
        // Only the stream's changed events are copied, while ids lists every event of the stream
        // in sequence order.
        eventQuery.c("changeTimestamp");
        RealmResults<Event> events = eventQuery.c();
        List<String> ids = ListUtils.map(RealmModelQueries.getStreamEvents(r, stream.getId()), event -> event.getId());
        StreamSchedule ret = new StreamSchedule( r.a(stream), r.c(events), ids);
        return ret;
    }

    /**
     * Collects ids of teams linked to teamId: teams it owns and opponents in its games and
     * scrimmage streams. A Set drops duplicate opponents; null opponent ids are skipped.
     */
    private Collection<String> findTeamUsers(Realm r, String teamId) {
        Set<String> teamsToSync = new HashSet<>();
        RealmQuery<Team> ownedQuery = r.b(Team.class);
        ownedQuery.a("owningTeamId", teamId);
        for (Team team : ownedQuery.c()) {
            teamsToSync.add(team.getId());
        }
        RealmQuery<Game> homeGameQuery = r.b(Game.class);
        homeGameQuery.a("homeTeamId", teamId);
        for (Game game : homeGameQuery.c()) {
            addIfNotNull(game.getAwayTeamId(), teamsToSync);
        }
        RealmQuery<Game> awayGameQuery = r.b(Game.class);
        awayGameQuery.a("awayTeamId", teamId);
        for (Game game : awayGameQuery.c()) {
            addIfNotNull(game.getHomeTeamId(), teamsToSync);
        }
        RealmQuery<Stream> homeScrimQuery = r.b(Stream.class);
        homeScrimQuery.a("homeTeamId", teamId);
        for (Stream stream : homeScrimQuery.c()) {
            addIfNotNull(stream.getAwayTeamId(), teamsToSync);
        }
        RealmQuery<Stream> awayScrimQuery = r.b(Stream.class);
        awayScrimQuery.a("awayTeamId", teamId);
        for (Stream stream : awayScrimQuery.c()) {
            addIfNotNull(stream.getHomeTeamId(), teamsToSync);
        }
        return teamsToSync;
    }

    private List<Game> getTeamGames(Realm r, String teamId) {
        RealmQuery<Game> queryGames = r.b(Game.class);
        // Groups the two team conditions so the result is (home OR away) AND changed.
        queryGames.a();
        queryGames.a("homeTeamId", teamId);
        queryGames.g();
        queryGames.a("awayTeamId", teamId);
        queryGames.b();
        queryGames.c("changeTimestamp");
        RealmResults<Game> games = queryGames.c();
        // Null rather than an empty list, so getTeamEntries can fall through to the next category.
        return (games.size() > 0) ? r.c(games) : null;
    }

    private NewSeasonLink getNewSeasonLink(Realm r, String teamId) {
        RealmQuery<NewSeasonLink> linkQuery = r.b(NewSeasonLink.class);
        linkQuery.a("id", teamId);
        NewSeasonLink link = linkQuery.d();
        return ((link != null) ? r.a(link) : null);
    }

    /** Returns the first group of locally changed records for the team with id, teamId,
      * that should be sent to the server, or null if there are none. */
    private List<SyncItem> getTeamEntries(Realm r, String teamId) {
        List<Player> changedPlayers = getTeamPlayers(r, teamId);
        if (changedPlayers != null) {
            return ListUtils.map(changedPlayers, SyncItem::ofPlayer);
        }

        TeamLineups team = getTeamWithRoster(r, teamId);
        if (team != null) {
            return Collections.singletonList(SyncItem.ofTeam(team));
        }

        NewSeasonLink newSeasonLink = getNewSeasonLink(r, teamId);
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
            // Tournament games are skipped here; realmFileName returns them by tournament id.
            List<SyncItem> output = ListUtils.map(ListUtils.filter(games, game -> !game.isTournament()), SyncItem::ofGame);
            if (output != null) {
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

    private List<Player> getChangedPlayers(Realm r, String teamId) {
        Collection<String> teamsToSync = findTeamUsers(r, teamId);
        ArrayList<Player> output = new ArrayList<>();
        // One query per related team; with no related teams the result is null.
        for (String newTeamId : teamsToSync) {
            RealmQuery<Player> playerQuery = r.b(Player.class);
            playerQuery.a("teamId", newTeamId);
            playerQuery.c("changeTimestamp");
            output.addAll(r.c(playerQuery.c()));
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
            RealmQuery<Team> query = r.b(Team.class);
            // Matches any id in the set; the size check above keeps this array from being empty.
            query.a("id", ids.toArray(new String[ids.size()]));
            query.c("changeTimestamp");
            RealmResults<Team> teams = query.c();
            if (teams.size() > 0) {
                // There were changed teams in the set of users that we have.
                // Let's convert this list to a TeamLineup.
                List<TeamLineups> lineups = new ArrayList<>();
                for (Team newTeam : r.c(teams)) {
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
     * Wraps the action in a transaction on the shared realm. On failure the transaction is
     * cancelled and the error only logged, so the caller then sees EmptySyncException rather than
     * the original error.
     */
    private <T> Callable<T> toCallable(Func1<Realm, T> command) {
        return () -> {
            Realm realm1 = getRealm();
            realm1.a();
            T out = null;
            try {
                out = command.call(realm1);
                realm1.f();
            } catch (Exception ex) {
                realm1.b();
                a.b(ex);
            }
            // Actions return null to mean "nothing to sync", so a null result ends the stream with
            // EmptySyncException.
            if (out == null) {
                // A missing result is reported as an error.
                throw new EmptySyncException();
            }
            return out;
        };
    }

    private List<Player> getTeamPlayers(Realm r, String teamId) {
        RealmQuery<Player> query = r.b(Player.class);
        query.a("teamId", teamId);
        query.c("changeTimestamp");
        RealmResults<Player> results= query.c();
        return (results.size() > 0) ? r.c(results) : null;
    }

    private List<Practice> getChangedPractices(Realm r, String teamId) {
        RealmQuery<Practice> practiceQuery = r.b(Practice.class);
        practiceQuery.a("teamId", teamId);
        practiceQuery.c("changeTimestamp");
        RealmResults<Practice> practices = practiceQuery.c();
        return (practices.size() > 0) ? r.c(practices) : null;
    }

    private TeamLineups getTeamWithRoster(Realm r, String teamId) {
        // Looked up before the team so the roster can flag that a new-season link exists; TRUE
        // when present, else null.
        NewSeasonLink newSeasonLink = getNewSeasonLink(r, teamId);
        RealmQuery<Team> teamQuery = r.b(Team.class);
        teamQuery.a("id", teamId);
        teamQuery.c("changeTimestamp");
        Team team = teamQuery.d();

        TeamLineups out = null;
        if (team != null) {
            List<String> activeIds = getPlayerIds(r, teamId, Player.Status.ACTIVE);
            List<String> deletedIds = getPlayerIds(r, teamId, Player.Status.DELETED);
            List<Lineup> lineups = activeGamesQuery(r, teamId);
            out= new TeamLineups(r.a(team), activeIds, deletedIds, lineups, (newSeasonLink != null) ? Boolean.TRUE : null);
        }
        return out;
    }

    /**
     * Closes the lazily opened realm as well, so the next query opens a fresh one.
     */
    @Override
    protected void releaseResources() {
        super.releaseResources();
        if (realm2 != null) {
            realm2.close();
            realm2 = null;
        }
    }

    private Realm getRealm() {
        if (realm2 == null) {
            realm2 = Realm.d(realmConfiguration);
        }
        return realm2;
    }

    /** Emits the team's pending local changes as sync items. */
    public Observable<SyncItem> monitorKeys(String teamId) {
        // Emits the items of one batch; the stream ends in an error when nothing is pending.
        return executeQuery(r -> {
            return getTeamEntries(r, teamId);
        }).flatMap(Observable::from);
    }

    /** Return the changed games that occur under a tournament with id, tournamentId. */
    public Observable<List<Game>> realmFileName(String tournamentId) {
        return executeQuery(r -> {
            RealmQuery<Game> query = r.b(Game.class);
            query.a("tournamentId", tournamentId);
            query.c("changeTimestamp");
            RealmResults<Game> results = query.c();
            // An empty list rather than null, so having no changed games is not an error here.
            return (results.size() > 0) ? r.c(results) : Collections.<Game>emptyList();
        });
    }

    /** Mark the events with IDs in the list of IDs provided as synced with the server. */
    public Observable<Void> deleteEvents(List<String> values) {
        return executeQuery(r -> {
            String[] valueArray = values.toArray(new String[values.size()]);
            RealmQuery<Event> eventQuery = r.b(Event.class);
            eventQuery.a("id", valueArray);
            for (Event event : eventQuery.c()) {
                SyncUtils.markServerSynced(event);
            }
            // Any non-null value, because a null result would become EmptySyncException.
            return new Object();
        }).map(any -> (Void) null);
    }

    /** Return an observable of the changed IAB purchases in the realm. */
    public Observable<List<IabPurchase>> currentRealmFileName() {
        return executeQuery(r -> {
            RealmQuery<IabPurchase> query = r.b(IabPurchase.class);
            query.c("changeTimestamp");
            return r.c(query.c());
        });
    }

    /** Return all active teams. */
    public Observable<List<Team>> openRealm() {
        return executeQuery(r -> {
            RealmQuery<Team> query = r.b(Team.class);
            query.a("statusValue", Team.Status.ACTIVE.name());
            return r.c(query.c());
        });
    }

    /** Return all active tournaments. */
    public Observable<List<Tournament>> realmFileSize() {
        return executeQuery(r -> {
            RealmQuery<Tournament> query = r.b(Tournament.class);
            query.a("statusValue", Tournament.Status.ACTIVE.toString());
            return r.c(query.c());
        });
    }

}
