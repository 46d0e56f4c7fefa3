/*
 * Holds the two RSVP status strings that toTeamEventRSVP accepts; responses with any other status
 * are discarded before grouping.
 */
package com.gc.androidbats.core.network.models.entities;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

public final class RSVPEntryEntityKt {
    private static final String CONFIRMED = "confirmed";
    private static final String DECLINED = "declined";

    static final Set<String> validStatusValues = new LinkedHashSet<>(Arrays.asList(CONFIRMED, DECLINED));
}
