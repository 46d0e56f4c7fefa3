/*
 * Drives a SabertoothTranscoder through the start of a game and checks the scorekeeping state it
 * reports after each step. Each test gets a fresh transcoder from startGame, which sets teams "H"
 * and "A" and fills both nine-player lineups. The pitch and ballInPlay helpers push one event and
 * call await() on what push returns before going on, so situation() reads the state only after
 * that push. One test follows count, runners, score, outs and linescore through a half-inning, one
 * checks that an undo meta event takes back the last pitch, and one expects a non-JSON string to
 * be refused with an exception.
 */
package transcoder;

import com.gc.sabertooth.baseball.models.GameContext;
import com.gc.sabertooth.baseball.models.enums.AgeGroup;
import com.gc.sabertooth.baseball.models.enums.Base;
import com.gc.sabertooth.baseball.models.enums.Position;
import com.gc.sabertooth.baseball.models.enums.Sport;
import com.gc.sabertooth.baseball.models.event.BallInPlayResult;
import com.gc.sabertooth.baseball.models.event.BallInPlayType;
import com.gc.sabertooth.baseball.models.event.BaseballEvent;
import com.gc.sabertooth.baseball.models.event.Defender;
import com.gc.sabertooth.baseball.models.event.PitchResult;
import com.gc.sabertooth.bridge.SabertoothEvent;
import com.gc.sabertooth.baseball.models.state.GameSituation;
import com.gc.sabertooth.baseball.models.state.ScorekeepingState;
import com.gc.sabertooth.bridge.ComponentStream;
import com.gc.sabertooth.bridge.MetaEventCode;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A short game pushed through the app's scoring bridge into the scoring script. */
public class SabertoothTranscoderTest {
    private SabertoothTranscoder bridge;

    @Before
    public void startGame() {
        // AgeGroup.values()[0] is whichever constant is declared first, so reordering AgeGroup
        // changes the game under test.
        bridge = new SabertoothTranscoder(new GameContext(new HashMap<>(), Sport.BASEBALL, AgeGroup.values()[0], 7));
        BaseballEvent teams = new BaseballEvent.SetTeams("H", "A");
        // Only the teams event is given a component stream; the lineup transaction below is pushed
        // without setting one.
        teams.setComponentStream(ComponentStream.HEAD);
        bridge.push(teams).await();
        List<BaseballEvent> lineups = new ArrayList<>();
        Position[] positions = Position.values();
        // Players a1-a9 and h1-h9 are added in batting order, each taking positions[i - 1], e.g.
        // a1 gets the first declared Position; Position needs at least nine constants or this
        // indexing throws. The test below relies on this order, with a1 batting first and a2
        // second.
        for (int i = 1; i <= 9; i++) {
            lineups.add(new BaseballEvent.FillLineup("A", "a" + i));
            lineups.add(new BaseballEvent.FillPosition("A", "a" + i, positions[i - 1]));
            lineups.add(new BaseballEvent.FillLineup("H", "h" + i));
            lineups.add(new BaseballEvent.FillPosition("H", "h" + i, positions[i - 1]));
        }
        // All 36 lineup and position events go into one Transaction, so they are pushed and
        // awaited together.
        bridge.push(new BaseballEvent.Transaction(lineups)).await();
    }

    private void pitch(PitchResult result) {
        bridge.push(new BaseballEvent.Pitch(result)).await();
    }

    private void ballInPlay(BallInPlayType type, BallInPlayResult result, Position fielder) {
        // Each play credits exactly one fielder; the remaining Defender arguments are the same
        // fixed values for every play.
        List<Defender> defenders = Collections.singletonList(new Defender(fielder, false, 0.5, 0.5));
        bridge.push(new BaseballEvent.BallInPlay(defenders, type, result)).await();
    }

    private GameSituation situation() {
        // toBlocking().value() blocks until the latest state is available; the test calls
        // situation() again after every push instead of reusing one read before it.
        ScorekeepingState state = bridge.getLatestState().getState().toBlocking().value();
        return state.getSituation();
    }

    @Test
    public void countBasesScoreAndLinescoreFollowThePlays() {
        // a1 bats first: a ball and a called strike make the count 1-1.
        pitch(PitchResult.BALL);
        pitch(PitchResult.STRIKE_LOOKING);
        assertEquals(Integer.valueOf(1), situation().getBalls());
        assertEquals(Integer.valueOf(1), situation().getStrikes());

        // Three more balls make four, so a1 walks to first and the count starts over for a2.
        pitch(PitchResult.BALL);
        pitch(PitchResult.BALL);
        pitch(PitchResult.BALL);
        assertEquals("a1", situation().getBaserunners().get(Base.FIRST));
        assertEquals(Integer.valueOf(0), situation().getBalls());

        // a2's double moves a1 from first to third and puts a2 on second.
        ballInPlay(BallInPlayType.LINE_DRIVE, BallInPlayResult.DOUBLE, Position.LEFT_FIELDER);
        assertEquals("a1", situation().getBaserunners().get(Base.THIRD));
        assertEquals("a2", situation().getBaserunners().get(Base.SECOND));

        // a3's single brings a1 home for team A's first run; where a2 and a3 end up is not
        // checked.
        ballInPlay(BallInPlayType.GROUND_BALL, BallInPlayResult.SINGLE, Position.CENTER_FIELDER);
        assertEquals(Integer.valueOf(1), situation().getScores().get("A"));

        // Against a4 the foul comes with one strike, so it counts as the second, and the next
        // swinging strike is the strikeout and first out.
        pitch(PitchResult.STRIKE_SWINGING);
        pitch(PitchResult.FOUL);
        pitch(PitchResult.STRIKE_SWINGING);
        assertEquals(Integer.valueOf(1), situation().getOuts());
        // Two batted-ball outs follow, making three in the half-inning.
        ballInPlay(BallInPlayType.GROUND_BALL, BallInPlayResult.BATTER_OUT, Position.SHORT_STOP);
        ballInPlay(BallInPlayType.FLY_BALL, BallInPlayResult.BATTER_OUT, Position.CENTER_FIELDER);

        GameSituation afterThirdOut = situation();
        // After the third out the out count is back to zero and every base entry is null.
        assertEquals(Integer.valueOf(0), afterThirdOut.getOuts());
        assertTrue(afterThirdOut.getBaserunners().values().stream().allMatch(Objects::isNull));
        Map<String, List<Integer>> linescore = bridge.getLatestState().getLinescore().toBlocking().value();
        // A's linescore holds a single entry: the one run of its only completed half-inning.
        assertEquals(Collections.singletonList(1), linescore.get("A"));
    }

    @Test
    public void undoTakesBackTheLastPitch() {
        pitch(PitchResult.BALL);
        pitch(PitchResult.BALL);
        // UNDO is sent as a MetaEvent, not a BaseballEvent; it removes the second ball, leaving a
        // count of one.
        bridge.push(new SabertoothEvent.MetaEvent(MetaEventCode.UNDO)).await();
        assertEquals(Integer.valueOf(1), situation().getBalls());
    }

    /**
     * Any RuntimeException or subclass thrown by push or await satisfies this test.
     */
    @Test(expected = RuntimeException.class)
    public void eventsThatAreNotJsonAreRefused() {
        bridge.push("not json").await();
    }
}
