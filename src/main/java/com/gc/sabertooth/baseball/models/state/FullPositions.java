/*
 * Maps ids to TeamPositions. The two-id constructor adds a new instance for each id, so two equal
 * ids leave a single entry.
 */
package com.gc.sabertooth.baseball.models.state;

import java.util.HashMap;

public class FullPositions extends HashMap<String, TeamPositions> {

    public FullPositions() {
        super();
    }

    public FullPositions(String id1, String id2) {
        super();
        this.put(id1, new TeamPositions());
        this.put(id2, new TeamPositions());
    }

}
