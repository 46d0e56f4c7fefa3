/*
 * Keys are positions, so a position holds at most one player, while one player may appear at
 * several positions.
 */
package com.gc.sabertooth.baseball.models.state;

import com.gc.sabertooth.baseball.models.enums.Position;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * One team's fielders: position to player id.
 */
public class TeamPositions extends HashMap<Position, String> {

    public TeamPositions() {
        super();
    }

    /**
     * A new set of the player ids holding a position, empty positions left out.
     */
    public Set<String> fieldersSet() {
        // A player at two positions is added only once, since the result is a set.
        Set<String> fielders = new HashSet<String>();
        for (String playerId : values()) {
            if (playerId != null) {
                fielders.add(playerId);
            }
        }
        return fielders;
    }
}
