/*
 * Fills the outfield shape from FieldShapes.createOutfieldPath with a tiled outfield pattern;
 * layout must run before draw. The renderer gives it the grass bounds minus the bottom padding, so
 * it lies over the same-shaped grass and leaves the lowest strip of grass showing.
 */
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

public class OutfieldLayer extends FieldLayer {

    protected Path outfieldPath;

    public OutfieldLayer(Context context) {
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
        return PaintFactory.tiledPaint(context, R.drawable.pattern_outfield);
    }

    public void draw(Canvas canvas) {
        canvas.drawPath(outfieldPath, paint);
    }

    /**
     * Height beyond half the width becomes straight sides; e.g. 1000×640 gives sides reaching y
     * 140 and the bottom point at (500, 640).
     */
    public void layout(Point origin, Size bounds) {
        outfieldPath = FieldShapes.createOutfieldPath(origin, bounds.getWidth(), bounds.getHeight());
    }
}
