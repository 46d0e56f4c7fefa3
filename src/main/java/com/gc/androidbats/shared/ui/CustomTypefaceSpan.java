/*
 * Applies a given Typeface object to a span of text, setting it both when the text is drawn and
 * when it is measured, so measured widths match what is drawn.
 */
package com.gc.androidbats.shared.ui;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

public final class CustomTypefaceSpan extends TypefaceSpan {
    private final Typeface typeface;

    public CustomTypefaceSpan(Typeface newType) {
        super("");
        this.typeface = newType;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setTypeface(this.typeface);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        paint.setTypeface(this.typeface);
    }
}
