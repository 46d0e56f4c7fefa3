package com.gc.sabertooth.baseball.models.state.playbyplay;

import java.util.List;

/**
 * This model contains a list of completed at bats as well as the current at bat
 * It holds the subset of at bats since a specified starting index
 */

public class AtBatsSinceIndex {

    public List<AtBat> completedAtBats;
    public AtBat currentAtBat;
    /**
     * Position of the first entry in completedAtBats within the full list of at bats.
     */
    public Integer startingIndex;
}
