// Part of the back-end stand-in: replays a saved stream's events with the scoring rules of the
// scoring-script stand-in (assets/entrypoint.js, run in Rhino as the app's bridge runs it) to give
// what the server derives from a stream: each team's score, the game's team and player stats, and
// where the game stands (inning, half, occupied bases).
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.ScriptableObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

final class StreamReplay {
    private static final String REPLAY = "(function (sport, records) {"
            + " var controller = sport === 'softball' ? controllers.softball.softballController()"
            + " : controllers.baseball.baseballController();"
            + " controller.pushSerialized(records);"
            + " var state = controller.latestState();"
            + " var situation = state.getState().gameSituation;"
            + " var bases = [];"
            + " for (var b = 1; b <= 3; b++) { if (situation.baserunners[String(b)]) bases.push({base: b}); }"
            + " return JSON.stringify({scores: state.getScores(), stats: state.getStats(),"
            + " state: {inning: situation.inning, half: situation.inningHalf === 'top' ? 0 : 1, bases: bases}}); })";

    private static ScriptableObject scope;
    private static Function replay;

    private StreamReplay() {
    }

    /**
     * {scores: {teamId: runs}, stats: {teamId: {stats: {offense, defense, general}, players:
     * {playerId: {stats: ...}}}}, state: {inning, half: 0 top or 1 bottom, bases: [{base}]}} for
     * the stored event records ({_id, event_data}) in order.
     */
    static synchronized JsonObject replay(boolean softball, JsonArray records) {
        Context cx = Context.enter();
        try {
            cx.setOptimizationLevel(-1);
            if (scope == null) {
                ScriptableObject shared = cx.initStandardObjects();
                try (InputStream in = StreamReplay.class.getClassLoader().getResourceAsStream("assets/entrypoint.js");
                     Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                    cx.evaluateReader(shared, reader, "entrypoint.js", 1, null);
                } catch (IOException e) {
                    throw new IllegalStateException("The scoring script could not be read", e);
                }
                replay = (Function) cx.evaluateString(shared, REPLAY, "replay", 1, null);
                scope = shared;
            }
            Object json = replay.call(cx, scope, scope, new Object[]{softball ? "softball" : "baseball", records.toString()});
            return JsonParser.parseString(Context.toString(json)).getAsJsonObject();
        } finally {
            Context.exit();
        }
    }

}
