/*
 * Pairs a team id with its run total; both fields are public and may be reassigned.
 */
package com.gc.sabertooth.baseball.models.state;

/**
 * Score for a team
 */
public class TeamScore {
    public String teamId;
    public Integer score;

    public TeamScore(String teamId, Integer score) {
        this.teamId = teamId;
        this.score = score;
    }
}
