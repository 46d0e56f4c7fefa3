package com.gc.androidbats.core.network.models.entities;

import com.gc.androidbats.core.network.models.enums.Recipients;
import com.gc.androidbats.core.network.models.records.LocationRecord;

import f.f.d.x.c_2;

import java.util.List;

/**
 * Does not extend BaseEntity, so it has no "_type" or "$ref" fields, and its id is read only from
 * "id".
 */
public class PracticeEntity {

    @c_2("id")
    public final String id;

    /**
     * Primitive doubles and long: missing JSON values become 0 instead of null. Nothing here
     * states the units of startTime, utcOffset or duration.
     */
    @c_2("start_ts")
    public final double startTime;

    @c_2("location")
    public final String location;

    @c_2("geocoded_location")
    public final LocationRecord geocodedLocation;

    @c_2("notes")
    public final String note;

    @c_2("recipients")
    public final List<Recipients> recipients;

    @c_2("utc_offset")
    public final double utcOffset;

    @c_2("duration")
    public final long duration;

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
