/*
 * Scales its image so the image width equals the view width, keeps the aspect ratio, and pins the
 * image's bottom edge to the view's bottom edge. Setting a drawable or resource records the
 * drawable's intrinsic size and switches to matrix scaling. setFrame and onLayout rebuild the
 * matrix from that size and the current view size, then call onImageMatrixUpdated for subclasses.
 */
package com.gc.androidbats.shared.ui;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class FitWidthImageView extends AppCompatImageView {

    private int intrinsicWidth;
    private int intrinsicHeight;

    private float scale;

    public FitWidthImageView(Context context) {
        super(context);
    }

    public FitWidthImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FitWidthImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void updateDrawableSize() {
        // Matrix scale type is needed for the matrix built in updateImageMatrix to be used when
        // drawing; when the drawable is cleared, the previous intrinsic size stays recorded.
        setScaleType(ScaleType.MATRIX);
        // Nothing to measure once the image has been cleared
        if (getDrawable() == null) {
            return;
        }
        intrinsicWidth = getDrawable().getIntrinsicWidth();
        intrinsicHeight = getDrawable().getIntrinsicHeight();
    }

    private void updateImageMatrix() {
        // For a 1080x600 view and a 540x400 drawable, scale is 2 and offsetY is 600 - 800 = -200,
        // so the top 200px are cut off; a 540x200 drawable gives offsetY 200, leaving space above.
        // The division is in float, so an intrinsic width of 0 gives an infinite scale instead of
        // an exception.
        scale = (float) getWidth() / intrinsicWidth;
        float offsetY = getHeight() - (scale * intrinsicHeight);

        Matrix matrix = getImageMatrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate(0, offsetY);

        setImageMatrix(matrix);
        onImageMatrixUpdated();
    }

    public void onImageMatrixUpdated() {
        // Extension point
    }

    public int getIntrinsicDrawableHeight() {
        return intrinsicHeight;
    }

    public int getIntrinsicDrawableWidth() {
        return intrinsicWidth;
    }

    public float getScale() {
        return scale;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        updateImageMatrix();
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        updateImageMatrix();
        return super.setFrame(l, t, r, b);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        updateDrawableSize();
    }

    @Override
    public void setImageResource(int resourceId) {
        super.setImageResource(resourceId);
        updateDrawableSize();
    }
}
