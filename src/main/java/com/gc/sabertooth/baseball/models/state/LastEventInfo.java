/*
 * Records whether the last event ended an inning half; the value can't change after construction.
 */
package com.gc.sabertooth.baseball.models.state;

public class LastEventInfo {
    private boolean endedInningHalf;

    public LastEventInfo(boolean endedInningHalf) {
        this.endedInningHalf = endedInningHalf;
    }

    public boolean didEndInningHalf() {
        return this.endedInningHalf;
    }
}
