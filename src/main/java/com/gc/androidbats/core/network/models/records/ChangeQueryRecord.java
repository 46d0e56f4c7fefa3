/*
 * Holds five save dates, one for each of team, schedule, calendar, team news and RSVPs, as raw
 * strings that are stored without parsing, so callers must parse them before comparing.
 */
package com.gc.androidbats.core.network.models.records;

import com.google.gson.annotations.SerializedName;

public class ChangeQueryRecord {
    @SerializedName("team_save_date")
    public final String teamSaveDateString;
    @SerializedName("schedule_save_date")
    public final String scheduleSaveDateString;
    @SerializedName("calendar_save_date")
    public final String calendarSaveDateString;
    @SerializedName("team_news_save_date")
    public final String teamNewsSaveDateString;
    /**
     * The Java name reads rspvs while the key is rsvps_save_date; the annotation fixes the key, so
     * renaming the field leaves the JSON unchanged.
     */
    @SerializedName("rsvps_save_date")
    public final String rspvsSaveDateString;

    public ChangeQueryRecord(String teamSaveDateString, String scheduleSaveDateString, String calendarSaveDateString, String teamNewsSaveDateString, String rspvsSaveDateString) {
        this.teamSaveDateString = teamSaveDateString;
        this.scheduleSaveDateString = scheduleSaveDateString;
        this.calendarSaveDateString = calendarSaveDateString;
        this.teamNewsSaveDateString = teamNewsSaveDateString;
        this.rspvsSaveDateString = rspvsSaveDateString;
    }
}
