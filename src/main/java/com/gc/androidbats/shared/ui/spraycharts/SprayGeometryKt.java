/*
 * Converts between spray chart angles and screen coordinates and tests which region of the field a
 * point lies in. Angles are measured from home at (160, 296): 0 points toward smaller y, and
 * smaller x gives negative angles. polarToScreen and both region tests work around (160, 220).
 */
package com.gc.androidbats.shared.ui.spraycharts;

import kotlin.Pair;

public final class SprayGeometryKt {

    public static final double angleFromHome(int x, int y) {
        return angleOf(x, y);
    }

    public static final Pair<Double, Double> polarToScreen(double angleDegs, double scale) {
        Pair<Double, Double> p = toScreenCoordinates(angleDegs, scale);
        return p;
    }


    /**
     * The radii 265 in x and 285 in y match the fence ellipse, so any scale below 1 lands inside
     * the fence.
     */
    private static Pair<Double, Double> toScreenCoordinates(double angle, double scale) {
        double angleInRadians = Math.toRadians(angle + 90);
        return new Pair<>(160 - 265 * Math.cos(angleInRadians) * scale,
                         220 - 285 * Math.sin(angleInRadians) * scale);
    }

    public static final boolean isInField(int x, int y) {
        return isInFieldBounds(x, y);
    }

    public static final boolean isBeyondFence(int x, int y) {
        return isBeyondFenceBounds(x, y);
    }

    private static double angleOf(int x, int y) {
        return Math.toDegrees(Math.atan2(296 - y, 160 - x)) - 90;
    }

    // Below the center (160, 220) or inside the infield ellipse around it
    private static boolean isInFieldBounds(int x, int y) {
        int xBase = x - 160;
        int yBase = y - 220;
        return (yBase > 0 || ((xBase * xBase * 11664) + (yBase * yBase * 12544)) <= 146313216);
    }


    // Outside the fence ellipse centered at (160, 220)
    private static boolean isBeyondFenceBounds(int x, int y) {
        long xBase = x - 160;
        long yBase = y - 220;
        // This is x²/265² + y²/285² > 1, since 81225 = 285², 70225 = 265² and the bound is
        // (265·285)²; long arithmetic keeps the products from overflowing.
        return ((xBase * xBase * 81225) + (yBase * yBase * 70225)) > 5704025625L;
    }

}
