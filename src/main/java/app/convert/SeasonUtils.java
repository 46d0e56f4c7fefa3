/*
 * Encodes a season as one integer, year × 4 + season value, and converts that integer to and from
 * strings. currentSeason derives the value from the device calendar, and parseSeason reads a
 * "<name> <year>" string. formatSeason and describeSeason turn the integer back into text by
 * dividing by 4 to get the year and taking the remainder mod 4 to get the season.
 */
package app.convert;

import com.gc.androidbats.core.models.enums.Season;

import java.util.Calendar;

public class SeasonUtils {

    /**
     * Months map to seasons by quarter (January–March, April–June, July–September,
     * October–December), using the default calendar and time zone.
     */
    public static Integer currentSeason() {
        Calendar calendar = Calendar.getInstance();
        Integer currentYear = calendar.get(Calendar.YEAR);
        Season currentSeason = null;

        switch(calendar.get(Calendar.MONTH)) {
            case Calendar.JANUARY:
            case Calendar.FEBRUARY:
            case Calendar.MARCH:
                currentSeason = Season.SPRING;
                break;
            case Calendar.APRIL:
            case Calendar.MAY:
            case Calendar.JUNE:
                currentSeason = Season.SUMMER;
                break;
            case Calendar.JULY:
            case Calendar.AUGUST:
            case Calendar.SEPTEMBER:
                currentSeason = Season.FALL;
                break;
            case Calendar.OCTOBER:
            case Calendar.NOVEMBER:
            case Calendar.DECEMBER:
                currentSeason = Season.WINTER;
                break;
        }

        return toSeasonValue(currentSeason, currentYear);
    }

    /**
     * Encoding example: year 100 with season value 2 gives 402, and decoding gives 402 / 4 = 100
     * and 402 % 4 = 2. Decoding works only while season values stay within 0–3.
     */
    public static Integer toSeasonValue(Season season, int year) {
        return year * 4 + season.getSeasonValue();
    }

    public static Integer parseSeason(String seasonString) {
        if (seasonString == null) {
            return null;
        }

        // Splits on the first space only, so the year is everything after it. Too few parts, a
        // non-numeric year or an unknown season name each return null.
        String[] bits = seasonString.split(" ", 2);
        if(bits.length < 2) {
            return null;
        }

        Integer year;
        try {
            year = Integer.valueOf(bits[1]);
        } catch (NumberFormatException exc) {
            return null;
        }

        Season season = Season.fromSeasonName(bits[0]);
        if (season == null) {
            return null;
        }

        return toSeasonValue(season, year);
    }

    /**
     * A null or negative value gives "Unknown". Season value 3 gets a suffix with the last two
     * digits of the next year, so a year ending in 99 renders with "-00".
     */
    public static String formatSeason(Integer season) {
        if (season == null || season < 0) {
            return "Unknown";
        }

        Integer year = season / 4;
        Season seasonName = Season.fromSeasonValue(season % 4);
        String s = seasonName.getSeasonName() + " " + year.toString();

        if (seasonName.getSeasonValue() == 3) {
            String nextYear = Integer.valueOf(year + 1).toString();
            s += "-" + nextYear.substring(nextYear.length() - 2);
        }

        return s;
    }

    /**
     * Same decoding as formatSeason but without the next-year suffix; it builds the text from
     * seasonName and seasonYear.
     */
    public static String describeSeason(Integer season) {
        if (season == null || season < 0) {
            return "Unknown";
        }

        return seasonName(season) + " " + seasonYear(season);
    }

    /**
     * No null check here, so callers must pass a non-null value; describeSeason checks before
     * calling.
     */
    public static String seasonName(Integer season) {
        return Season.fromSeasonValue(season % 4).getSeasonName();
    }

    public static String seasonYear(Integer season) {
        return Integer.valueOf(season / 4).toString();
    }
}
