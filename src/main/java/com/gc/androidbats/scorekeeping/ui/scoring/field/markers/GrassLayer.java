package com.gc.androidbats.scorekeeping.ui.scoring.field.markers;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.Size;

import com.gc.android.R;
import com.gc.androidbats.scorekeeping.ui.scoring.field.FieldShapes;

import app.util.PaintFactory;

/**
 * Layer that draws the grass of the baseball field
 */
public class GrassLayer extends FieldLayer {

    /**
     * Built from the same outline as the outfield, filled with the grass pattern.
     */
    protected Path grassPath;

    public GrassLayer(Context context) {
        super(context);
    }

    /**
     * Creates the layer's paint
     *
     * @param context the context used for the paint
     * @return the layer's paint
     */
    @Override
    public Paint createPaint(Context context) {
        return PaintFactory.tiledPaint(context, R.drawable.pattern_grass);
    }

    public void draw(Canvas canvas) {
        canvas.drawPath(grassPath, paint);
    }

    public void layout(Point origin, Size bounds) {
        grassPath = FieldShapes.createGrassPath(origin, bounds.getWidth(), bounds.getHeight());
    }
}
