/*
 * Holds one snapshot of a game's scorekeeping state and answers questions about it. The snapshot
 * covers the situation, both teams' lineups and fielding positions, DH and DP/flex maps, runs on
 * the last event, and the last-event info. Many queries first decide which team bats from the
 * inning half: BOTTOM means home bats and away fields, and any other value means the reverse.
 * Lineups and fielders are looked up by team id. Some methods return null or an empty result for a
 * missing team, while others dereference directly and throw. Fields are assigned only in the
 * constructor, and createFullGameState builds the opening state.
 */
package com.gc.sabertooth.baseball.models.state;

import com.gc.sabertooth.baseball.models.enums.Base;
import com.gc.sabertooth.baseball.models.enums.InningHalf;
import com.gc.sabertooth.baseball.models.enums.Position;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ScorekeepingState {
    public static final String TAG = "ScorekeepingState";

    /**
     * Gson reads and writes these two fields under the JSON names gameSituation and dpFlex rather
     * than the field names.
     */
    @SerializedName("gameSituation")
    private GameSituation situation;
    private FullLineups lineups;
    private FullPositions fielders;
    private DHsMap dhs;
    @SerializedName("dpFlex")
    private DPFlexMap dpFlexMap;
    private List<String> scoredOnLastEvent;
    private LastEventInfo lastEventInfo;
    private String homeTeamId;
    private String awayTeamId;
    private PitchActionContext pitchActionContext;

    public ScorekeepingState(GameSituation situation,
                             FullLineups lineups,
                             FullPositions fielders,
                             DHsMap dhs,
                             DPFlexMap dpFlexMap,
                             List<String> scoredOnLastEvent,
                             LastEventInfo lastEventInfo,
                             String homeTeamId,
                             String awayTeamId,
                             PitchActionContext pitchActionContext) {
        this.situation = situation;
        this.lineups = lineups;
        this.fielders = fielders;
        this.dhs = dhs;
        this.dpFlexMap = dpFlexMap;
        this.scoredOnLastEvent = scoredOnLastEvent;
        this.lastEventInfo = lastEventInfo;
        this.homeTeamId = homeTeamId;
        this.awayTeamId = awayTeamId;
        this.pitchActionContext = pitchActionContext;
    }

    /**
     * Creates a new state for the first pitch of the game
     */
    public static ScorekeepingState createFullGameState(
            String homeTeamId,
            String awayTeamId) {
        // The opening state has a fixed-size empty scored-runner list, last-event info built with
        // false, and no pitch action context yet.
        return new ScorekeepingState(GameSituation.createFreshSituation(homeTeamId, awayTeamId),
                new FullLineups(homeTeamId, awayTeamId),
                new FullPositions(homeTeamId, awayTeamId),
                new DHsMap(homeTeamId, awayTeamId),
                new DPFlexMap(homeTeamId, awayTeamId),
                Arrays.asList(new String[0]),
                new LastEventInfo(false),
                homeTeamId,
                awayTeamId,
                null);
    }

    public Integer awayScore() {
        // A team with no entry in the scores map counts as 0 runs.
        Integer awayScore = getSituation().getScores().get(awayTeamId);
        if (awayScore == null)
            awayScore = 0;
        return awayScore;
    }

    public Base baseOccupiedByRunner(String playerId) {
        if (playerId == null)
            return null;
        // Scans every base entry and returns the first base whose runner id equals playerId;
        // returns null if the player is not on base.
        for (Map.Entry<Base, String> runnerToBaseEntry : baserunners().entrySet()) {
            if (playerId.equals(runnerToBaseEntry.getValue()))
                return runnerToBaseEntry.getKey();
        }
        return null;
    }

    public Map<Base, String> baserunners() {
        return getSituation().getBaserunners();
    }

    public String batterAtIndex(String teamId, Integer index) {
        if (index == null)
            return null;
        TeamLineup lineup = getLineups().get(teamId);
        if (lineup == null)
            return null;
        List<String> batters = lineup.getBatters();
        // An index at or past the lineup size returns null instead of throwing; for example, index
        // 9 in a nine-batter lineup gives null.
        if (batters == null || batters.size() <= index)
            return null;
        return batters.get(index);
    }

    public int battingIndexOfPlayer(String teamId, String playerId) {
        TeamLineup lineup = lineups.get(teamId);
        // Returns -1 either when the team has no lineup or when indexOf does not find the player.
        return (lineup != null) ? lineup.getBatters().indexOf(playerId) : -1;
    }

    public Integer battingLineupLength() {
        // Assumes the batting team has a lineup; a missing one throws NullPointerException, as in
        // the other batting-team helpers below.
        return lineups.get(battingTeamId()).getBatters().size();
    }

    public List<String> battingTeamBatters() {
        return lineups.get(battingTeamId()).getBatters();
    }

    public String battingTeamId() {
        String battingTeamId;
        // Only BOTTOM makes the home team bat; TOP or any other value makes the away team bat.
        if (situation.getInningHalf() == InningHalf.BOTTOM) {
            battingTeamId = getHomeTeamId();
        } else {
            battingTeamId = getAwayTeamId();
        }
        return battingTeamId;
    }

    public String currentBatterId() {
        return lineups.get(battingTeamId()).currentBatter();
    }

    public Integer currentBatterIndex() {
        return lineups.get(battingTeamId()).getCurrentIndex();
    }

    public Integer currentBatterIndex(String teamId) {
        return lineups.get(teamId).getCurrentIndex();
    }

    public boolean currentBatterIsOnBase() {
        // False when the current batter is null or is not listed as any base's runner.
        return baseOccupiedByRunner(currentBatterId()) != null;
    }

    public String currentFielder(Position position) {
        TeamPositions fielderPositions = fielders.get(fieldingTeamId());
        if (fielderPositions == null)
            return null;
        return fielderPositions.get(position);
    }

    public String currentFielder(String teamId, Position position) {
        TeamPositions fielderPositions = getFielders().get(teamId);
        if (fielderPositions == null)
            return null;
        return fielderPositions.get(position);
    }

    public TeamPositions currentFielders() {
        return getFielders().get(fieldingTeamId());
    }

    public Integer currentLineupDisplayLength() {
        return battingTeamBatters().size();
    }

    public String fieldingTeamId() {
        if (situation.getInningHalf() == (InningHalf.BOTTOM)) {
            return getAwayTeamId();
        } else {
            return getHomeTeamId();
        }
    }

    public String getAwayTeamId() {
        return awayTeamId;
    }

    public DHsMap getDhsMap() {
        return dhs;
    }

    public DPFlexMap getDpFlexMap() {
        return dpFlexMap;
    }

    public FullPositions getFielders() {
        return fielders;
    }

    public String getHomeTeamId() {
        return homeTeamId;
    }

    public FullLineups getLineups() {
        return lineups;
    }

    public List<Base> getOccupiedBases() {
        Map<Base, String> allBaserunners = getSituation().getBaserunners();
        List<Base> occupiedBases = new ArrayList<Base>();

        for (Map.Entry<Base, String> entry : allBaserunners.entrySet()) {
            // Bases whose runner value is null count as empty and are left out.
            if (entry.getValue() != null)
                occupiedBases.add(entry.getKey());
        }
        return occupiedBases;
    }

    public PitchActionContext getPitchActionContext() {
        return pitchActionContext;
    }

    public List<String> getScoredOnLastEvent() {
        return scoredOnLastEvent;
    }

    public GameSituation getSituation() {
        return situation;
    }

    public Integer homeScore() {
        Integer homeScore = getSituation().getScores().get(homeTeamId);
        if (homeScore == null)
            homeScore = 0;
        return homeScore;
    }

    public int inning() {
        return situation.getInning();
    }

    public InningHalf inningHalf() {
        return situation.getInningHalf();
    }

    public boolean lastEventEndedInningHalf() {
        return lastEventInfo.didEndInningHalf();
    }

    public Integer lineupLength(String teamId) {
        return lineups.get(teamId).getBatters().size();
    }

    public Set<String> nonFieldingBatters(String teamId) {
        TeamLineup lineup = getLineups().get(teamId);
        if (lineup == null) {
            return new HashSet<String>();
        }
        // Players who bat but hold no fielding position. If the team has no positions, every
        // batter is returned.
        Set<String> batters = lineup.battersSet();

        TeamPositions positions = getFielders().get(teamId);
        if (positions == null) {
            return batters;
        }
        Set<String> fielders = positions.fieldersSet();
        batters.removeAll(fielders);
        return batters;
    }

    public Set<String> nonHittingFielders(String teamId) {
        TeamPositions positions = getFielders().get(teamId);
        if (positions == null) {
            return new HashSet<String>();
        }
        Set<String> fielders = positions.fieldersSet();
        TeamLineup lineup = getLineups().get(teamId);
        if (lineup == null) {
            return fielders;
        }
        // Players in a fielding position who are not in the batting order. The batters are copied
        // into a new set before removeAll.
        Set<String> batters = new HashSet<String>(lineup.getBatters());
        fielders.removeAll(batters);
        return fielders;
    }

    public Position positionOfPlayer(String teamId, String playerId) {
        TeamPositions positions = fielders.get(teamId);
        // Checks run in order: a fielding position wins first, then DH membership, and then any
        // remaining batter is an EXTRA_HITTER. A team missing from any of the three maps throws.
        for (Map.Entry<Position, String> entry : positions.entrySet()) {
            if (entry.getValue() != null && entry.getValue().equals(playerId)) {
                return entry.getKey();
            }
        }
        DHPairs pairs = dhs.get(teamId);
        Set<String> dhs = pairs.dhsSet();
        if (dhs.contains(playerId)) {
            return Position.DESIGNATED_HITTER;
        }

        TeamLineup lineup = lineups.get(teamId);
        if (lineup.getBatters().contains(playerId)) {
            return Position.EXTRA_HITTER;
        }
        return null;
    }

    public List<String> upcomingBatters(int n) {
        List<String> upcomingBatters = new ArrayList<String>();
        List<String> allBatters = lineups.get(battingTeamId()).getBatters();
        Integer currentIndex = currentBatterIndex();
        if (currentIndex == null)
            return upcomingBatters;
        int length = battingLineupLength();
        // The index wraps around the lineup. With currentIndex 7, a length of 9 and n 3, the
        // indices are 7, 8 and 0. An empty lineup yields n nulls, and a null index yields an empty
        // list.
        for (int i = 0; i < n; i++) {
            upcomingBatters.add((length == 0) ? null :
                    allBatters.get((currentIndex + i) % length));
        }
        return upcomingBatters;
    }
}
