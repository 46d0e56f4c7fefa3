/*
 * Draws the pitcher's plate as the superclass marker, painted with the tiled dirt pattern, with
 * the pitcher plate bitmap centered over it. setCenterAndSize must run before draw, because draw
 * reads the bitmap position it sets.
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

public class PitcherPlateLayer extends CircleMarker {

    protected Bitmap plateImage;
    protected Point plateLocation;

    public PitcherPlateLayer(Context context) {
        super(context);
        plateImage = BitmapFactory.decodeResource(context.getResources(), R.drawable.plate_pitcher);
    }

    /**
     * Creates the layer's paint
     *
     * @param context the context used for the paint
     * @return the layer's paint
     */
    @Override
    public Paint createPaint(Context context) {
        // Unlike the home plate paint, this one has no anti-aliasing set.
        return PaintFactory.tiledPaint(context, R.drawable.pattern_dirt);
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
        // Centered exactly on the point, without home plate's 30% raise; e.g. a 20×10 image at
        // (500, 418) starts at (490, 413).
        plateLocation.y = offset.y - plateImage.getHeight() / 2;
    }
}
