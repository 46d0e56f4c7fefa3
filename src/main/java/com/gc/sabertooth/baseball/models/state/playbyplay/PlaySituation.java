/*
 * Snapshot of game state: inning and half, count, outs, home and away score, and a map from each
 * base to a string. The constructor stores the given map reference, so later changes made through
 * the caller's map show up here.
 */
package com.gc.sabertooth.baseball.models.state.playbyplay;

import com.gc.sabertooth.baseball.models.enums.Base;
import com.gc.sabertooth.baseball.models.enums.InningHalf;

import java.util.Map;

public class PlaySituation {

    public Integer inning;
    public InningHalf half;
    public Integer balls;
    public Integer strikes;
    public Integer outs;
    public Map<Base, String> bases;
    public Integer homeScore;
    public Integer awayScore;

    public PlaySituation(Integer inning, InningHalf half, Integer balls, Integer strikes, Integer outs,
                         Map<Base, String> bases, Integer homeScore, Integer awayScore) {
        this.inning = inning;
        this.half = half;
        this.balls = balls;
        this.strikes = strikes;
        this.outs = outs;
        this.bases = bases;
        this.homeScore = homeScore;
        this.awayScore = awayScore;
    }
}
