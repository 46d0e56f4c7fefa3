/*
 * Converts between wall-clock time, epoch milliseconds, epoch seconds, the server's seconds since
 * 2001, and UTC timestamp text. All text goes through formats built fresh by timestampFormat, so
 * no format object is shared between calls or threads. Conversions to seconds give fractional
 * doubles, and conversions back round to the nearest millisecond. The boxed-argument conversions
 * pass null straight through instead of unboxing it.
 */
package app.util;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Clock and timestamp helpers. Timestamps are UTC ISO-8601 text with milliseconds
 * ("2020-05-01T17:30:00.000Z"); the server's "SecondsSince2001" values count from
 * 2001-01-01T00:00:00Z.
 */
public final class DateTimeUtils {

    /** Milliseconds from the Unix epoch to 2001-01-01T00:00:00Z. */
    private static final long MILLIS_1970_TO_2001 = 978307200000L;
    /** A live game or stream with no change for a day is taken as abandoned. */
    private static final long STALE_AFTER_MILLIS = 86400000L;

    private DateTimeUtils() {
    }

    /**
     * A new instance is built on every call because SimpleDateFormat keeps mutable state while
     * formatting and parsing. Locale.US keeps the digits and separators ASCII whatever the device
     * language is.
     */
    private static SimpleDateFormat timestampFormat() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        // The quoted 'Z' is literal text, not a zone field. Without this UTC zone the time would
        // be written in device local time but still labelled Z.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    public static Date now() {
        return new Date();
    }

    public static Long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    /** Seconds since the Unix epoch, with fraction. */
    public static double currentSeconds() {
        return System.currentTimeMillis() / 1000.0;
    }

    public static String getCurrentTimestamp() {
        return formatTimestamp(System.currentTimeMillis());
    }

    public static Date getDateSecondsAgo(long seconds) {
        // For example, 90 seconds gives a Date 90000 ms before the current clock reading.
        return new Date(System.currentTimeMillis() - seconds * 1000L);
    }

    public static String formatTimestamp(Long epochMillis) {
        return timestampFormat().format(new Date(epochMillis));
    }

    /** Null for null or unreadable text; text without milliseconds is read too. */
    public static Date parseTimestamp(String timestamp) {
        if (timestamp == null) {
            return null;
        }
        try {
            return timestampFormat().parse(timestamp);
        } catch (ParseException e) {
            // This fallback accepts text with no fraction, such as "2020-05-01T17:30:00Z". It is
            // tried only after the millisecond form has failed.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            try {
                return format.parse(timestamp);
            } catch (ParseException e2) {
                return null;
            }
        }
    }

    /** Epoch milliseconds to epoch seconds. */
    public static Double millisToSeconds(Long epochMillis) {
        return epochMillis == null ? null : epochMillis / 1000.0;
    }

    /** Epoch milliseconds to the server's seconds since 2001. */
    public static Double epochMillisToSeconds(Long epochMillis) {
        // Subtracting the 2001 offset shifts the origin. For example, 978307201500 ms gives
        // (978307201500 − 978307200000) / 1000 = 1.5 seconds.
        return epochMillis == null ? null : (epochMillis - MILLIS_1970_TO_2001) / 1000.0;
    }

    /** Epoch seconds (as the server sends event times) to epoch milliseconds. */
    public static Long epochSecondsToMillis(Double epochSeconds) {
        // Math.round keeps float error from dropping a millisecond. For example, 1.0015 seconds
        // gives 1002 ms, not 1001.
        return epochSeconds == null ? null : Math.round(epochSeconds * 1000.0);
    }

    /** The server's seconds since 2001 to epoch milliseconds. */
    public static Long toEpochMillis(Double secondsSince2001) {
        // This is the reverse of epochMillisToSeconds. For example, 1.5 gives round(1500.0) +
        // 978307200000 = 978307201500.
        return secondsSince2001 == null ? null : Math.round(secondsSince2001 * 1000.0) + MILLIS_1970_TO_2001;
    }

    public static boolean isStale(long epochMillis) {
        // The test is strictly greater, so a value exactly 86400000 ms old is not yet stale. A
        // time in the future gives a negative difference, which is never stale.
        return System.currentTimeMillis() - epochMillis > STALE_AFTER_MILLIS;
    }

    /** The date in the user's medium date format. */
    public static String formatDate(Date date, Context context) {
        // The pattern comes from the user's locale and date settings, so the same Date can read
        // differently on each device.
        return android.text.format.DateFormat.getMediumDateFormat(context).format(date);
    }
}
