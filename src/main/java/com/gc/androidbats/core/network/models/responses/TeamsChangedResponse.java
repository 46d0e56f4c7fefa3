/*
 * Holds a map from JSON property name to a ChangedTeamRecord of change flags. Nothing is enforced,
 * so the map may be null.
 */
package com.gc.androidbats.core.network.models.responses;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class TeamsChangedResponse extends BaseResponse {

    /**
     * Each flag is a boxed Boolean, so an absent key leaves null rather than false. Unboxing a
     * null flag in a condition throws NullPointerException, so check for null first.
     */
    public static class ChangedTeamRecord {

        @SerializedName("team_changed")
        public final Boolean teamChanged;
        @SerializedName("schedule_changed")
        public final Boolean scheduleChanged;
        @SerializedName("calendar_changed")
        public final Boolean calendarChanged;
        @SerializedName("team_news_changed")
        public final Boolean teamNewsChanged;
        @SerializedName("rsvps_changed")
        public final Boolean rsvpsChanged;

        public ChangedTeamRecord(final Boolean teamChanged, final Boolean scheduleChanged,
                                 final Boolean calendarChanged, final Boolean teamNewsChanged,
                                 final Boolean rsvpsChanged) {
            this.teamChanged = teamChanged;
            this.scheduleChanged = scheduleChanged;
            this.calendarChanged = calendarChanged;
            this.teamNewsChanged = teamNewsChanged;
            this.rsvpsChanged = rsvpsChanged;
        }
    }

    /**
     * Map keys are the property names of the "teams" JSON object, as sent.
     */
    @SerializedName("teams")
    public final Map<String, ChangedTeamRecord> teams;

    public TeamsChangedResponse(final Map<String, ChangedTeamRecord> teams) {
        this.teams = teams;
    }
}
