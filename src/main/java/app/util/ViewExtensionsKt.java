package app.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Utility code used with the views in the application.
 */
public final class ViewExtensionsKt {

    /**
     * converts dps to px on the context's metrics.
     */
    public static final float dipsToPixels(Context $this$dipsToPixels, float dips) {
        Intrinsics.checkParameterIsNotNull($this$dipsToPixels, "$this$dipsToPixels");
        Resources it = $this$dipsToPixels.getResources();
        Intrinsics.checkExpressionValueIsNotNull(it, "it");
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP; for example 16 dips at density 2.0 gives 32 px.
        return TypedValue.applyDimension(1, dips, it.getDisplayMetrics());
    }

    /**
     * Converts sps to px on the context's metrics
     */
    public static final float spToPixels(Context $this$spToPixels, float sps) {
        Intrinsics.checkParameterIsNotNull($this$spToPixels, "$this$spToPixels");
        Resources it = $this$spToPixels.getResources();
        Intrinsics.checkExpressionValueIsNotNull(it, "it");
        // Unit 2 is COMPLEX_UNIT_SP, so the user's font scale also applies.
        return TypedValue.applyDimension(2, sps, it.getDisplayMetrics());
    }

    /**
     * Scales the color's alpha by the factor.
     */
    public static final int withAlphaFactor(int $this$withAlphaFactor, float factor) {
        // The alpha is truncated, not rounded: alpha 255 with factor 0.5 gives 127. Factors above
        // 1 can push alpha past 255.
        return Color.argb((int) (((float) Color.alpha($this$withAlphaFactor)) * factor), Color
                .red($this$withAlphaFactor), Color.green($this$withAlphaFactor), Color.blue
                ($this$withAlphaFactor));
    }

    /**
     * Converts the rect to a RectF
     */
    public static final RectF toFloat(Rect $this$toFloat) {
        Intrinsics.checkParameterIsNotNull($this$toFloat, "$this$toFloat");
        return new RectF($this$toFloat);
    }


    /**
     * Sets the rect to the bounds of an ellipse centered at (cx, cy) with radii rx and ry.
     */
    public static final void setEllipseBounds(Rect $this$setEllipseBounds, int cx, int
            cy, int ry, int rx) {
        Intrinsics.checkParameterIsNotNull($this$setEllipseBounds, "$this$setEllipseBounds");
        // The width uses rx and the height uses ry; note that the parameter order is ry before rx.
        $this$setEllipseBounds.set(cx - rx, cy - ry, cx + rx, cy + ry);
    }

    /**
     * Sets a drawable's bounds to a func of x,y,width,height, rather than left,top,right,bottom
     */
    public static final void setXYWHBounds(Drawable $this$setXYWHBounds, int x, int y, int
            width, int height) {
        Intrinsics.checkParameterIsNotNull($this$setXYWHBounds, "$this$setXYWHBounds");
        // For example x=10, y=20, width 30, height 40 gives bounds (10, 20, 40, 60).
        $this$setXYWHBounds.setBounds(x, y, x + width, y + height);
    }

    /**
     * Extension method to set a View's visibility
     */
    public static final void setVisibleOrGone(View $this$setVisibleOrGone, boolean
            isVisible) {
        Intrinsics.checkParameterIsNotNull($this$setVisibleOrGone, "$this$setVisibleOrGone");
        $this$setVisibleOrGone.setVisibility(ConditionalKt.ifElse(isVisible, Integer.valueOf(View.VISIBLE), Integer
                .valueOf(View.GONE)));
    }

    /**
     * Utility method method to optionally show text,  setting the view visibility as necessary.
     */
    public static final void setOptionalText(TextView $this$setOptionalText,
            String text) {
        Intrinsics.checkParameterIsNotNull($this$setOptionalText, "$this$setOptionalText");
        int visibility;
        if (text != null) {
            $this$setOptionalText.setText((CharSequence) text);
            // 0 is View.VISIBLE and 8 is View.GONE. An empty string still counts as present and
            // stays visible.
            visibility = 0;
        } else {
            visibility = 8;
        }

        $this$setOptionalText.setVisibility(visibility);
    }

    /**
     * Returns whether the given string is a valid email.
     */
    public static final boolean isValidEmail(String $this$isValidEmail) {
        Intrinsics.checkParameterIsNotNull($this$isValidEmail, "$this$isValidEmail");
        // Throws on a null receiver rather than returning false.
        return Patterns.EMAIL_ADDRESS.matcher((CharSequence) $this$isValidEmail).matches();
    }
}
