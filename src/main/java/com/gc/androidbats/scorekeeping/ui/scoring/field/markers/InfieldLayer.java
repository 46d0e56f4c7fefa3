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
 * Layer that draws the infield diamond
 */
public class InfieldLayer extends FieldLayer {

    /**
     * Diamond outline whose bottom point is home plate.
     */
    protected Path infieldPath;

    public InfieldLayer(Context context) {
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
        return PaintFactory.tiledPaint(context, R.drawable.pattern_infield);
    }

    public void draw(Canvas canvas) {
        canvas.drawPath(infieldPath, paint);
    }

    /**
     * Layout the infield based on the given offset and size
     *
     * @param offset the bottom point of the infield
     * @param size   the square size
     */
    public void layout(Point offset, Size size) {
        // Only the width is used as the side length.
        infieldPath = FieldShapes.createInfieldPath(offset, size.getWidth());
    }

}
