/*
 * Converts practices between the repository Practice and the network PracticeEntity. Outgoing, it
 * sends the start time in milliseconds together with the device's UTC offset in hours at that
 * instant, and converts the geocoded location through LocationMapper. Incoming, practices are
 * marked ACTIVE and assigned the caller's team id.
 */
package app.convert;

import com.gc.androidbats.core.network.models.entities.PracticeEntity;
import com.gc.androidbats.repository.models.basic.Practice;

import java.util.TimeZone;

public final class PracticeMapper {

    /**
     * TimeZone.getOffset(long) applies daylight saving at that instant. Dividing milliseconds by
     * 3,600,000 gives hours, so -18,000,000 ms becomes -5.0, and half-hour zones give fractions
     * such as 5.5.
     */
    public static double getOffsetHours(long startTimeMillis) {
        return TimeZone.getDefault().getOffset(startTimeMillis) / (3600.0 * 1000);
    }

    public static PracticeEntity toEntity(Practice practice) {
        long start = practice.getStartTime();

        return new PracticeEntity(
                practice.getId(),
                start,
                getOffsetHours(start),
                practice.getDuration(),
                practice.getLocation(),
                LocationMapper.toRecord(practice.getGeocodedLocation()),
                practice.getNote(),
                practice.getRecipients());
    }

    /**
     * The entity's offset-hours value is not read back; only the start time is kept, after a cast
     * to long.
     */
    public static Practice toPractice(PracticeEntity practice, String teamId) {
        return new Practice(
                    practice.id,
                    Practice.Status.ACTIVE,
                    teamId,
                    (long) practice.startTime,
                    practice.duration,
                    practice.location,
                    LocationMapper.toLocation(practice.geocodedLocation),
                    practice.note,
                    practice.recipients
                );
    }
}
