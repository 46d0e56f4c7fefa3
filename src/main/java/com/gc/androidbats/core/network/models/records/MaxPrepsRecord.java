/*
 * Identifies a school team by its school id (JSON key mp_school_id), level, season and year, all
 * kept as unchecked strings.
 */
package com.gc.androidbats.core.network.models.records;

import com.google.gson.annotations.SerializedName;

public class MaxPrepsRecord {
    @SerializedName("mp_school_id")
    public final String schoolId;
    public final String level;
    public final String season;
    public final String year;

    public MaxPrepsRecord(String schoolId, String level, String season, String year) {
        this.schoolId = schoolId;
        this.level = level;
        this.season = season;
        this.year = year;
    }
}
