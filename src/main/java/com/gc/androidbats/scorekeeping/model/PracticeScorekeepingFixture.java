/*
 * Builds a self-contained practice game: an in-memory datastore wrapped in a TeamRepository, a
 * home and an away team, a game, a stream and one lineup per team, then saves all of it and emits
 * the fixture. constructFixture resets the static player counter and waits for the datastore's
 * realm-file observable to finish. It then builds the entities, merges every save into one stream
 * and maps its completion to the fixture. Player ids come from that shared counter, so they are
 * numbered in creation order. The repository's network side is a stub that serves player
 * spray-chart stats from a bundled raw JSON resource and defers to its parent class for everything
 * else.
 */
package com.gc.androidbats.scorekeeping.model;

import android.content.Context;

import com.gc.android.R;
import com.gc.androidbats.core.models.enums.AgeGroup;
import com.gc.androidbats.core.models.enums.Sport;
import com.gc.androidbats.core.network.models.responses.PlayerStatsResponse;
import com.gc.androidbats.repository.datastore.InMemoryDatastore;
import com.gc.androidbats.repository.models.basic.Game;
import com.gc.androidbats.repository.models.basic.Lineup;
import com.gc.androidbats.repository.models.basic.Player;
import com.gc.androidbats.repository.models.basic.Stream;
import com.gc.androidbats.repository.models.basic.Team;
import com.gc.androidbats.repository.models.basic.User;
import com.gc.androidbats.teammanagement.ui.teamhome.roster.stats.RosterStatsMapper;
import com.gc.sabertooth.baseball.models.enums.Position;

import app.game.sync.TeamRepository;
import app.network.wiring.UnsupportedRemoteApi;
import app.convert.SeasonUtils;
import app.holder.StatTableSource;
import app.util.DateTimeUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

public class PracticeScorekeepingFixture {
    public static final String TAG = PracticeScorekeepingFixture.class.getSimpleName();
    public static final String GAME_ID = "practiceScorekeepingGameId";
    public static final String HOME_ID = "practiceScorekeepingHomeId";
    public static final String AWAY_ID = "practiceScorekeepingAwayId";
    public static final String DEVICE_ID = "practiceScorekeepingDeviceId";

    public static final String STREAM_ID = "practiceScorekeepingStreamId";
    public static final String SCORER_ID = "practiceScorekeepingScorerId";
    public static final String PLAYER_ID_BASE = "practiceScorekeepingPlayerId";

    public static final AgeGroup AGE_GROUP = AgeGroup.YOUTH;
    /**
     * Read and incremented only by nextPlayerId and reset to zero by constructFixture, so each
     * fixture's players get ids counting up from zero.
     */
    public static int numPlayers = 0;

    public final Stream stream;
    public final Game game;
    public final Team homeTeam;
    public final Team awayTeam;
    public final TeamRepository repository;
    public final Lineup homeLineup;
    public final Lineup awayLineup;

    private PracticeScorekeepingFixture(Stream stream, Game game, Team homeTeam, Team awayTeam, TeamRepository repository, Lineup homeLineup, Lineup awayLineup) {
        this.stream = stream;
        this.game = game;
        this.homeTeam = homeTeam;
        this.awayTeam = awayTeam;
        this.repository = repository;
        this.homeLineup = homeLineup;
        this.awayLineup = awayLineup;
    }

    /**
     * Emits the fixture once the repository is ready and the teams, game, stream, players and both
     * lineups have been saved. Save errors are passed downstream instead.
     */
    public static Observable<PracticeScorekeepingFixture> constructFixture(final Sport sport, final Context context) {
        // The reset is what makes player ids repeat from one fixture to the next. Home players are
        // created first and take ids 0 to 10; away players take ids 11 to 21.
        numPlayers = 0;
        return createPracticeRepository(context).map(new Func1<TeamRepository, PracticeScorekeepingFixture>() {
            @Override
            public PracticeScorekeepingFixture call(TeamRepository teamRepository) {
                return new PracticeScorekeepingFixture(createStream(sport), createGame(sport), createHomeTeam(sport), createAwayTeam(sport), teamRepository, createHomeLineup(), createAwayLineup());
            }
        }).flatMap(new Func1<PracticeScorekeepingFixture, Observable<PracticeScorekeepingFixture>>() {
            @Override
            public Observable<PracticeScorekeepingFixture> call(final PracticeScorekeepingFixture fixture) {

                // If the merged saves complete with no items, defaultIfEmpty turns that completion
                // into one null, so the map below emits the fixture only after every save has
                // finished. Any item the saves do emit would also be mapped to the fixture.
                return Observable.merge(
                        fixture.repository.saveTeam(fixture.awayTeam),
                        fixture.repository.saveTeam(fixture.homeTeam),
                        fixture.repository.saveGame(fixture.game, null),
                        fixture.repository.saveStream(fixture.stream),
                        populatePlayersAndLineups(fixture.repository, fixture.homeLineup, fixture.awayLineup))
                        .defaultIfEmpty(null)
                        .map(new Func1<Void, PracticeScorekeepingFixture>() {
                            @Override
                            public PracticeScorekeepingFixture call(Void ignored) {
                                return fixture;
                            }
                        });
            }
        });
    }


    private static Lineup createAwayLineup() {
        return new Lineup(AWAY_ID, AWAY_ID);
    }

    private static Team createAwayTeam(Sport sport) {
        // The away team is stored as an opponent. Only the home team gets an age group.
        return new Team(AWAY_ID, "Lions", "Lions", Team.Status.OPPONENT, sport, SeasonUtils.currentSeason().toString());
    }

    private static Game createGame(Sport sport) {
        // An active exhibition game that links the two team ids as home and away, stamped with the
        // current time.
        return new Game(GAME_ID, Game.Status.ACTIVE, sport, HOME_ID, AWAY_ID, DateTimeUtils.getCurrentTimestamp(), 0, null, null, null, Game.Category.EXHIBITION, null, null, null, null, null, null);
    }


    private static Lineup createHomeLineup() {
        return new Lineup(HOME_ID, HOME_ID);
    }

    private static Team createHomeTeam(Sport sport) {
        Team team = new Team(HOME_ID, "Tigers", "Tigers", Team.Status.ACTIVE, sport, SeasonUtils.currentSeason().toString());
        team.setAgeGroup(AGE_GROUP);
        return team;
    }

    private static Player createPlayer(String teamId, String firstName, String lastName, String number, Position position) {
        // The position is stored as a one-element list holding the enum name. addPlayerToLineup
        // parses the first entry back with Position.valueOf.
        return new Player(nextPlayerId(), teamId, Player.Status.ACTIVE, firstName, lastName, number, Arrays.asList(position.name()), null, null, null);
    }

    private static Observable<TeamRepository> createPracticeRepository(final Context context) {
        InMemoryDatastore datastore = new InMemoryDatastore(SCORER_ID, TAG);
        // The repository is built only after this observable finishes. defaultIfEmpty guarantees
        // that the map runs exactly once even when nothing is emitted.
        return datastore.currentRealmFileName().defaultIfEmpty(null).map(new Func1<Void, TeamRepository>() {
            @Override
            public TeamRepository call(Void s) {
                return storedRepository(context, datastore);
            }
        });
    }

    /**
     * A repository on the practice store as it stands. A practice game restarted on a new stream
     * passes a new datastore and skips the wait above, whose transaction empties the store.
     */
    public static TeamRepository storedRepository(Context context, InMemoryDatastore datastore) {
        // The scorer user and device id match those on the stream, which links the repository's
        // identity to the practice stream.
        return new TeamRepository(null,
                datastore, new PracticeNetworkImpl(context),
                DEVICE_ID, new User(SCORER_ID, "email", "fname", "lname", null), null);
    }

    private static Stream createStream(Sport sport) {
        return new Stream(STREAM_ID, null, Game.PlayStatus.NEW, GAME_ID, sport, 4, DEVICE_ID, SCORER_ID, null, null, HOME_ID, AWAY_ID, null, null);
    }

    private static String nextPlayerId() {
        // Returns the id before incrementing. For example, with numPlayers at 3 this returns
        // PLAYER_ID_BASE + "3" and leaves the counter at 4.
        String ret = PLAYER_ID_BASE + numPlayers;
        numPlayers++;
        return ret;
    }

    /**
     * Creates eleven away players and saves each one. The first nine are placed in the lineup as
     * fielders and batters in creation order. The last two are saved to the roster only. All saves
     * are merged, so they run together and the result completes when all have finished.
     */
    public static Observable<Void> populateAwayLineup(TeamRepository repository, Lineup awayLineup) {
        // An empty seed lets every player save be merged in the same way.
        Observable<Void> ret = Observable.empty();

        Player player = createPlayer(AWAY_ID, "Cameron", "Reynolds", "2", Position.SHORT_STOP);
        ret = Observable.merge(ret, repository.savePlayer(player));
        addPlayerToLineup(player, awayLineup);

        player = createPlayer(AWAY_ID, "Parker", "Underwood", "25", Position.SECOND_BASEMAN);
        ret = Observable.merge(ret, repository.savePlayer(player));
        addPlayerToLineup(player, awayLineup);

        player = createPlayer(AWAY_ID, "Kelly", "Parker", "5", Position.FIRST_BASEMAN);
        ret = Observable.merge(ret, repository.savePlayer(player));
        addPlayerToLineup(player, awayLineup);

        player = createPlayer(AWAY_ID, "Chris", "Browning", "8", Position.CENTER_FIELDER);
        ret = Observable.merge(ret, repository.savePlayer(player));
        addPlayerToLineup(player, awayLineup);

        player = createPlayer(AWAY_ID, "Jaime", "Issel", "13", Position.LEFT_FIELDER);
        ret = Observable.merge(ret, repository.savePlayer(player));
        addPlayerToLineup(player, awayLineup);

        player = createPlayer(AWAY_ID, "Gerry", "Wong", "5", Position.THIRD_BASEMAN);
        ret = Observable.merge(ret, repository.savePlayer(player));
        addPlayerToLineup(player, awayLineup);

        player = createPlayer(AWAY_ID, "Whitney", "Vivec", "11", Position.RIGHT_FIELDER);
        ret = Observable.merge(ret, repository.savePlayer(player));
        addPlayerToLineup(player, awayLineup);

        player = createPlayer(AWAY_ID, "Noel", "Masterson", "4", Position.CATCHER);
        ret = Observable.merge(ret, repository.savePlayer(player));
        addPlayerToLineup(player, awayLineup);

        player = createPlayer(AWAY_ID, "Cal", "Santos", "55", Position.PITCHER);
        ret = Observable.merge(ret, repository.savePlayer(player));
        addPlayerToLineup(player, awayLineup);

        // Not passed to addPlayerToLineup, so this player and the next stay on the roster but out
        // of the lineup.
        player = createPlayer(AWAY_ID, "Corey", "Ashton", "21", Position.PITCHER);
        ret = Observable.merge(ret, repository.savePlayer(player));

        player = createPlayer(AWAY_ID, "Adrian", "Roberts", "14", Position.CATCHER);
        ret = Observable.merge(ret, repository.savePlayer(player));

        // The lineup is saved last in the merge. By the time saveLineup is called, the nine
        // addPlayerToLineup calls above have already filled it.
        ret = Observable.merge(ret, repository.saveLineup(awayLineup));

        return ret;
    }

    private static void addPlayerToLineup(Player player, Lineup lineup) {
        // Uses only the player's first position. The batting order follows the order of calls.
        Position position = Position.valueOf(player.getPositions().get(0));
        lineup.addFielder(position, player.getId());
        lineup.appendBatter(player.getId());
    }

    /**
     * Mirrors populateAwayLineup for the home team: nine players in the lineup, two extra roster
     * players, then the lineup save.
     */
    private static Observable<Void> populateHomeLineup(TeamRepository repository, Lineup homeLineup) {
        Observable<Void> ret = Observable.empty();

        Player player = createPlayer(HOME_ID, "Alex", "Jackson", "51", Position.CENTER_FIELDER);
        ret = Observable.merge(ret, repository.savePlayer(player));
        addPlayerToLineup(player, homeLineup);

        player = createPlayer(HOME_ID, "Taylor", "Smith", "2", Position.SHORT_STOP);
        ret = Observable.merge(ret, repository.savePlayer(player));
        addPlayerToLineup(player, homeLineup);

        player = createPlayer(HOME_ID, "Tyler", "Moore", "7", Position.CATCHER);
        ret = Observable.merge(ret, repository.savePlayer(player));
        addPlayerToLineup(player, homeLineup);

        player = createPlayer(HOME_ID, "Dylan", "Thompson", "25", Position.FIRST_BASEMAN);
        ret = Observable.merge(ret, repository.savePlayer(player));
        addPlayerToLineup(player, homeLineup);

        player = createPlayer(HOME_ID, "Devon", "Baxter", "44", Position.LEFT_FIELDER);
        ret = Observable.merge(ret, repository.savePlayer(player));
        addPlayerToLineup(player, homeLineup);

        player = createPlayer(HOME_ID, "Blake", "Hernandez", "32", Position.RIGHT_FIELDER);
        ret = Observable.merge(ret, repository.savePlayer(player));
        addPlayerToLineup(player, homeLineup);

        player = createPlayer(HOME_ID, "Jamie", "Roberts", "20", Position.THIRD_BASEMAN);
        ret = Observable.merge(ret, repository.savePlayer(player));
        addPlayerToLineup(player, homeLineup);

        player = createPlayer(HOME_ID, "Casey", "Yang", "10", Position.SECOND_BASEMAN);
        ret = Observable.merge(ret, repository.savePlayer(player));
        addPlayerToLineup(player, homeLineup);

        player = createPlayer(HOME_ID, "Robin", "Howton", "34", Position.PITCHER);
        ret = Observable.merge(ret, repository.savePlayer(player));
        addPlayerToLineup(player, homeLineup);

        // Roster-only player. This one and the next are never added to the lineup.
        player = createPlayer(HOME_ID, "Andy", "Botts", "40", Position.PITCHER);
        ret = Observable.merge(ret, repository.savePlayer(player));

        player = createPlayer(HOME_ID, "Vic", "Martin", "41", Position.CATCHER);
        ret = Observable.merge(ret, repository.savePlayer(player));

        ret = Observable.merge(ret, repository.saveLineup(homeLineup));

        return ret;
    }

    /**
     * Stores both lineups as they are now, so screens reading them from the repository see the
     * fixture's current batting orders. Waits until both saves are done.
     */
    public void setupForLiniup(Void ignored) {
        // Blocks the calling thread until both saves finish. lastOrDefault(null) returns normally
        // when the merge completes without items, and an error from either save is rethrown here.
        Observable.merge(repository.saveLineup(homeLineup), repository.saveLineup(awayLineup))
                .toBlocking()
                .lastOrDefault(null);
    }

    private static Observable<Void> populatePlayersAndLineups(TeamRepository repository, Lineup homeLineup, Lineup awayLineup) {
        // Home is passed first, so its players are created first and take the lower ids from the
        // counter.
        return Observable.merge(populateHomeLineup(repository, homeLineup),
                populateAwayLineup(repository, awayLineup));
    }

    /**
     * The remote API used by the practice repository. It overrides only getPlayerStats, serving
     * spray-chart data read from a bundled resource.
     */
    private static class PracticeNetworkImpl extends UnsupportedRemoteApi {
        /**
         * Gson target for the resource. The top-level keys home and away each map a player id to
         * that player's stat lists.
         */
        static class SprayCharts {
            @SerializedName("home")
            public Map<String, PlayerStatsResponse.Lists> home;
            @SerializedName("away")
            public Map<String, PlayerStatsResponse.Lists> away;
        }

        private SprayCharts mockSprayChartsData;

        /**
         * Any exception while opening or parsing the resource leaves the data null. In that case
         * getPlayerStats always defers to the parent.
         */
        PracticeNetworkImpl(Context context) {
            SprayCharts result;
            try {
                InputStreamReader reader = new InputStreamReader(context.getResources().openRawResource(R.raw.practice_spray_charts),
                        StandardCharsets.UTF_8);
                result = new Gson().fromJson(reader, SprayCharts.class);
            } catch (Exception e) {
                result = null;
            }

            this.mockSprayChartsData = result;
        }

        /**
         * Picks the home or away section by the fixture's team ids. It returns null for any other
         * team or when no data was loaded. A null teamId makes the string switch throw
         * NullPointerException.
         */
        private Map<String, PlayerStatsResponse.Lists> getLists(String teamId) {
            if (this.mockSprayChartsData == null) {
                return null;
            }

            switch (teamId) {
                case HOME_ID:
                    return mockSprayChartsData.home;
                case AWAY_ID:
                    return mockSprayChartsData.away;
                default:
            }

            return null;
        }

        @Override
        public Observable<StatTableSource> getPlayerStats(String teamId, String playerId) {
            Map<String, PlayerStatsResponse.Lists> lists = getLists(teamId);
            // Unknown teams and a missing resource use the inherited behaviour.
            if (lists == null) {
                return super.getPlayerStats(teamId, playerId);
            }

            // A player id absent from the section yields null, which is passed on to the mapper as
            // it is.
            PlayerStatsResponse.Lists listCounters = lists.get(playerId);

            // Only the last argument carries data from the file. The stat map is always empty.
            return Observable.just(new StatTableSource(
                    playerId,
                    null,
                    Collections.emptyMap(),
                    RosterStatsMapper.toBipsByCategory(listCounters)));
        }
    }

}
