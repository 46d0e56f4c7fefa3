/*
 * Both methods return a new map and do not fail on null input: a null map gives an empty result,
 * and bad entries are dropped or read as 0.
 */
package com.scoring.state.parsing;

import com.gc.sabertooth.baseball.models.enums.Base;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

/**
 * Turns the raw maps of a game situation, as the script writes them, into typed maps.
 */
public class SituationParser {

    /**
     * Keys "1".."3" (or a base name) become bases; only occupied bases stay in the map, an empty
     * one (a null runner) is left out. A null map gives an empty map.
     */
    public static Map<Base, String> parseBaserunners(Map<String, String> baserunners) {
        Map<Base, String> parsed = new EnumMap<>(Base.class);
        if (baserunners == null) {
            return parsed;
        }
        for (Map.Entry<String, String> entry : baserunners.entrySet()) {
            // For example, {"1": "p7", "3": null, "x": "p9"} gives {FIRST=p7}, because the null
            // runner and the unknown key are both dropped.
            Base base = parseBase(entry.getKey());
            if (base != null && entry.getValue() != null) {
                parsed.put(base, entry.getValue());
            }
        }
        return parsed;
    }

    /**
     * Scores come as JSON numbers (doubles) keyed by team id; a null score reads as 0.
     */
    public static Map<String, Integer> parseScores(Map<String, Double> scores) {
        Map<String, Integer> parsed = new HashMap<>();
        if (scores == null) {
            return parsed;
        }
        for (Map.Entry<String, Double> entry : scores.entrySet()) {
            Number score = entry.getValue();
            // intValue truncates, so 3.0 gives 3 and 2.9 gives 2.
            parsed.put(entry.getKey(), score == null ? 0 : score.intValue());
        }
        return parsed;
    }

    private static Base parseBase(String key) {
        if (key == null) {
            return null;
        }
        try {
            // Numeric keys go through Base.get: "0" and "4" give HOME, " 2 " gives SECOND after
            // trimming, and "5" gives null without trying names.
            return Base.get(Integer.parseInt(key.trim()));
        } catch (NumberFormatException e) {
            // Only a non-numeric key reaches the name check, for example "third" or "Home".
            for (Base base : Base.values()) {
                if (base.name().equalsIgnoreCase(key.trim())) {
                    return base;
                }
            }
            return null;
        }
    }
}
