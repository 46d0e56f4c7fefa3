package com.gc.sabertooth.baseball.models.state.playbyplay;

import java.util.List;

/**
 * This model contains all completed at bats as well as the current at bat
 * The events of the current at bat are detailed, as well as results from all other at bats
 */

public class FullPlayByPlay {

    public List<AtBat> completedAtBats;
    /**
     * The current at bat is kept apart from the completed ones and is absent from completedAtBats.
     */
    public AtBat currentAtBat;
}
