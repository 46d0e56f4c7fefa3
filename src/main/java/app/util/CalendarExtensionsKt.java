/*
 * Small date helpers built on java.util.Calendar and Date, all using the default time zone of
 * Calendar.getInstance(). The helpers that take a Calendar change it and return the same object,
 * so calls can be chained. copyDate and copyTime delegate to copyProperties, which reads fields
 * from a temporary calendar set to the given Date. The helpers that return a Date build a fresh
 * calendar on each call, so any field they do not set keeps the current moment's value.
 */
package app.util;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Various utilities for Calendar and Date objects.
 */
public final class CalendarExtensionsKt {

    /** Zeroes out the millis and seconds on a "minute-level" timestamp. */
    public static final Calendar resetSeconds(Calendar $this$resetSeconds) {
        Intrinsics.checkParameterIsNotNull($this$resetSeconds, "$this$resetSeconds");
        // Fields 14 and 13 are Calendar.MILLISECOND and Calendar.SECOND, so hours and minutes are
        // left as they are.
        $this$resetSeconds.set(14, 0);
        $this$resetSeconds.set(13, 0);
        return $this$resetSeconds;
    }

    /** Copies the year, month and day from the date */
    public static final Calendar copyDate(Calendar $this$copyDate, Date date) {
        Intrinsics.checkParameterIsNotNull($this$copyDate, "$this$copyDate");
        Intrinsics.checkParameterIsNotNull(date, "date");
        // Fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH, so the receiver's time of day is
        // untouched.
        copyProperties($this$copyDate, date, CollectionsKt.listOf((Integer[])(new Integer[]{1, 2, 5})));
        return $this$copyDate;
    }

    /** Copies a list of calendar fields from the date */
    public static final Calendar copyProperties(Calendar $this$copyProperties, Date date, List<Integer> properties) {
        Intrinsics.checkParameterIsNotNull($this$copyProperties, "$this$copyProperties");
        Intrinsics.checkParameterIsNotNull(date, "date");
        Intrinsics.checkParameterIsNotNull(properties, "properties");
        // A separate calendar breaks the Date into fields, so the receiver changes only in the
        // listed fields. An empty list returns the receiver unchanged.
        Calendar calendar = Calendar.getInstance();
        Calendar it = calendar;
        Intrinsics.checkExpressionValueIsNotNull(calendar, "it");
        it.setTime(date);
        Iterator iterator = properties.iterator();

        while (iterator.hasNext()) {
            int property1 = ((Number)iterator.next()).intValue();
            $this$copyProperties.set(property1, it.get(property1));
        }

        return $this$copyProperties;
    }

    /** Converts epoch seconds to a date.
     */
    public static final Date dateFromEpochSeconds(int $this$dateFromEpochSeconds) {
        // Widening to long first lets dateFromEpochSecondsLong multiply by 1000 in long
        // arithmetic. For example, 2,000,000,000 seconds times 1000 would overflow an int product.
        return dateFromEpochSecondsLong((long) $this$dateFromEpochSeconds);
    }


    /** Returns a Date for the given year, month and day. Months are zero-indexed */
    public static final Date dateOf(int year, int month, int day) {
        // Only year, month and day are set, so the returned Date carries the current time of day.
        // Month 0 is January, and out-of-range days roll over because Calendar is lenient by
        // default.
        Calendar calendar = Calendar.getInstance();
        calendar.set(1, year);
        calendar.set(2, month);
        calendar.set(5, day);
        Intrinsics.checkExpressionValueIsNotNull(calendar, "Calendar.getInstance().a\u2026_OF_MONTH, day)\n        }");
        Date time = calendar.getTime();
        if (time == null) {
            Intrinsics.throwNpe();
        }

        return time;
    }

    // Uses 0 for seconds and milliseconds when bits 2 and 3 of defaultsMask are set.
    public static Date timeOf$default(int hours, int minutes, int seconds, int milliseconds, int defaultsMask, Object marker) {
        // Bit 4 selects the seconds argument and bit 8 the milliseconds argument. A mask of 12
        // yields timeOf(hours, minutes, 0, 0).
        if ((defaultsMask & 4) != 0) {
            seconds = 0;
        }

        if ((defaultsMask & 8) != 0) {
            milliseconds = 0;
        }

        return timeOf(hours, minutes, seconds, milliseconds);
    }

    public static final Date timeOf(int hours, int minutes, int seconds, int milliseconds) {
        // The date part stays today's, because only HOUR_OF_DAY (24-hour), MINUTE, SECOND and
        // MILLISECOND are overwritten. For example, hours 13 means 1 PM.
        Calendar calendar = Calendar.getInstance();
        calendar.set(11, hours);
        calendar.set(12, minutes);
        calendar.set(13, seconds);
        calendar.set(14, milliseconds);
        Intrinsics.checkExpressionValueIsNotNull(calendar, "Calendar.getInstance().a\u2026, milliseconds)\n        }");
        Date time = calendar.getTime();
        if (time == null) {
            Intrinsics.throwNpe();
        }

        return time;
    }

    public static final Date dateFromEpochSecondsLong(long $this$dateFromEpochSecondsLong) {
        Calendar calendar = Calendar.getInstance();
        Calendar it = calendar;
        Intrinsics.checkExpressionValueIsNotNull(calendar, "it");
        // Seconds times 1000 gives epoch milliseconds, so 90 becomes 90,000 ms.
        it.setTimeInMillis($this$dateFromEpochSecondsLong * (long)1000);
        Intrinsics.checkExpressionValueIsNotNull(calendar, "Calendar.getInstance().a\u2026eInMillis = this * 1000\n}");
        Date time = calendar.getTime();
        if (time == null) {
            Intrinsics.throwNpe();
        }

        return time;
    }

    public static final Date withoutTime(Date $this$withoutTime) {
        Intrinsics.checkParameterIsNotNull($this$withoutTime, "$this$withoutTime");
        Calendar calendar = Calendar.getInstance();
        Calendar it = calendar;
        Intrinsics.checkExpressionValueIsNotNull(calendar, "it");
        it.setTime($this$withoutTime);
        // Clearing the four time fields gives local midnight at the start of the same day.
        it.set(11, 0);
        it.set(12, 0);
        it.set(13, 0);
        it.set(14, 0);
        Intrinsics.checkExpressionValueIsNotNull(it, "Calendar.getInstance().a\u2026MILLISECOND, 0)\n        }");
        Date time = it.getTime();
        if (time == null) {
            Intrinsics.throwNpe();
        }

        return time;
    }

    public static final Date addMinutes(Date $this$addMinutes, int minutes) {
        Intrinsics.checkParameterIsNotNull($this$addMinutes, "$this$addMinutes");
        Calendar calendar = Calendar.getInstance();
        Calendar it = calendar;
        Intrinsics.checkExpressionValueIsNotNull(calendar, "it");
        it.setTime($this$addMinutes);
        // Calendar.add carries into larger fields, so adding 20 minutes to 10:50 gives 11:10.
        // Negative values subtract.
        it.add(12, minutes);
        Intrinsics.checkExpressionValueIsNotNull(it, "Calendar.getInstance().a\u2026lendar.MINUTE, minutes)\n}");
        Date time = it.getTime();
        if (time == null) {
            Intrinsics.throwNpe();
        }

        return time;
    }


    /** Copies the hour, minute and millisecond from the date */
    public static final Calendar copyTime(Calendar $this$copyTime, Date date) {
        Intrinsics.checkParameterIsNotNull($this$copyTime, "$this$copyTime");
        Intrinsics.checkParameterIsNotNull(date, "date");
        // Fields 11, 12 and 14 are HOUR_OF_DAY, MINUTE and MILLISECOND. SECOND is not in the list,
        // so the receiver keeps its own seconds.
        copyProperties($this$copyTime, date, CollectionsKt.listOf((Integer[])(new Integer[]{11, 12, 14})));
        return $this$copyTime;
    }



}
