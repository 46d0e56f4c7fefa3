/*
 * Records one pitch by event id, with its result and the ball, strike and out counts after it.
 */
package com.gc.sabertooth.baseball.models.state.playbyplay;

import com.gc.sabertooth.baseball.models.event.PitchResult;

/**
 * This details a pitch event
 */

public class ChildPitch {

    public String eventId;
    public String template;
    public PitchResult result;
    public Integer resultingBalls;
    public Integer resultingStrikes;
    public Integer resultingOuts;
}
