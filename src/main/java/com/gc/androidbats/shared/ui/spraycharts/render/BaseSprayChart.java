/*
 * Lays out and paints the shared frame of a spray chart. This frame is a background drawable kept
 * at a fixed aspect ratio and a centered title near the top. When the chart has no points, an
 * alternate background and a centered message are used instead. A host calls getHeightFor to
 * choose a height, then setSize, which sizes both drawables and turns two fractional anchors into
 * pixels for the coordinate mapper, and then draw. Subclasses reuse getBackgroundBounds,
 * drawTitle, the label anchor and mapX/mapY, so those reflect the current size only after setSize
 * has run.
 */
package com.gc.androidbats.shared.ui.spraycharts.render;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.gc.android.R;
import com.gc.androidbats.application.TypefaceExtensionsKt;
import com.gc.androidbats.shared.ui.spraycharts.SprayChart;
import com.gc.androidbats.shared.ui.spraycharts.SprayChartView;

import app.util.CoordinateMapper;
import app.util.ViewExtensionsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class BaseSprayChart implements SprayChartView.Visualizer {
    private final float padding;
    private final int inset;

    /**
     * Title and emptyText may be null, and draw then skips that text. Padding and inset are
     * converted from dp once here, using this context's density.
     */
    public BaseSprayChart(Context context, String title, String emptyText) {
        this.title = title;
        this.emptyText = emptyText;
        this.mapper = new CoordinateMapper(0, 0, 0, 0);
        this.background = context.getDrawable(R.drawable.ic_spray_chart_background);
        this.emptyBackground = context.getDrawable(R.drawable.ic_spray_chart_no_data_background);
        this.padding = ViewExtensionsKt.dipsToPixels(context, 10.0f);
        this.inset = (int) ViewExtensionsKt.dipsToPixels(context, 16.0f);
        this.labelAnchor = new PointF(0.5f, 0.929f);
        this.emptyAnchor = new PointF(0.6642f, 0.734f);
        this.typeface = TypefaceExtensionsKt.loadBoldTypeface(context);
        Paint titlePaint = new Paint();
        titlePaint.setColor(ContextCompat.getColor(context, R.color.off_black));
        titlePaint.setTextSize(ViewExtensionsKt.spToPixels(context, 13.0f));
        titlePaint.setTextAlign(Paint.Align.CENTER);
        titlePaint.setTypeface(getTypeface());
        this.titlePaint = titlePaint;
        Paint emptyPaint = new Paint();
        emptyPaint.setColor(ContextCompat.getColor(context, R.color.white));
        emptyPaint.setTextSize(ViewExtensionsKt.spToPixels(context, 15.0f));
        emptyPaint.setTextAlign(Paint.Align.CENTER);
        emptyPaint.setTypeface(getTypeface());
        this.emptyPaint = emptyPaint;
        this.textBounds = new Rect();
    }

    /**
     * Bit 2 of defaultsMask replaces the title with null and bit 4 replaces emptyText with null,
     * so a mask of 6 drops both.
     */
    public BaseSprayChart(Context context, String title, String emptyText, int defaultsMask, DefaultConstructorMarker marker) {
        this(context, (defaultsMask & 2) != 0 ? null : title, (defaultsMask & 4) != 0 ? null : emptyText);
    }

    /**
     * Multiplies before dividing so that integer division loses less than one pixel. For example,
     * a width of 702 gives 702 * 1216 / 1404 = 608.
     */
    private final int scaleHeight(int width) {
        return width * 1216 / 1404;
    }

    /**
     * Scales the full width, while setSize scales the width less both insets. The requested height
     * therefore leaves some room above the art, in addition to the padding.
     */
    @Override // com.gc.androidbats.shared.ui.spraycharts.SprayChartView.Visualizer
    public int getHeightFor(int width) {
        return (int) this.padding + scaleHeight(width);
    }

    public final Rect getBackgroundBounds() {
        Drawable drawable = this.background;
        if (drawable != null) {
            return drawable.getBounds();
        }
        return null;
    }

    /**
     * Puts both drawables in the same box, inset on each side and pinned to the bottom of the
     * view. It then converts both anchor fractions into pixel positions for the mapper.
     */
    @Override // com.gc.androidbats.shared.ui.spraycharts.SprayChartView.Visualizer
    public void setSize(int width, int height) {
        int internalWidth = width - (this.inset * 2);
        int internalHeight = scaleHeight(internalWidth);
        // Clamped at 0, so in a view shorter than the art the art starts at the view's top. For
        // example, a height of 250 with internalHeight 284 gives top 0.
        int top = Math.max(height - internalHeight, 0);
        Drawable drawable = this.background;
        if (drawable != null) {
            ViewExtensionsKt.setXYWHBounds(drawable, this.inset, top, internalWidth, internalHeight);
        }
        Drawable emptyDrawable = this.emptyBackground;
        if (emptyDrawable != null) {
            ViewExtensionsKt.setXYWHBounds(emptyDrawable, this.inset, top, internalWidth, internalHeight);
        }
        float innerWidth = (float) internalWidth;
        float innerHeight = (float) internalHeight;
        float topOffset = (float) top;
        // Each anchor becomes inset + fraction * innerWidth across and top + fraction *
        // innerHeight down. With innerWidth 328 and a 16 px inset, the label anchor's 0.5 lands at
        // x = 180.
        this.mapper = new CoordinateMapper((int) ((this.labelAnchor.x * innerWidth) + ((float) this.inset)), (int) ((this.labelAnchor.y * innerHeight) + topOffset), (int) ((this.emptyAnchor.x * innerWidth) + ((float) this.inset)), (int) ((this.emptyAnchor.y * innerHeight) + topOffset));
    }

    /**
     * The two backgrounds are alternatives, chosen by whether the chart has any points. The title
     * is drawn last so that it sits over either one.
     */
    @Override // com.gc.androidbats.shared.ui.spraycharts.SprayChartView.Visualizer
    public void draw(Canvas canvas, Rect rect, SprayChart sprayChart) {
        float textY;
        if (!sprayChart.getPoints().isEmpty()) {
            Drawable drawable = this.background;
            if (drawable != null) {
                drawable.draw(canvas);
            }
        } else {
            Drawable emptyDrawable = this.emptyBackground;
            if (emptyDrawable != null) {
                emptyDrawable.draw(canvas);
            }
            Drawable ebg = this.emptyBackground;
            if (ebg != null) {
                // Raises the empty message's baseline above rect.bottom by 70% of the empty
                // background's height. Without that drawable, the baseline falls back to the
                // rect's vertical center.
                textY = ((float) rect.bottom) - (((float) ebg.getBounds().height()) * 0.7f);
            } else {
                textY = (float) rect.centerY();
            }
            String text = this.emptyText;
            if (text != null) {
                canvas.drawText(text, (float) rect.centerX(), textY, this.emptyPaint);
            }
        }
        String heading = this.title;
        if (heading != null) {
            drawTitle(canvas, rect, heading);
        }
    }

    /**
     * Measures the text into the shared textBounds and puts the baseline one text height below
     * rect.top, so the glyphs hang just inside the top edge. The paint's CENTER alignment centers
     * the text on rect.centerX().
     */
    public final void drawTitle(Canvas canvas, Rect rect, String title) {
        this.titlePaint.getTextBounds(title, 0, title.length(), this.textBounds);
        canvas.drawText(title, (float) rect.centerX(), ((float) rect.top) + ((float) this.textBounds.height()), this.titlePaint);
    }

    public final int mapX(int value) {
        return this.mapper.toScreenX(value);
    }

    public final Typeface getTypeface() {
        return this.typeface;
    }

    public final int mapY(int value) {
        return this.mapper.toScreenY(value);
    }

    public final PointF getLabelAnchor() {
        return this.labelAnchor;
    }

    private final String title;
    private final String emptyText;
    private final Drawable background;
    private final Drawable emptyBackground;
    private final PointF labelAnchor;
    private final PointF emptyAnchor;
    /**
     * Replaced on every setSize call, and until the first call it is the one built from zeros in
     * the constructor.
     */
    private CoordinateMapper mapper;
    private final Typeface typeface;
    private final Paint titlePaint;
    private final Paint emptyPaint;
    private final Rect textBounds;
}
