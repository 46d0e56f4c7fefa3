/*
 * Text view that reads shadow colour, horizontal and vertical offsets and radius from its XML
 * attributes and applies them as a text shadow.
 */
package com.gc.androidbats.shared.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.gc.android.R;

public class ShadowTextView extends AppCompatTextView {

    public ShadowTextView(Context context) {
        super(context);
        applyAttributes(context, null);
    }

    public ShadowTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context, attrs);
    }

    public ShadowTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(context, attrs);
    }

    private void applyAttributes(Context context, AttributeSet attrs) {

        // The code-only constructor passes null, so nothing is read and the default paint is left
        // as it is.
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShadowTextView);

            // Styleable indices used here are 0 colour, 1 dx, 2 dy and 3 radius; a missing
            // attribute reads as 0.
            float radius = typedArray.getDimension(3, 0);
            float dx = typedArray.getDimension(1, 0);
            float dy = typedArray.getDimension(2, 0);

            int textShadowColor = typedArray.getColor(0, 0);
            // A colour of 0 (fully transparent) means no shadow, so any existing shadow layer is
            // cleared instead.
            if (textShadowColor != 0) {
                setShadowLayer(radius, dx, dy, textShadowColor);
            } else {
                getPaint().clearShadowLayer();
            }
            // Recycled once all values are read, as TypedArray requires.
            typedArray.recycle();
        }
    }
}
