/*
 * Null-fallback helpers for boxed values and references.
 */
package app.util;

@SuppressWarnings("WeakerAccess")
public final class DefaultValues {
    /**
     * Returns b whenever a is null, even when b is null too.
     */
    public static <T> T firstNonNull(T a, T b) {
        return a == null ? b : a;
    }

    public static String firstNonNull(String a, String b) {
        return a == null ? b : a;
    }

    public static boolean orDefault(Boolean x, boolean dv) {
        return x != null ? x : dv;
    }

    public static double orDefault(Double x, double dv) {
        return x != null ? x : dv;
    }

    public static double orZero(Double x) {
        return orDefault(x, 0.0);
    }

    /**
     * Truncates toward zero, so 2.9 becomes 2 and -2.9 becomes -2.
     */
    public static int orDefault(Double x, int dv) {
        return x != null ? (int)x.doubleValue() : dv;
    }

    public static int orDefault(Integer x, int dv) {
        return x != null ? x : dv;
    }
}
