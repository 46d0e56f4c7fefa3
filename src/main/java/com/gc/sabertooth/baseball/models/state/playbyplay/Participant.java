package com.gc.sabertooth.baseball.models.state.playbyplay;

import com.gc.sabertooth.baseball.models.enums.Base;
import com.gc.sabertooth.baseball.models.enums.Position;

import java.util.List;

/**
 * Event participants are models of "who did it" for an event referencing specific players
 */

public class Participant {

    public String playerId;
    public ParticipantRole role;
    public Position position;
    /**
     * Fielders in the order they handled the ball.
     */
    public List<Integer> fieldingOrder;
    public Base base; // This is used to determine runner movement along bases
    /**
     * Flags for this participant on the event; defaulted to false by the no-argument constructor.
     */
    public boolean out;
    public boolean scored;
    public boolean baseChanged;
    public String template;
    public String perspective;

    public Participant() {}

    /**
     * Stores every argument as given; lists are kept by reference, not copied.
     */
    public Participant(String playerId, ParticipantRole role, Position position, List<Integer> fieldingOrder, Base base, boolean out, boolean scored, boolean baseChanged, String template, String perspective) {
        this.playerId = playerId;
        this.role = role;
        this.position = position;
        this.fieldingOrder = fieldingOrder;
        this.base = base;
        this.out = out;
        this.scored = scored;
        this.baseChanged = baseChanged;
        this.template = template;
        this.perspective = perspective;
    }
}
