/*
 * Draws the dirt area: a downward triangle and a capping arc, both filled with a tiled dirt
 * pattern, with a faint logo bitmap on top. layout must run before draw, because draw reads the
 * path, the arc values and the logo position that layout computes. The arc top stored here is read
 * back by FieldRenderer to place fielder labels.
 */
package com.gc.androidbats.scorekeeping.ui.scoring.field.markers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.Size;

import com.gc.android.R;
import com.gc.androidbats.scorekeeping.ui.scoring.field.Direction;
import com.gc.androidbats.scorekeeping.ui.scoring.field.FieldShapes;

import app.util.ArcDrawer;
import app.util.PaintFactory;

public class DirtLayer extends FieldLayer {

    protected Path dirtPath;
    protected Bitmap logo;

    private Point arcTop;
    private Point arcCenter;
    private float arcRadius;
    private float arcStartAngle;
    private float arcSweep;
    private Point logoPosition;
    private Paint logoPaint;

    public DirtLayer(Context context) {
        super(context);
        logo = BitmapFactory.decodeResource(context.getResources(), R.drawable.field_logo);
        logoPaint = new Paint();
        // Overlay blending at alpha 50 of 255 keeps the logo faint over the dirt.
        logoPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.OVERLAY));
        logoPaint.setAlpha(50);
    }

    /**
     * Creates the layer's paint
     *
     * @param context the context used for the paint
     * @return the layer's paint
     */
    @Override
    public Paint createPaint(Context context) {
        Paint paint = PaintFactory.tiledPaint(context, R.drawable.pattern_dirt);
        paint.setAntiAlias(true);

        return paint;
    }

    public Point getArcTop() {
        return arcTop;
    }

    public void draw(Canvas canvas) {
        canvas.drawPath(dirtPath, paint);
        ArcDrawer.drawArc(canvas, new PointF(arcCenter), arcRadius, arcStartAngle, arcSweep, paint);
        canvas.drawBitmap(logo, logoPosition.x, logoPosition.y, logoPaint);
    }

    public void layout(Point origin, Size bounds) {
        // With the offset half the width up and left, the DOWN triangle's apex lands on the
        // origin; e.g. width 400 at (500, 900) gives corners (300, 700), (700, 700) and apex (500,
        // 900).
        PointF dirtOffset = new PointF();
        dirtOffset.x = origin.x - bounds.getWidth() / 2;
        dirtOffset.y = origin.y - bounds.getWidth() / 2;
        dirtPath = FieldShapes.createTrianglePath(dirtOffset, bounds.getWidth(), Direction.DOWN);

        // Calculate arc radius
        float infieldFactor = 0.47368422f;
        // Worked for width 400: infieldSize (int)(189.47·1.1) = 208, yDist (int)(200 − 147.08) =
        // 52, radius √(40000 + 2704) ≈ 206.65, so the arc passes close to both top corners around
        // a center about yDist below the top edge.
        double arcFactor = 1.1;
        int infieldSize = (int) (bounds.getWidth() * infieldFactor * arcFactor);
        int yDist = (int) (bounds.getWidth() / 2 - infieldSize * Math.sqrt(2) / 2.0);
        double innerRadius = Math.pow(bounds.getWidth() / 2, 2.0);
        arcRadius = (float) Math.sqrt(innerRadius + Math.pow(yDist, 2.0));

        // Calculate arc
        arcTop = new Point();
        arcTop.x = origin.x;
        arcTop.y = (int) dirtOffset.y;

        // Calculate center with radius
        arcCenter = new Point(arcTop);
        // arcCenter has already copied the unshifted top, so only arcTop moves, by (int)(52/1.5) =
        // 34 in the example; swapping the lines would move the center too.
        arcTop.offset(0, (int) (yDist / 1.5));
        arcCenter.offset(0, yDist + 1);

        // Sweep is minus twice the angle that half the width subtends at the center; e.g.
        // asin(200/206.65) ≈ 75.4°, giving a sweep of about −150.8° and a start of about −14.6°.
        arcSweep = (float) Math.toDegrees(Math.asin(bounds.getWidth() / 2.0 / arcRadius)) * -2.0f;
        arcStartAngle = -(180.0f + arcSweep) / 2.0f;

        // Example: 900 − (int)(700 − 206.65) = 407, so the logo is horizontally centered with its
        // top at 900 − (int)(407·0.84) = 559.
        int arcHeight = (origin.y - (int) (dirtOffset.y - arcRadius));

        logoPosition = new Point();
        logoPosition.x = origin.x - logo.getWidth() / 2;
        logoPosition.y = origin.y - (int) (arcHeight * 0.84f);
    }
}
