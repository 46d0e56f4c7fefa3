/*
 * Stateless helper that works out view positions from points.
 */
package app.util;

import android.graphics.Point;

/**
 * Point helpers for placing views.
 */
public final class PointUtils {
    private PointUtils() {
    }

    /**
     * The top-left position that centers a box of the given size on the point.
     */
    public static Point centerPoint(Point center, int width, int height) {
        // Integer division rounds odd sizes down. For example, center (10, 10) with size 5 × 3
        // gives (10 − 2, 10 − 1) = (8, 9).
        return new Point(center.x - width / 2, center.y - height / 2);
    }
}
