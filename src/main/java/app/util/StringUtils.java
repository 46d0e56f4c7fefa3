/*
 * Static helpers that accept null: blank checks, trimming, case changes, enum name round trips,
 * short team codes and ordinal suffixes. enumName and enumValueOf form a pair: a name written by
 * one reads back to the same constant, and an unknown name reads back as null instead of throwing.
 * abbreviateName is built on getInitials. Both getResourceString overloads ignore their first
 * argument and return getOrdinalSuffix.
 */
package app.util;

import android.content.Context;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Null-safe string helpers shared by models, mappers and views.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /** True for null, empty or whitespace-only text. */
    public static boolean isBlank(CharSequence text) {
        // trim removes every character at or below a space, so text made only of tabs or line
        // breaks also counts as blank.
        return text == null || text.toString().trim().isEmpty();
    }

    public static boolean equalsNullSafe(Object a, Object b) {
        // Equality is decided by a's equals, so a non-null a must not be compared as if the check
        // ran both ways.
        return a == null ? b == null : a.equals(b);
    }

    public static String toStringOrNull(Object value) {
        return value == null ? null : value.toString();
    }

    public static String trimOrNull(String text) {
        return text == null ? null : text.trim();
    }

    public static String trimOrEmpty(String text) {
        return text == null ? "" : text.trim();
    }

    /** Capitalizes the first letter of every word and lower-cases the rest ("NEW YORK" gives "New York"). */
    public static String toTitleCase(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder result = new StringBuilder(text.length());
        boolean wordStart = true;
        for (char c : text.toCharArray()) {
            result.append(wordStart ? Character.toUpperCase(c) : Character.toLowerCase(c));
            // A letter starts a word after whitespace or a hyphen but not after other punctuation.
            // For example, "jean-luc O'NEIL" gives "Jean-Luc O'neil".
            wordStart = Character.isWhitespace(c) || c == '-';
        }
        return result.toString();
    }

    /** The enum constant's name, or null for null; the stored form of enum fields. */
    public static String enumName(Enum<?> value) {
        return value == null ? null : value.name();
    }

    /** The constant with the given name, or null when the name is null or unknown. */
    public static <E extends Enum<E>> E enumValueOf(Class<E> type, String name) {
        return enumValueOfOrDefault(type, name, null);
    }

    public static <E extends Enum<E>> E enumValueOfOrDefault(Class<E> type, String name, E defaultValue) {
        if (name == null) {
            return defaultValue;
        }
        try {
            // Enum.valueOf matches the exact, case-sensitive name. "spring" finds nothing where
            // the constant is SPRING, and the default is returned.
            return Enum.valueOf(type, name);
        } catch (IllegalArgumentException e) {
            return defaultValue;
        }
    }

    /**
     * A short code for a team name: the initials of a name of several words, else its first
     * letters, at most four, upper-cased. Null stays null.
     */
    public static String abbreviateName(String name) {
        if (isBlank(name)) {
            // Blank input comes back unchanged, so null stays null and "  " stays "  ".
            return name;
        }
        String[] words = name.trim().split("\\s+");
        // For example, "Kansas City Royals" has three words and gives "KCR", while "Yankees" has
        // one word and is cut to "YANK".
        String code = words.length > 1 ? getInitials(name) : words[0];
        // Locale.US keeps the upper-casing the same on every device language.
        return code.substring(0, Math.min(4, code.length())).toUpperCase(Locale.US);
    }

    /** The first letter or digit of every word. */
    public static String getInitials(String name) {
        StringBuilder initials = new StringBuilder();
        // name must not be null. A word with no letter or digit adds nothing, so "A & B" gives
        // "AB".
        for (String word : name.trim().split("\\s+")) {
            for (char c : word.toCharArray()) {
                if (Character.isLetterOrDigit(c)) {
                    initials.append(c);
                    break;
                }
            }
        }
        return initials.toString();
    }

    /** "A" for 0 up to "Z" for 25. */
    public static String letterAt(int index) {
        // This is plain char arithmetic, so callers keep index within 0 to 25 to get a letter.
        return String.valueOf((char) ('A' + index));
    }

    /** "st", "nd", "rd" or "th" for the number (11th, 12th and 13th included). */
    public static String getOrdinalSuffix(int number) {
        // Math.abs gives negatives the same suffix as positives. For example, 112 leaves 12 and
        // gives "th", and 122 leaves 22, then 2, and gives "nd".
        int lastTwo = Math.abs(number) % 100;
        if (lastTwo >= 11 && lastTwo <= 13) {
            return "th";
        }
        switch (lastTwo % 10) {
            case 1:
                return "st";
            case 2:
                return "nd";
            case 3:
                return "rd";
            default:
                return "th";
        }
    }

    public static String getResourceString(Context context, int number) {
        return getOrdinalSuffix(number);
    }

    public static String getResourceString(Resources resources, int number) {
        return getOrdinalSuffix(number);
    }
}
