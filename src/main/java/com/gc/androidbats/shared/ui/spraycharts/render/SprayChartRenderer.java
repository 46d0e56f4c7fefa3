package com.gc.androidbats.shared.ui.spraycharts.render;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import androidx.core.content.ContextCompat;

import com.gc.android.R;
import com.gc.androidbats.shared.ui.spraycharts.SprayChart;

import app.util.ViewExtensionsKt;

/**
 * Builds the chart renderers that are not wedge charts. The compact chart puts every ball in play
 * on the field as a dot: hits and home runs filled green, outs filled red, each with a white ring.
 */
public final class SprayChartRenderer {
    public static final Factory FACTORY = new Factory();

    private SprayChartRenderer() {
    }

    public static final class Factory {
        private Factory() {
        }

        public final BaseSprayChart createCompact(Context context) {
            return new CompactSprayChart(context);
        }
    }

    /**
     * Points are in field coordinates and are placed with the base chart's mapper, so they follow
     * the background whatever the view size.
     */
    static final class CompactSprayChart extends BaseSprayChart {
        private final Paint hitPaint;
        private final Paint outPaint;
        private final Paint ringPaint;
        private final float radius;

        CompactSprayChart(Context context) {
            super(context, null, context.getString(R.string.spray_charts_empty));
            this.radius = ViewExtensionsKt.dipsToPixels(context, 5.0f);
            this.hitPaint = fill(ContextCompat.getColor(context, R.color.green));
            this.outPaint = fill(ContextCompat.getColor(context, R.color.red));
            Paint ring = new Paint();
            ring.setAntiAlias(true);
            ring.setStyle(Paint.Style.STROKE);
            ring.setStrokeWidth(ViewExtensionsKt.dipsToPixels(context, 1.5f));
            ring.setColor(ContextCompat.getColor(context, R.color.white));
            this.ringPaint = ring;
        }

        private static Paint fill(int color) {
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(color);
            return paint;
        }

        @Override
        public void draw(Canvas canvas, Rect rect, SprayChart sprayChart) {
            super.draw(canvas, rect, sprayChart);
            for (SprayChart.SprayPoint point : sprayChart.getPoints()) {
                float x = (float) mapX((int) point.getX());
                float y = (float) mapY((int) point.getY());
                Paint paint = point instanceof SprayChart.SprayPoint.Out ? this.outPaint : this.hitPaint;
                canvas.drawCircle(x, y, this.radius, paint);
                canvas.drawCircle(x, y, this.radius, this.ringPaint);
            }
        }
    }
}
