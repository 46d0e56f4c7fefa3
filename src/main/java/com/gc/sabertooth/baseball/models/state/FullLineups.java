/*
 * Maps ids to TeamLineup. The two-id constructor adds a new lineup for each id, so two equal ids
 * leave a single entry.
 */
package com.gc.sabertooth.baseball.models.state;

import java.util.HashMap;

public class FullLineups extends HashMap<String, TeamLineup> {

    public FullLineups() {
        super();
    }

    public FullLineups(String id1, String id2) {
        super();
        this.put(id1, new TeamLineup());
        this.put(id2, new TeamLineup());
    }

}
