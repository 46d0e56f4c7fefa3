/*
 * Holds the game situation: inning, half, count, outs, base runners and scores. Runners and scores
 * are kept twice, once in raw string-keyed maps and once in the maps built from them by
 * SituationParser. The constructor always parses the raw maps, and the runner and score getters
 * return only the parsed maps. createFreshSituation builds the start-of-game state.
 * createFromParsed skips raw input by overwriting the parsed maps after construction.
 */
package com.gc.sabertooth.baseball.models.state;

import com.gc.sabertooth.baseball.models.enums.Base;
import com.gc.sabertooth.baseball.models.enums.InningHalf;

import com.scoring.state.parsing.SituationParser;

import java.util.HashMap;
import java.util.Map;

public class GameSituation {
	private Integer inning;
	private InningHalf inningHalf;

	private Integer balls;
	private Integer strikes;
	private Integer outs;

	private Map<String, String> baserunners;
	private Map<Base, String> parsedBaserunners;

	private Map<String, Double> scores;
	// keys in scores and parsedScores are home and away team ids
	private Map<String, Integer> parsedScores;

	public GameSituation(Integer inning,
						 InningHalf inningHalf,
						 Integer balls,
						 Integer strikes,
						 Integer outs,
						 Map<String, String> baserunners,
						 Map<String, Double> scores) {
		this.inning = inning;
		this.inningHalf = inningHalf;
		this.balls = balls;
		this.strikes = strikes;
		this.outs = outs;
		this.baserunners = baserunners;
		this.scores = scores;

		// Parsing here keeps the parsed maps in step with the raw ones; calling parse() again
		// rebuilds both parsed maps from the raw maps.
		this.parse();
	}

	/**
	 * Bases "1" to "3" start with null runners, both teams start at 0.0, and play starts in the
	 * top of inning 1 with no balls, strikes or outs.
	 */
	public static GameSituation createFreshSituation(String homeId, String awayId) {
		HashMap<String, String> baserunners = new HashMap<>();
		baserunners.put("1", null);
		baserunners.put("2", null);
		baserunners.put("3", null);

		HashMap<String, Double> scores = new HashMap<>();
		scores.put(homeId, 0.0);
		scores.put(awayId, 0.0);

		return new GameSituation(1, InningHalf.TOP, 0, 0, 0, baserunners, scores);
	}

	public static GameSituation createFromParsed(
		Integer inning,
		InningHalf inningHalf,
		Integer balls,
		Integer strikes,
		Integer outs,
		Map<Base, String> parsedBaserunners,
		Map<String, Integer> parsedScores) {

		// The constructor parses two empty maps, and the supplied parsed maps then replace that
		// result. The raw maps stay empty, so a later parse() would discard the supplied values.
		GameSituation situation = new GameSituation(
			inning,
			inningHalf,
			balls,
			strikes,
			outs,
			new HashMap<>(),
			new HashMap<>()
		);

		situation.parsedBaserunners = parsedBaserunners;
		situation.parsedScores = parsedScores;

		return situation;
	}

	public Integer getBalls() {
		return balls;
	}

	public Map<Base, String> getBaserunners() {
    	return this.parsedBaserunners;
	}

	public Integer getInning() {
		return inning;
	}

	public InningHalf getInningHalf() {
		return inningHalf;
	}

	public Integer getOuts() {
		return outs;
	}

	public Map<String, Integer> getScores() {
		return this.parsedScores;
	}

	public Integer getStrikes() {
		return strikes;
	}

	public GameSituation parse() {
		this.parsedBaserunners = SituationParser.parseBaserunners(baserunners);
		this.parsedScores = SituationParser.parseScores(scores);

		return this;
	}
}
