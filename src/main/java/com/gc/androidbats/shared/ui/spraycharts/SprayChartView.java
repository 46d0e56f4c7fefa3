/*
 * Hands all spray chart rendering to a pluggable Visualizer. The view keeps the data source, the
 * current visualizer and a bounds rectangle spanning its full size, and passes all three to the
 * visualizer on each draw. Setting a new data source or visualizer triggers a redraw. Size changes
 * update the bounds and give the visualizer the new width and height, and when the width is exact
 * the visualizer also chooses the height.
 */
package com.gc.androidbats.shared.ui.spraycharts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.gc.androidbats.shared.ui.spraycharts.render.BaseSprayChart;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SprayChartView extends View {
    private Rect bounds;
    private SprayChart dataSource;
    private Visualizer visualizer;

    /**
     * Contract with the view: setSize receives each new size, getHeightFor turns an exact width
     * into a height during measuring, and draw renders the chart into the given bounds.
     */
    public interface Visualizer {
        void draw(Canvas canvas, Rect rect, SprayChart sprayDataSource);

        int getHeightFor(int i);

        void setSize(int i, int i2);
    }

    public final SprayChart getDataSource() {
        return this.dataSource;
    }

    public final void setDataSource(SprayChart value) {
        Intrinsics.checkParameterIsNotNull(value, "value");
        this.dataSource = value;
        invalidate();
    }

    public final Visualizer getVisualizer() {
        return this.visualizer;
    }

    public final void setVisualizer(Visualizer visualizer) {
        Intrinsics.checkParameterIsNotNull(visualizer, "visualizer");
        this.visualizer = visualizer;
        invalidate();
    }

    public SprayChartView(Context context) {
        this(context, null, 2, null);
    }

    public SprayChartView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkParameterIsNotNull(context, "context");
        // These defaults let the view draw before any setter runs: a BaseSprayChart visualizer, an
        // empty chart from the factory, and an opaque white background (-1).
        this.visualizer = new BaseSprayChart(context, null, null, 6, null);
        this.bounds = new Rect();
        this.dataSource = SprayChart.FACTORY.newEmptyChart();
        setBackground(new ColorDrawable(-1));
    }

    // Bit 2 of the mask selects a null attribute set
    public SprayChartView(Context context, AttributeSet attributeSet, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = MeasureSpec.getSize(widthMeasureSpec);
        MeasureSpec.getMode(heightMeasureSpec);
        // 1073741824 is MeasureSpec.EXACTLY. Only an exact width is handed to the visualizer,
        // whose answer becomes the height whatever the height spec says; any other width mode
        // falls back to View's default measuring.
        if (MeasureSpec.getMode(widthMeasureSpec) == 1073741824) {
            setMeasuredDimension(size, this.visualizer.getHeightFor(size));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (canvas != null) {
            this.visualizer.draw(canvas, this.bounds, this.dataSource);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int ow, int oh) {
        super.onSizeChanged(w, h, ow, oh);
        // The same Rect instance is reused for every draw and always spans the latest full size
        // from the top-left corner. setSize reaches only the visualizer installed at the moment of
        // the change.
        this.bounds.set(0, 0, w, h);
        this.visualizer.setSize(w, h);
    }
}
