/*
 * Immutable link between a team and an outside partner, with the partner kept as its string form
 * so that it serializes as plain text.
 */
package com.gc.androidbats.core.network.models.records;

import com.gc.androidbats.core.models.enums.Partner;

public class ExternalTeamRecord {
    public final String id;
    public final String type;
    /**
     * A {@link Partner} value.
     */
    public final String partner;
    public final String league;

    public ExternalTeamRecord(String id, String type, String partner, String league) {
        this.id = id;
        this.type = type;
        this.partner = partner;
        this.league = league;
    }

    /**
     * Fixes type to "league" and converts the partner with toPartnerValue; the argument order
     * differs from the constructor's, and a null partner throws NullPointerException.
     */
    public static ExternalTeamRecord createTeamPartner(Partner partner, String id, String league) {
        return new ExternalTeamRecord(id, "league", partner.toPartnerValue(), league);
    }
}
