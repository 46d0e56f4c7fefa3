/*
 * Draws a legend by measuring each entry, asking the layout for the total size, and then walking
 * the entries from a centred start using the layout's step for each one. An entry's width is the
 * icon gap plus its label's measured width. The line height is the tallest label's bounds height
 * and also sets the shared baseline. Each icon is an untyped function called with the canvas and
 * the boxed x and baseline y, and the label is drawn iconGap to the right of that x.
 */
package com.gc.androidbats.shared.ui.spraycharts.render;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import androidx.core.content.ContextCompat;

import com.gc.android.R;

import app.util.ViewExtensionsKt;

import kotlin.jvm.functions.Function3;

import java.util.List;

/**
 * A row of legend entries, each an icon followed by its label, centred at the top of the chart
 * area. An icon is a function (canvas, x, baseline y) that draws itself left of the label.
 */
public final class Legend {
    private final Layout2 layout;
    private final int entrySpacing;
    private final int iconGap;
    private final int topOffset;
    private final List<LegendEntry> entries;
    private final Paint textPaint;
    /**
     * Reused by every draw call to hold label bounds instead of allocating a new Rect each frame.
     */
    private final Rect textBounds = new Rect();

    public Legend(Context context, Layout2 layout, int entrySpacing, int iconGap, int topOffset, List<LegendEntry> entries) {
        this.layout = layout;
        this.entrySpacing = entrySpacing;
        this.iconGap = iconGap;
        this.topOffset = topOffset;
        this.entries = entries;
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(ContextCompat.getColor(context, R.color.off_black));
        paint.setTextSize(ViewExtensionsKt.spToPixels(context, 13.0f));
        paint.setTextAlign(Paint.Align.LEFT);
        this.textPaint = paint;
    }

    public final List<LegendEntry> getEntries() {
        return this.entries;
    }

    public final void draw(Canvas canvas, Rect rect) {
        int count = this.entries.size();
        if (count == 0) {
            return;
        }
        int[] widths = new int[count];
        int lineHeight = 0;
        for (int i = 0; i < count; i++) {
            String label = this.entries.get(i).getLabel();
            this.textPaint.getTextBounds(label, 0, label.length(), this.textBounds);
            // Example: an iconGap of 20 and a label 60 px wide give an entry width of 80.
            widths[i] = this.iconGap + (int) this.textPaint.measureText(label);
            lineHeight = Math.max(lineHeight, this.textBounds.height());
        }
        int[] size = this.layout.measure(widths, lineHeight, this.entrySpacing);
        // Example: widths 80 and 100 with spacing 10 measure 190 wide; with the rect's centre at
        // 500, drawing starts at x 405.
        int x = rect.centerX() - (size[0] / 2);
        // y is a text baseline, so adding lineHeight places the label tops about topOffset below
        // rect.top.
        int y = rect.top + this.topOffset + lineHeight;
        for (int i = 0; i < count; i++) {
            LegendEntry entry = this.entries.get(i);
            entry.getIcon().invoke(canvas, Integer.valueOf(x), Integer.valueOf(y));
            canvas.drawText(entry.getLabel(), (float) (x + this.iconGap), (float) y, this.textPaint);
            // With the horizontal layout, the first entry in the example above moves x by 80 + 10
            // to 495 and leaves y unchanged.
            int[] step = this.layout.step(widths[i], lineHeight, this.entrySpacing);
            x += step[0];
            y += step[1];
        }
    }

    /**
     * How entries follow each other. The only layout puts them side by side.
     */
    public static abstract class Layout2 {
        /** The offset {dx, dy} from one entry of the given width to the next. */
        public abstract int[] step(int entryWidth, int lineHeight, int spacing);

        /** The size {width, height} taken by entries of the given widths. */
        public abstract int[] measure(int[] entryWidths, int lineHeight, int spacing);

        public static final class HorizontalLayout extends Layout2 {
            public static final HorizontalLayout INSTANCE = new HorizontalLayout();

            private HorizontalLayout() {
            }

            @Override
            public int[] step(int entryWidth, int lineHeight, int spacing) {
                return new int[]{entryWidth + spacing, 0};
            }

            @Override
            public int[] measure(int[] entryWidths, int lineHeight, int spacing) {
                int width = 0;
                for (int w : entryWidths) {
                    width += w;
                }
                // Spacing counts only between entries, never after the last one; the max keeps an
                // empty array at width 0 rather than minus spacing.
                return new int[]{width + (spacing * Math.max(entryWidths.length - 1, 0)), lineHeight};
            }
        }
    }

    public static final class LegendEntry {
        private final String label;
        private final Function3<Object, Object, Object, Object> icon;

        @SuppressWarnings("unchecked")
        public LegendEntry(String label, Object icon) {
            this.label = label;
            // The cast checks only that icon is a Function3; wrong argument types show up later,
            // when draw calls it with a Canvas and two Integers.
            this.icon = (Function3<Object, Object, Object, Object>) icon;
        }

        public final String getLabel() {
            return this.label;
        }

        public final Function3<Object, Object, Object, Object> getIcon() {
            return this.icon;
        }
    }
}
