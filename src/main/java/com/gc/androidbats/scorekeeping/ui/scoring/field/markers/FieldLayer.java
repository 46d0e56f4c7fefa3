package com.gc.androidbats.scorekeeping.ui.scoring.field.markers;

import android.content.Context;
import android.graphics.Paint;

/**
 * Base class for all field layers
 */
public abstract class FieldLayer {

    /**
     * Created from the constructor through an overridable method, so subclass fields are not yet
     * set when createPaint runs.
     */
    protected final Paint paint;

    /**
     * Constructs the layer using the given context for paint creation
     *
     * @param context the context used to construct the paint
     */
    public FieldLayer(Context context) {
        paint = createPaint(context);
    }

    /**
     * Creates the layer's paint
     *
     * @param context the context used for the paint
     * @return the layer's paint
     */
    public abstract Paint createPaint(Context context);
}
