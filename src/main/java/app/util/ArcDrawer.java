package app.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

/**
 * A stateless tool that draws arcs on an `android.graphics.Canvas` or `android.graphics.Path`.
 * The algorithm uses cubic Bezier curves, with segmentation of the arc's circle.
 *
 * Returns paths or draws directly on a canvas for the call-site.
 *
 */
public final class ArcDrawer {

    /**
     * Full turn in radians; the arc bounds and segment step size are measured against it.
     */
    private static final double TWO_PI = Math.toRadians(360D);

    /**
     * Normalizes an angle to be within [0, 2pi).
     * Negative angles X map to (2pi + X%2pi).
     */
    public static double normalizeAngle(final double radians) {
        final double mod = radians % TWO_PI;
        final double result = mod < 0 ? mod + TWO_PI : mod;
        // Guards the case where adding 2pi to a tiny negative remainder rounds up to exactly 2pi,
        // so the result stays below 2pi.
        return Double.compare(result, TWO_PI) == 0 ? 0D : result;
    }

    /**
     * Draws an arc segment, starting from normalized start angle, in angleRadians.
     * maxNumSegments splits the arc's circle into that many steps.
     * if alignSegmentsWithGrid, the segments arc will line-up evenly with the circle's frame of reference. Otherwise,
     * the segments are split over the entirety of the sweep angle, disregarding the positioning of the segment points.
     *
     * A special condition should be checked for angle = 0. See drawArcSegments.
     */
    public static Path arcPath(PointF origin, float radius, double startAngleRadians, double sweepAngleRadians, int
            maxNumSegments, boolean alignSegmentsWithGrid, Path path) {
        Path graphicsPath = path != null ? path : new Path();
        // A zero sweep adds nothing, not even a moveTo; drawArcSegments draws a point instead.
        if(sweepAngleRadians == 0D) {
            return graphicsPath;
        }

        // Sweeps that fit in one step, or a segment count below 1, become a single cubic that
        // starts a new subpath.
        if(maxNumSegments < 1 || Math.abs(sweepAngleRadians) <= TWO_PI / maxNumSegments) {
            addCubicSegment(graphicsPath, origin, pointOnCircle(origin, radius, startAngleRadians), pointOnCircle
                    (origin, radius, startAngleRadians + sweepAngleRadians), true);
        } else {
            double startDegNorm = normalizeAngle(startAngleRadians);
            // Only the start angle is normalized; the sweep keeps its sign and may exceed 2pi.
            double sweepDegNorm = sweepAngleRadians;

            double stepSize = TWO_PI / maxNumSegments;
            PointF endPoint = pointOnCircle(origin, radius, startDegNorm);
            graphicsPath.moveTo(endPoint.x, endPoint.y);

            if(alignSegmentsWithGrid) {
                boolean isForward = sweepDegNorm > 0;
                double endDegRaw = startDegNorm + sweepDegNorm;
                double endDegNorm = endDegRaw;

                while(true) {
                    // get the next largest angle that a segment can be created in.
                    double gridSegmentEndAngle = (isForward ? Math.ceil(startDegNorm / stepSize) : Math.floor(
                            startDegNorm /
                                    stepSize)) * stepSize;
                    // When the start sits exactly on a grid line, the code moves one full step so
                    // the segment is never empty.
                    if(Double.compare(startDegNorm, gridSegmentEndAngle) == 0) {
                        gridSegmentEndAngle += stepSize * (isForward ? 1D : -1D);
                    }

                    // if we fully enclose the final segment, clamp the end angle and draw the final segment.
                    final boolean isFinalSegment = isForward ? (endDegRaw <=
                            gridSegmentEndAngle) : (endDegNorm >= gridSegmentEndAngle);
                    double segmentEndAngle = isFinalSegment ? endDegRaw : gridSegmentEndAngle;

                    PointF controlPoint = pointOnCircle(origin, radius, segmentEndAngle);
                    addCubicSegment(graphicsPath, origin, endPoint, controlPoint, false);

                    if(isFinalSegment) {
                        break;
                    }

                    endPoint = controlPoint;
                    startDegNorm = segmentEndAngle;
                }
            } else {
                // Rounds up so that no segment exceeds stepSize; for example a sweep of 1.5pi with
                // 8 segments gives 6 even steps of pi/4.
                int numSegments = Math.abs((int)Math.ceil(sweepDegNorm / stepSize));
                double evenStepSize = sweepDegNorm / numSegments;
                double segmentEndAngle = startDegNorm;

                for(int i = 0; i < numSegments; i++) {
                    segmentEndAngle += evenStepSize;
                    PointF controlPoint = pointOnCircle(origin, radius, segmentEndAngle);

                    addCubicSegment(graphicsPath, origin, endPoint, controlPoint, false);
                    endPoint = controlPoint;
                }
            }
        }
        return graphicsPath;
    }

    /** wrapper for `arcPath` in degrees */
    public static Path arcPathDegrees(PointF origin, float radius, float startAngleDegrees, float sweepAngleDegrees,
                                      int maxNumSegments, boolean alignSegmentsWithGrid, Path path) {
        return arcPath(origin, radius, Math.toRadians(startAngleDegrees), Math.toRadians(sweepAngleDegrees),
                maxNumSegments, alignSegmentsWithGrid, path);
    }

    /**
     * Returns the location at distance radius from origin, angleRadians along the circle.
     */
    public static PointF pointOnCircle(PointF origin, float radius, double angleRadians) {
        return new PointF((float) (origin.x + (radius * Math.cos(angleRadians))), (float) (origin.y + (radius * Math
                .sin(angleRadians))));
    }

    /** Convenience wrapper for pointOnCircle, in degrees. */
    public static PointF pointOnCircleDegrees(PointF origin, float radius, float angleDegrees) {
        return pointOnCircle(origin, radius, Math.toRadians(angleDegrees));
    }

    public static void drawArc(Canvas canvas, PointF origin, float radius, float startAngleDegrees, float
            sweepAngleDegrees, Paint paint) {
        // Eight segments keep each cubic at or below 45 degrees, where the Bezier fits a circle
        // closely.
        int maxNumSegments = 8;
        drawArcSegments(canvas, origin, radius, startAngleDegrees, sweepAngleDegrees, paint, maxNumSegments, false);
    }

    /**
     * Draws an arc segment starting from the start angle in degrees.
     * @param maxNumSegments as derived in arcPath
     * @param alignSegmentsWithGrid true to "snap" segments to a grid.
     */
    public static void drawArcSegments(Canvas canvas,
                                       PointF origin,
                                       float radius,
                                       float startAngleDegrees,
                                       float sweepAngleDegrees,
                                       Paint paint, int maxNumSegments,
                                       boolean alignSegmentsWithGrid) {
        if(sweepAngleDegrees == 0) {
            PointF point = pointOnCircleDegrees(origin, radius, startAngleDegrees);
            canvas.drawPoint(point.x, point.y, paint);
        } else {
            canvas.drawPath(arcPathDegrees(origin, radius, startAngleDegrees, sweepAngleDegrees, maxNumSegments,
                    alignSegmentsWithGrid, null), paint);
        }
    }

    /* Adds a cubic Bezier segment approximating the circular arc from startLocation to endLocation around origin.
     The control points lie on the tangents at both ends, shifted by a factor of `k`.
    */
    public static void addCubicSegment(Path path, PointF origin, PointF startLocation, PointF
            endLocation, boolean startPathAtOrigin) {
        if(startPathAtOrigin) {
            path.moveTo(startLocation.x, startLocation.y);
        }

        // Coincident ends would make the denominator of k zero, so the curve segment is skipped.
        if(startLocation.equals(endLocation)) {
            return;
        }

        double vx1 = startLocation.x - origin.x;
        double vy1 = startLocation.y - origin.y;
        double vx2 = endLocation.x - origin.x;
        double vy2 = endLocation.y - origin.y;

        // The expression equals |v1|^2 + v1 dot v2; for an arc on one circle it is the usual q2
        // term of the tangent-length formula.
        double sm1 = vx1 * vx2 + (vx1 * vx1 + vy1 * vy1) + vy1 * vy2;
        // For a quarter turn of radius r, this gives k of about 0.5523; it is scaled by the radius
        // via v.
        double k = (Math.sqrt(2D * (vx1 * vx1 + vy1 * vy1) * sm1) - sm1) * 1.3333333333333333D / (vx1 * vy2 - vy1 *
                vx2);

        float c1x = (float) (origin.x + vx1 - (k * vy1));
        float c1y = (float) (origin.y + vy1 + (k * vx1));
        float c2x = (float) (origin.x + vx2 + (k * vy2));
        float c2y = (float) (origin.y + vy2 - (k * vx2));

        path.cubicTo(c1x, c1y, c2x, c2y, endLocation.x, endLocation.y);
    }
}
