/*
 * Holds a scheduled practice's start, offset, duration, location, note and recipients. It does not
 * extend BaseEntity, so it has no "_type", "$ref" or sync metadata, and its id travels as "id".
 */
package com.gc.androidbats.core.network.models.entities;

import com.gc.androidbats.core.network.models.enums.Recipients;
import com.gc.androidbats.core.network.models.records.LocationRecord;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PracticeEntity {

    @SerializedName("id")
    public final String id;

    @SerializedName("start_ts")
    public final double startTime;

    @SerializedName("location")
    public final String location;

    @SerializedName("geocoded_location")
    public final LocationRecord geocodedLocation;

    @SerializedName("notes")
    public final String note;

    @SerializedName("recipients")
    public final List<Recipients> recipients;

    /**
     * A double here, unlike the int utcOffset on GameEntity, so code that moves values between the
     * two must convert them.
     */
    @SerializedName("utc_offset")
    public final double utcOffset;

    @SerializedName("duration")
    public final long duration;

    /**
     * Parameter order differs from field order: utcOffset and duration follow startTime and come
     * before location, so callers passing arguments by position must follow this list.
     */
    public PracticeEntity(String id,
                          double startTime,
                          double utcOffset,
                          long duration,
                          String location,
                          LocationRecord geocodedLocation,
                          String note,
                          List<Recipients> recipients
    ) {
        this.id = id;
        this.startTime = startTime;
        this.location = location;
        this.geocodedLocation = geocodedLocation;
        this.note = note;
        this.recipients = recipients;
        this.utcOffset = utcOffset;
        this.duration = duration;
    }
}
