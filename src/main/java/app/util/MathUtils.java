/*
 * Small numeric helpers: 2D distance, 0..1 float to 0-255 byte conversion, variadic max, and
 * integer ranges.
 */
package app.util;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"WeakerAccess", "unused"})
public final class MathUtils  {
    // Euclidean distance, e.g. (0,0) to (3,4) is 5.
    public static double distance(double x1, double y1, double x2, double y2) {
        return Math.sqrt(Math.pow(x2 - x1, 2.0) + Math.pow(y2 - y1, 2.0));
    }

    public static int toColorByte(float value) {
        // Truncates and does not clamp, so 0.5 gives 127 and 1.2 gives 306.
        return (int)(255.0f * value);
    }

    /** The 0-255 alpha for a 0..1 opacity, as {@link #toColorByte(float)} computes it. */
    public static int toAlpha(float value) {
        return toColorByte(value);
    }

    public static int max(int ...args) {
        // With no arguments, Integer.MIN_VALUE is returned.
        int max = Integer.MIN_VALUE;
        for (int arg : args) {
            if (arg > max) {
                max = arg;
            }
        }

        return max;
    }

    public static List<Integer> range(int begin, int end) {
        return rangeWithStep(begin, end, 1);
    }

    public static List<Integer> rangeWithStep(int begin, int end, int step) {
        if (step == 0) {
            throw new IllegalArgumentException("step must not be zero");
        }

        List<Integer> result = new ArrayList<>();

        // Yields (end - begin) / step values, truncated, and never includes end. Example: (1,4,1)
        // gives 1,2,3, (5,0,-1) gives 5,4,3,2,1, and (0,5,2) gives 0,2.
        for (int i = 0; i < ((end - begin) / step); ++i) {
            result.add(begin + i * step);
        }

        return result;
    }
}
