/*
 * Helpers copy either side of the map into fresh sets, which callers may change without touching
 * the map, and search the values for a reverse lookup.
 */
package com.gc.sabertooth.baseball.models.state;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.HashMap;

/**
 * One team's designated hitters: DH player id to the id of the fielder the DH hits for.
 */
public class DHPairs extends HashMap<String, String> {

    public DHPairs() {
        super();
    }

    /**
     * A new set of the DH ids.
     */
    public Set<String> dhsSet() {
        return new HashSet<String>(keySet());
    }

    /**
     * A new set of the fielders a DH hits for, empty entries left out.
     */
    public Set<String> dhees() {
        Set<String> dhees = new HashSet<String>();
        for (String fielderId : values()) {
            if (fielderId != null) {
                dhees.add(fielderId);
            }
        }
        return dhees;
    }

    /**
     * The DH who hits for the given fielder, or null when none does.
     */
    public String getDhFor(String fielderId) {
        // A null fielder is answered at once, so equals is never called on null.
        if (fielderId == null) {
            return null;
        }
        // Linear scan; if two DHs name the same fielder, whichever the HashMap iterates first is
        // returned.
        for (Map.Entry<String, String> entry : entrySet()) {
            if (fielderId.equals(entry.getValue())) {
                return entry.getKey();
            }
        }
        return null;
    }
}
