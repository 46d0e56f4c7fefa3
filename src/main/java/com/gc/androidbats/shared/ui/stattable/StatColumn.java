/*
 * Describes one stat table column by a lookup key, a display title and a value type, and turns a
 * nullable Double into short display text. compareByKey orders columns by key, and formatValue
 * picks a format from the value type, with FormatOptions deciding whether a null prints as a dash
 * or throws.
 */
package com.gc.androidbats.shared.ui.stattable;

import java.util.EnumSet;

/**
 * A stat table column: lookup key, display title and how its values are formatted.
 */
public class StatColumn {
    private final String key;
    private final String title;
    private final ValueType valueType;

    public StatColumn(String key, String title, ValueType valueType) {
        this.key = key;
        this.title = title;
        this.valueType = valueType;
    }

    /**
     * Compares StatColumns by key, case insensitive.
     *
     * @param o other StatColumn
     * @return whether this is before or after, case insensitive
     */
    public int compareByKey(StatColumn o) {
        return key.compareToIgnoreCase(o.key);
    }

    public String getTitle() {
        return (title);
    }

    public String formatValue(Double value) {
        return formatValue(value, new FormatOptions());
    }

    /**
     * Nulls depend on options.dashFlags. With default options an INTEGER null prints "0", while
     * PERCENTAGE and INNINGS nulls print "-". Removing either of those flags makes a null of that
     * type throw.
     */
    public String formatValue(Double value, FormatOptions options) {
        switch (valueType) {
            case INTEGER:
                if (value != null) {
                    return (String.valueOf(value.intValue()));
                }
                return (options.dashFlags.contains(ValueType.INTEGER) ? "-" : "0");
            case PERCENTAGE:
                if (value == null || value.isInfinite() || value > 100000) {
                    if (value == null && !options.dashFlags.contains(ValueType.PERCENTAGE)) {
                        throw new RuntimeException("Unsupported: missing flag PERCENTAGE in useDashesForNulls");
                    }
                    return ("-");
                }
                // Values above 10000 and up to 100000 all print ">9999". Below that, decimals drop
                // as digits rise, so 12.345 gives "12.35" and 123.45 gives "123.5".
                if (value >= 10000.0) {
                    return (">9999");
                }
                if (value >= 1000.0) {
                    return (String.format("%.0f", value)); // 4 chars
                }
                if (value >= 100.0) {
                    return (String.format("%.1f", value)); // 3.1
                }
                if (value >= 10.0) {
                    return (String.format("%.2f", value)); // e.g., 10.45%
                }
                if (value >= 1) {
                    return (String.format("%.3f", value));
                }
                // Values under 1 keep three decimals and lose the leading zero, so 0.519 formats
                // as "0.519" and substring(1) leaves ".519".
                return (String.format("%.3f", value).substring(1)); // 4 chars ".519"
            case INNINGS:
                if (value == null) {
                    if (!options.dashFlags.contains(ValueType.INNINGS)) {
                        throw new RuntimeException("Unsupported: missing flag INNINGS in useDashesForNulls");
                    }
                    return ("-");
                }
                int intValue = value.intValue();
                // The fraction is read in thirds of an inning. For 5.6667, (0.6667 + 0.01) /
                // 0.3333 is about 2.03, giving "5.2". The 0.01 nudge keeps 5.3333 from truncating
                // to "5.0" instead of "5.1".
                return (intValue + "." + ((int) (((value - intValue) + 0.01) / (1.0f / 3.0f))));
        }
        return (value != null ? String.valueOf(value) : "-");
    }

    public String getKey() {
        return (key);
    }

    public static class FormatOptions {
        /**
         * The set is mutable, so a caller can add INTEGER to print dashes for null integers, or
         * remove a flag so nulls of that type throw.
         */
        public final EnumSet<ValueType> dashFlags = EnumSet.of(ValueType.PERCENTAGE, ValueType.INNINGS);
    }

    enum ValueType {INTEGER, PERCENTAGE, INNINGS}
}
