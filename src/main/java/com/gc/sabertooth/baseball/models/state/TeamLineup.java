/*
 * Ordered batting list plus a nullable index of the batter now up; a null index or an empty list
 * means there is no current batter.
 */
package com.gc.sabertooth.baseball.models.state;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A team lineup, which stores both the ordered batters and the index of the current player
 * at the plate.
 */
public class TeamLineup {
    private List<String> batters;
    private Integer currentIndex;

    public TeamLineup() {
        // Arrays.asList() gives a fixed-size empty list, so this default lineup cannot be appended
        // to.
        batters = Arrays.asList();
        currentIndex = null;
    }

    public TeamLineup(List<String> batters, Integer currentIndex) {
        this.batters = batters;
        this.currentIndex = currentIndex;
    }

    public Set<String> battersSet() {
        Set<String> batters = new HashSet<String>();
        for (String playerId: getBatters()) {
            batters.add(playerId);
        }
        return batters;
    }

    public String currentBatter() {
        // Only emptiness and a null index are checked, so the index must also lie within the list.
        if (getBatters().size() == 0 || getCurrentIndex() == null) {
            return null;
        }
        return getBatters().get(getCurrentIndex());
    }

    public List<String> getBatters() {
        return batters;
    }

    public Integer getCurrentIndex() {
        return currentIndex;
    }
}
