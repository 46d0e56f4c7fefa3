package com.gc.sabertooth.baseball.models.state.playbyplay;

import com.gc.sabertooth.baseball.models.event.BaseRunningPlayType;

import java.util.List;

/**
 * This details an event that occurs with runner on base
 */

public class BaseRunningOnPlay {

    /**
     * Id of this base running event, in the same id space as other event ids.
     */
    public String eventId;
    public List<Participant> participants;
    public BaseRunningPlayType playType;
    public PlaySituation situation;
    public String template;
}
