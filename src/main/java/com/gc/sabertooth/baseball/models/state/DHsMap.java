/*
 * Maps string ids to DHPairs. The two-id constructor puts a fresh DHPairs under each id.
 */
package com.gc.sabertooth.baseball.models.state;

import java.util.HashMap;

public class DHsMap extends HashMap<String, DHPairs> {

    public DHsMap() {
        super();
    }

    public DHsMap(String id1, String id2) {
        super();
        this.put(id1, new DHPairs());
        this.put(id2, new DHPairs());
    }

}
