/*
 * Draws home plate as the superclass marker, painted with the tiled dirt pattern, with the home
 * plate bitmap on top. setCenterAndSize must run before draw, because draw reads the bitmap
 * position it sets.
 */
package com.gc.androidbats.scorekeeping.ui.scoring.field.markers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.Size;

import com.gc.android.R;

import app.util.PaintFactory;

public class HomePlateLayer extends CircleMarker {

    protected Bitmap plateImage;
    protected Point plateLocation;

    public HomePlateLayer(Context context) {
        super(context);
        plateImage = BitmapFactory.decodeResource(context.getResources(), R.drawable.plate_home_base);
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

    @Override
    public void draw(Canvas canvas) {
        // The marker goes first so the bitmap covers it.
        super.draw(canvas);

        canvas.drawBitmap(plateImage, plateLocation.x, plateLocation.y, null);
    }

    @Override
    public void setCenterAndSize(Point offset, Size bounds) {
        super.setCenterAndSize(offset, bounds);
        plateLocation = new Point();
        plateLocation.x = offset.x - plateImage.getWidth() / 2;
        // The bitmap is centered on the point, then raised a further 30% of its height; e.g. a
        // 40-pixel-tall image at y 652 starts at 652 − 20 − 12 = 620.
        plateLocation.y = offset.y - plateImage.getHeight() / 2 - (int) (plateImage.getHeight() * 0.3f);
    }
}
