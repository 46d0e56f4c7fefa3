/*
 * Invites fans to a team. The email list is flattened into one string at construction, and Gson
 * writes the private fields under the keys emails and team_id.
 */
package com.gc.androidbats.core.network.models.requests;

import com.google.gson.annotations.SerializedName;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class InviteFanRequest {

    private final String emails;
    @SerializedName("team_id")
    private final String teamId;

    public InviteFanRequest(String teamId, List<String> emails) {
        this.teamId = teamId;
        // comma-separated list of addresses
        this.emails = CollectionsKt.joinToString(emails, ",", "", "", -1, "...", null);
    }

    public final String getEmails() {
        return emails;
    }

    public final String getTeamId() {
        return teamId;
    }

}
