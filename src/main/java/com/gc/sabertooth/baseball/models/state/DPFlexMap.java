/*
 * Maps ids to DPFlexAssignments. The two-id constructor seeds both ids with a null dp and a null
 * flex.
 */
package com.gc.sabertooth.baseball.models.state;

import java.util.HashMap;

public class DPFlexMap extends HashMap<String, DPFlexAssignments> {

    public DPFlexMap() {
        super();
    }

    public DPFlexMap(String id1, String id2) {
        super();
        this.put(id1, new DPFlexAssignments(null, null));
        this.put(id2, new DPFlexAssignments(null, null));
    }
    
    /**
     * Returns null both when the id has no entry and when its dp is unset, so a caller can't tell
     * the two cases apart.
     */
    public String getDpId(String playerId) {
        DPFlexAssignments assignments = this.get(playerId);
        if (assignments == null) { return null; }
        return assignments.getDp();
    }
    
    public String getFlexId(String playerId) {
        DPFlexAssignments assignments = this.get(playerId);
        if (assignments == null) { return null; }
        return assignments.getFlex();
    }
}
