package com.gc.androidbats.scorekeeping.ui.scoring.field;

import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;

import com.gc.sabertooth.baseball.models.enums.Base;

import java.util.ArrayList;
import java.util.List;

/**
 * Paths for layout of the baseball field
 */
public final class FieldShapes {

    /**
     * Used to project a side length onto the diagonal axes of the diamond.
     */
    public static final double SQRT_2 = Math.sqrt(2.0);

    /**
     * Creates a triangle path with the given offset, length and direction
     *
     * @param offset the point offset of the triangle
     * @param length the length of the triangle sides
     * @param dir    the direction of the triangle
     * @return the triangle path
     */
    public static Path createTrianglePath(PointF offset, int length, Direction dir) {
        PointF p1 = new PointF();
        PointF p2 = null;
        // The apex sits half a side away from the base edge, e.g. a length of 40 gives a height of
        // 20.
        int height = (int) (length / 2);

        if (dir == Direction.UP) {
            p1.x = offset.x + length;
            p1.y = offset.y;

            p2 = new PointF();
            p2.x = offset.x + height;
            p2.y = offset.y - height;
        } else if (dir == Direction.DOWN) {
            p1.x = offset.x + length;
            p1.y = offset.y;

            p2 = new PointF();
            p2.x = offset.x + height;
            p2.y = offset.y + height;
        } else if (dir == Direction.RIGHT) {
            p1.x = offset.x;
            p1.y = offset.y + length;

            p2 = new PointF();
            p2.x = offset.x - height;
            p2.y = offset.y + height;
        } else if (dir == Direction.LEFT) {
            p1.x = offset.x;
            p1.y = offset.y + length;

            p2 = new PointF();
            p2.x = offset.x + height;
            p2.y = offset.y + height;
        }

        // The path is left open; a fill closes it back to the offset point.
        Path path = new Path();
        path.moveTo(offset.x, offset.y);
        path.lineTo(p1.x, p1.y);
        path.lineTo(p2.x, p2.y);

        return path;
    }

    /**
     * Creates the grass path, which has the same shape as the outfield
     *
     * @param offset the offset (top left)
     * @param width  the width of the grass area
     * @param length the height of the grass area
     * @return the grass path
     */
    public static Path createGrassPath(Point offset, int width, int length) {
        return createOutfieldPath(offset, width, length);
    }

    /**
     * Creates the infield path
     *
     * @param offset the offset (home plate point)
     * @param length the length of the infield sides
     * @return the infield path
     */
    public static Path createInfieldPath(Point offset, int length) {
        // Distance along each axis for one side laid at 45 degrees, e.g. a length of 100 gives 70.
        int inset = (int) (length * SQRT_2 / 2.0);

        Point p0 = offset;
        PointF p1 = new PointF(p0.x + inset, p0.y - inset);
        PointF p2 = new PointF(p1.x - inset, p1.y - inset);
        // Third base shares first base's y, mirrored across the home-to-second axis.
        PointF p3 = new PointF(p2.x - inset, p1.y);

        Path path = new Path();
        path.moveTo(p0.x, p0.y);
        path.lineTo(p1.x, p1.y);
        path.lineTo(p2.x, p2.y);
        path.lineTo(p3.x, p3.y);

        return path;
    }

    /**
     * Creates the list of base points in the following order
     * [Base.Home, Base.First, Base.Second, Base.Third]
     *
     * @param offset the offset (home plate point)
     * @param length the length of the infield sides
     * @return the list of base points
     */
    public static List<Point> createBasePoints(Point offset, int length) {
        List<Point> basePoints = new ArrayList<>();
        int inset = (int) (length * SQRT_2 / 2.0);

        Point p0 = offset;
        Point p1 = new Point(p0.x + inset, p0.y - inset);
        Point p2 = new Point(p1.x - inset, p1.y - inset);
        Point p3 = new Point(p2.x - inset, p1.y);

        // Add bases at their toInt() index
        basePoints.add(Base.HOME.toInt() % 4, p0);
        // Each add must go at the current end of the list, so the bases must be added in this
        // order.
        basePoints.add(Base.FIRST.toInt(), p1);
        basePoints.add(Base.SECOND.toInt(), p2);
        basePoints.add(Base.THIRD.toInt(), p3);

        return basePoints;
    }

    /**
     * Creates the outfield path
     *
     * @param offset the offset (top left)
     * @param width  the width of the outfield
     * @param length the height of the outfield
     * @return the outfield path
     */
    public static Path createOutfieldPath(Point offset, int width, int length) {
        // The two lower corners start where a half-width square would meet the bottom point,
        // giving a 45 degree foul line on each side.
        int radius = width / 2;
        int arcHeight = length - radius;

        Point p0 = new Point(offset.x + radius, offset.y + length);
        // This y is shifted by offset.y, so it matches the other points for any offset.
        Point p1 = new Point(offset.x, offset.y + arcHeight);
        Point p2 = new Point(offset);
        Point p3 = new Point(offset.x + width, offset.y);
        Point p4 = new Point(offset.x + width, offset.y + arcHeight);

        Path path = new Path();
        path.moveTo(p0.x, p0.y);
        path.lineTo(p1.x, p1.y);
        path.lineTo(p2.x, p2.y);
        path.lineTo(p3.x, p3.y);
        path.lineTo(p4.x, p4.y);

        return path;
    }
}
