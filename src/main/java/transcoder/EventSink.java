/*
 * Exposes baseball game state as rx Singles. Every method hands the inherited access call an
 * operation name, the Java type or Gson Type to read the answer into, and its own arguments in
 * order, then returns that Single. Only getState adds a step afterwards. Several unprefixed names
 * call their get-prefixed twin, so both names return the same kind of Single. The class keeps no
 * fields: the controller, access time and event id all live in StateAccessor.
 */
package transcoder;

import com.gc.sabertooth.baseball.models.enums.Base;
import com.gc.sabertooth.baseball.models.state.RunnerOutActionContext;
import com.gc.sabertooth.baseball.models.state.RunnerSafeActionContext;
import com.gc.sabertooth.baseball.models.state.ScorekeepingState;
import com.gc.sabertooth.baseball.models.state.SprayChartData;
import com.gc.sabertooth.baseball.models.state.playbyplay.AtBatsSinceIndex;
import com.gc.sabertooth.baseball.models.state.playbyplay.FullPlayByPlay;
import com.gc.sabertooth.baseball.models.state.radio.Announcements;
import com.gc.sabertooth.baseball.models.state.stats.AggregateBoxscore;
import com.gc.sabertooth.baseball.models.state.stats.FullInningStats;
import com.gc.sabertooth.baseball.models.state.stats.Linescore;
import com.gc.sabertooth.baseball.models.state.stats.SabertoothStats;
import com.gc.sabertooth.bridge.AccessTime;
import com.gc.sabertooth.bridge.StateAccessor;
import com.google.gson.reflect.TypeToken;

import f.d.c.b.SeasonUtils;

import java.util.Map;

import rx.Single;

/**
 * The baseball state reader: each method runs one operation of the script's state object (the
 * latest state, or the state before or after one event) and reads the answer as the model type.
 */
public class EventSink extends StateAccessor {

    /**
     * All three arguments go unchanged to StateAccessor. As the only constructor, it is what
     * EventSink::new resolves to in both transcoders.
     */
    public EventSink(Single<SeasonUtils> controller, AccessTime accessTime, String eventId) {
        super(controller, accessTime, eventId);
    }

    /**
     * Gson does not run the GameSituation constructor, so the parsed bases and scores are filled
     * here.
     */
    public Single<ScorekeepingState> getState() {
        // The parse step runs inside map, after the answer is read and before the subscriber
        // receives the state.
        return access("getState", ScorekeepingState.class).map(state -> {
            // Both nulls are tolerated: a missing state, or a state without a situation, is
            // returned as it came, unparsed.
            if (state != null && state.getSituation() != null) {
                state.getSituation().parse();
            }
            return state;
        });
    }

    /**
     * Unprefixed alias. linescore, boxscore and play follow the same pattern, so both names share
     * one code path.
     */
    public Single<ScorekeepingState> state() {
        return getState();
    }

    public Single<Linescore> getLinescore() {
        return access("getLinescore", Linescore.class);
    }

    public Single<Linescore> linescore() {
        return getLinescore();
    }

    public Single<AggregateBoxscore> getBoxscore() {
        return access("getBoxscore", AggregateBoxscore.class);
    }

    public Single<AggregateBoxscore> boxscore() {
        return getBoxscore();
    }

    public Single<SabertoothStats> getStats() {
        return access("getStats", SabertoothStats.class);
    }

    public Single<FullPlayByPlay> getPlayByPlay() {
        return access("getPlayByPlay", FullPlayByPlay.class);
    }

    public Single<FullPlayByPlay> play() {
        return getPlayByPlay();
    }

    public Single<Announcements> announcements() {
        return access("getAnnouncements", Announcements.class);
    }

    /**
     * This eventId is an operation argument and is separate from the event id the reader was built
     * with.
     */
    public Single<AtBatsSinceIndex> getAtBatsSince(String eventId) {
        return access("getAtBatsSince", AtBatsSinceIndex.class, eventId);
    }

    /**
     * A boxed Integer lets a null inning be forwarded as is.
     */
    public Single<FullInningStats> getInningStats(Integer inning) {
        return access("getInningStats", FullInningStats.class, inning);
    }

    public Single<SprayChartData> getSprayChartData() {
        return access("getSprayChartData", SprayChartData.class);
    }

    /**
     * Runs per team id.
     */
    public Single<Map<String, Integer>> getScores() {
        // A Class literal cannot carry Map's key and value types, so an anonymous TypeToken
        // subclass captures Map<String, Integer> for the reader.
        return access("getScores", new TypeToken<Map<String, Integer>>() {}.getType());
    }

    public Single<RunnerSafeActionContext> getRunnerSafeAction(String runnerId, Base toBase) {
        return access("getRunnerSafeAction", RunnerSafeActionContext.class, runnerId, toBase);
    }

    public Single<RunnerOutActionContext> getRunnerOutAction(String runnerId, Base fromBase) {
        return access("getRunnerOutAction", RunnerOutActionContext.class, runnerId, fromBase);
    }

    /**
     * The id is a team id (team total) or a player id; null when the stat has no value.
     */
    public Single<Double> getStatValue(String id, SabertoothStats.StatCategory category, String key) {
        return access("getStatValue", Double.class, id, category, key);
    }

    public Single<Double> getStat(String id, SabertoothStats.StatCategory category, String key) {
        // Takes the same arguments and returns a Double like getStatValue; the two differ only in
        // the operation name they run.
        return access("getStat", Double.class, id, category, key);
    }

    /**
     * One player's stat within one team.
     */
    public Single<Double> getTeamStatValue(String teamId, String playerId,
            SabertoothStats.StatCategory category, String key) {
        // Arguments go to the operation in the order team id, player id, category, key.
        return access("getTeamStatValue", Double.class, teamId, playerId, category, key);
    }
}
