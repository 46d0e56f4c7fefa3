/*
 * Draws a radial spray chart: a fan of ring-segment wedges spanning 108 degrees around the label
 * anchor of the background. Each wedge is filled in one of three colors by its share of the total
 * count and labeled with formatted text. The constructor builds a fixed section list: an outer row
 * of three, then an inner row split evenly by SprayChart.FACTORY.getSectionCount(). draw pairs
 * these sections in order with getCountBySections(). The replaceable ValueFormatter supplies the
 * wedge labels and decides whether a title or the color legend is drawn.
 */
package com.gc.androidbats.shared.ui.spraycharts.render;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

import androidx.core.content.ContextCompat;

import com.gc.android.R;
import com.gc.androidbats.shared.ui.spraycharts.SprayChart;

import app.util.ViewExtensionsKt;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.RangesKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Overrides draw without calling the base version, so neither background drawable is painted here.
 * Only the base class's background bounds and label anchor place the fan.
 */
public final class RadialSprayChart extends BaseSprayChart {
    private final Context context;

    private final int lowColor;
    private final int mediumColor;
    private final int highColor;
    private final float smallTextSize;
    private final float largeTextSize;
    private final Path arcPath;
    private final Paint fillPaint;
    private final Paint textPaint;
    private final Rect boundsRect;
    /**
     * Read on every draw, so a formatter passed to setFormatter applies from the next draw onward.
     */
    private ValueFormatter formatter;
    /**
     * Half the fan's angular span in degrees; sections run from -54 to +54 around straight up.
     */
    private final float angleOffset;
    private final List<Section> sections;
    private final float dotRadius;
    private final Paint dotPaint;

    private final Legend legend;

    public RadialSprayChart(Context context) {
        // Mask 6 makes both title and emptyText null, so the base class keeps neither.
        super(context, null, null, 6, null);
        this.context = context;
        this.lowColor = ContextCompat.getColor(context, R.color.spraycharts_low);
        this.mediumColor = ContextCompat.getColor(context, R.color.spraycharts_medium);
        this.highColor = ContextCompat.getColor(context, R.color.spraycharts_high);

        smallTextSize = ViewExtensionsKt.spToPixels(context, 11f);
        largeTextSize = ViewExtensionsKt.spToPixels(context, 13f);

        arcPath = new Path();

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(8f);
        fillPaint = paint;

        Paint textPaint = new Paint();
        textPaint.setTextSize(largeTextSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(getTypeface());
        this.textPaint = textPaint;

        boundsRect = new Rect();

        formatter = ValueFormatter.PercentFormatter.INSTANCE;

        angleOffset = 54f;

        Section.SectionFactory factory = Section.Companion;
        // The outer row's angles 34, 40 and 34 from -54 give -54..-20, -20..20 and 20..54, with
        // large text. The inner row covers the same -54..54 span. Outer sections come first, so
        // the first three counts from getCountBySections() go to them.
        sections = CollectionsKt.plus(
                factory.createFromAngles(0.47f, 0.95f, -angleOffset, CollectionsKt.listOf(
                        34f, 40f, 34f), true),
                factory.createEvenSections(0.02f, 0.47f, -angleOffset, angleOffset, false, SprayChart.FACTORY.getSectionCount())
        );

        // The three legend icon classes below share this dot size and paint, each setting its own
        // color before drawing.
        dotRadius = ViewExtensionsKt.dipsToPixels(context, 4f);
        Paint dotPaint = new Paint();
        dotPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.dotPaint = dotPaint;
        Context ctx = context;

        // Legend icons: a dot in the color of each rate band
        class LowRateIcon extends Lambda implements Function3 {
            LowRateIcon() {
                super(3);
            }

            /**
             * Unboxes the canvas and coordinates passed as objects and forwards them to draw.
             */
            @Override
            public Object invoke(Object canvas, Object x, Object y) {
                draw((Canvas)canvas, ((Number)x).intValue(), ((Number)y).intValue());
                return Unit.INSTANCE;
            }
            /**
             * Raises the circle's center by dotRadius so that the dot's bottom edge touches y.
             */
            public final void draw(Canvas canvas, int x, int y) {
                dotPaint.setColor(lowColor);
                canvas.drawCircle(x, y - dotRadius, dotRadius, dotPaint);
            }
        }
        class MediumRateIcon extends Lambda implements Function3 {
            MediumRateIcon() {
                super(3);
            }

            @Override
            public Object invoke(Object canvas, Object x, Object y) {
                draw((Canvas)canvas, ((Number)x).intValue(), ((Number)y).intValue());
                return Unit.INSTANCE;
            }
            public final void draw(Canvas canvas, int x, int y) {
                dotPaint.setColor(mediumColor);
                canvas.drawCircle(x, y - dotRadius, dotRadius, dotPaint);
            }
        }
        class HighRateIcon extends Lambda implements Function3 {
            HighRateIcon() {
                super(3);
            }

            @Override
            public Object invoke(Object canvas, Object x, Object y) {
                draw((Canvas)canvas, ((Number)x).intValue(), ((Number)y).intValue());
                return Unit.INSTANCE;
            }
            public final void draw(Canvas canvas, int x, int y) {
                dotPaint.setColor(highColor);
                canvas.drawCircle(x, y - dotRadius, dotRadius, dotPaint);
            }
        }

        // Entry labels match the chooseColors bands (up to 10%, 11 to 20%, above 20%), each paired
        // with a dot in that band's color.
        this.legend = new Legend(ctx, Legend.Layout2.HorizontalLayout.INSTANCE, 48, (int) ViewExtensionsKt.dipsToPixels(ctx, 10f), 0, CollectionsKt.listOf(new Legend.LegendEntry[]{new Legend.LegendEntry("0-10%", new LowRateIcon()), new Legend.LegendEntry("11-20%", new MediumRateIcon()), new Legend.LegendEntry("21%+", new HighRateIcon())}));
    }

    /**
     * Sets the wedge fill color and the label color for one section's share, with black text on
     * the low color and white on the other two. Integer division truncates, so 21 of 200 (10.5%)
     * counts as 10 and falls in the low band. A total of zero gives 0%.
     */
    private final void chooseColors(int hits, int fieldedBalls) {
        Paint paint;
        int percent = fieldedBalls > 0 ? (hits * 100) / fieldedBalls : 0;
        int color;
        if (percent <= 10) {
            textPaint.setColor(Color.BLACK);
            paint = fillPaint;
            color = lowColor;
        } else if (percent <= 20) {
            textPaint.setColor(Color.WHITE);
            paint = fillPaint;
            color = mediumColor;
        } else {
            textPaint.setColor(Color.WHITE);
            paint = fillPaint;
            color = highColor;
        }
        paint.setColor(color);
    }

    /**
     * Traces each section as a closed ring segment, fills it, outlines it in white and writes its
     * label at the segment's middle angle. The fan's center is the label anchor within the
     * background bounds, or within rect when there is no background.
     */
    @Override // com.gc.androidbats.shared.ui.spraycharts.render.BaseSprayChart, com.gc.androidbats.shared.ui.spraycharts.SprayChartView.Visualizer
    public void draw(Canvas canvas, Rect rect, SprayChart sprayChart) {
        Rect backgroundBounds = getBackgroundBounds();
        if (backgroundBounds == null) {
            backgroundBounds = rect;
        }
        Rect bounds = backgroundBounds;
        int centerX = (int) (bounds.left + (getLabelAnchor().x * bounds.width()));
        int centerY = (int) (bounds.top + (getLabelAnchor().y * bounds.height()));
        // The horizontal radius is 65% of the background width. The vertical radius is 1.05 times
        // the anchor's distance from the top, so an outer fraction of 0.95 reaches 0.9975 of that
        // distance and stays inside the top edge.
        float radiusX = bounds.width() * 0.65f;
        float radiusY = getLabelAnchor().y * bounds.height() * 1.05f;
        List<Integer> counts = sprayChart.getCountBySections();
        int hitsTotal = CollectionsKt.sumOfInt(counts);
        // zip stops at the shorter list, so a section without a count, or a count without a
        // section, is not drawn.
        for (Pair<Section, Integer> pair : CollectionsKt.zip(sections, counts)) {
            Section section = pair.component1();
            int hits = pair.component2().intValue();
            // Section angles count from straight up. Subtracting 90 turns them into canvas angles,
            // which start at the positive x axis and run clockwise, so -54 becomes -144 degrees
            // (up and to the left).
            double startRadians = Math.toRadians(-90 + section.getStartAngle());
            double endRadians = Math.toRadians(-90 + section.getEndAngle());
            arcPath.reset();
            Path path = arcPath;
            double originX = (double) centerX;
            // The path starts at the inner radius on the start edge. arcTo then adds a line out to
            // the outer arc and sweeps it to the end angle. lineTo comes back in to the inner
            // radius, and the second arcTo sweeps the inner arc back to the start.
            path.moveTo((float) ((((double) (radiusX * section.getStartRadius())) * Math.cos(startRadians)) + originX), (float) (((double) (radiusY * section.getStartRadius())) * Math.sin(startRadians) + ((double) centerY)));
            ViewExtensionsKt.setEllipseBounds(boundsRect, centerX, centerY, (int) (radiusY * section.getEndRadius()), (int) (radiusX * section.getEndRadius()));
            arcPath.arcTo(new RectF(boundsRect), -90 + section.getStartAngle(), section.getEndAngle() - section.getStartAngle());
            arcPath.lineTo((float) ((((double) (section.getStartRadius() * radiusX)) * Math.cos(endRadians)) + originX), (float) (((double) (section.getStartRadius() * radiusY)) * Math.sin(endRadians) + ((double) centerY)));
            ViewExtensionsKt.setEllipseBounds(boundsRect, centerX, centerY, (int) (section.getStartRadius() * radiusY), (int) (section.getStartRadius() * radiusX));
            arcPath.arcTo(new RectF(boundsRect), -90 + section.getEndAngle(), section.getStartAngle() - section.getEndAngle());
            arcPath.close();
            // Must run inside the loop, because the white stroke below overwrites fillPaint's
            // color for every section.
            chooseColors(hits, hitsTotal);
            fillPaint.setStyle(Paint.Style.FILL);
            canvas.drawPath(arcPath, fillPaint);
            // The 8 px white outline is drawn over the fill, separating neighboring wedges.
            fillPaint.setStyle(Paint.Style.STROKE);
            fillPaint.setColor(Color.WHITE);
            canvas.drawPath(arcPath, fillPaint);
            // Normal-text sections put the label at the radial midpoint, e.g. (0.47 + 0.95) * 0.5
            // = 0.71. The others use 0.7 of the sum, so for radii 0.02 and 0.47 the label sits at
            // 0.343 rather than 0.245.
            float startRadius = (section.getStartRadius() + section.getEndRadius()) * (section.isNormalText() ? 0.5f : 0.7f);
            if (section.isNormalText()) {
                textPaint.setTextSize(largeTextSize);
            } else {
                textPaint.setTextSize(smallTextSize);
            }
            double labelRadians = Math.toRadians(-90 + (((double) (section.getStartAngle() + section.getEndAngle())) / 2.0d));
            // The point computed from the middle angle is the text baseline, and CENTER alignment
            // centers the label on it horizontally.
            canvas.drawText(formatter.formatRate(hits, hitsTotal), (float) (((double) (radiusX * startRadius)) * Math.cos(labelRadians) + ((double) centerX)), (float) (((double) (radiusY * startRadius)) * Math.sin(labelRadians) + ((double) centerY)), textPaint);
        }
        // A non-null title replaces the legend. The percent formatter returns null and so gets the
        // color legend, while the fraction formatter returns a count title.
        String formatTitle = formatter.formatTitle(context, hitsTotal);
        if (formatTitle != null) {
            drawTitle(canvas, rect, formatTitle);
        } else {
            legend.draw(canvas, rect);
        }
    }

    public final ValueFormatter getFormatter() {
        return this.formatter;
    }

    public final void setFormatter(ValueFormatter formatter) {
        this.formatter = formatter;
    }

    /**
     * Turns one section's count and the overall total into that section's label, and turns the
     * total into an optional title. A null title makes draw show the legend.
     */
    public abstract static class ValueFormatter {
        public abstract String formatRate(int rate, int fieldedBalls);

        public abstract String formatTitle(Context context, int fieldedBalls);

        private ValueFormatter() {
        }

        public ValueFormatter(DefaultConstructorMarker marker) {
            this();
        }

        public static final class PercentFormatter extends ValueFormatter {
            public static final PercentFormatter INSTANCE = new PercentFormatter();

            private PercentFormatter() {
                super(null);
            }

            @Override // com.gc.androidbats.shared.ui.spraycharts.render.RadialSprayChart.ValueFormatter
            public String formatRate(int rate, int fieldedBalls) {
                // Whole percent, truncated: 7 of 30 gives 700 / 30 = 23, shown as 23%. A total of
                // 0 gives 0% instead of dividing by zero.
                return fieldedBalls > 0 ? ((rate * 100) / fieldedBalls) + "%" : "0%";
            }

            @Override // com.gc.androidbats.shared.ui.spraycharts.render.RadialSprayChart.ValueFormatter
            public String formatTitle(Context context, int fieldedBalls) {
                return null;
            }
        }

        public static final class FractionFormatter extends ValueFormatter {
            public static final FractionFormatter INSTANCE = new FractionFormatter();

            private FractionFormatter() {
                super(null);
            }

            @Override // com.gc.androidbats.shared.ui.spraycharts.render.RadialSprayChart.ValueFormatter
            public String formatRate(int rate, int fieldedBalls) {
                // Shows the raw count over the total, e.g. 7/30, and shows a total of 0 as 0/0.
                return fieldedBalls > 0 ? rate + "/" + fieldedBalls : "0/0";
            }

            @Override // com.gc.androidbats.shared.ui.spraycharts.render.RadialSprayChart.ValueFormatter
            public String formatTitle(Context context, int fieldedBalls) {
                // The total is the single argument to the spray_chart_fractions_title format
                // string.
                return context.getString(R.string.spray_chart_fractions_title, Integer.valueOf(fieldedBalls));
            }
        }

    }

    /**
     * One ring segment. Its radii are fractions of the chart's horizontal and vertical radii, its
     * angles are degrees from straight up, and useNormalText selects the large text size and
     * midpoint label placement.
     */
    public static final class Section {
        public static final SectionFactory Companion = new SectionFactory(null);
        private final boolean useNormalText;
        private final float startAngle;
        private final float endAngle;
        private final float startRadius;
        private final float endRadius;

        public Section(float startRadius, float endRadius, float startAngle, float endAngle, boolean useNormalText) {
            this.startRadius = startRadius;
            this.endRadius = endRadius;
            this.startAngle = startAngle;
            this.endAngle = endAngle;
            this.useNormalText = useNormalText;
        }

        public final float getEndAngle() {
            return this.endAngle;
        }

        public final float getEndRadius() {
            return this.endRadius;
        }

        public final float getStartAngle() {
            return this.startAngle;
        }

        public final float getStartRadius() {
            return this.startRadius;
        }

        public final boolean isNormalText() {
            return this.useNormalText;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof Section) {
                    Section other = (Section) o;
                    // Floats are compared with Float.compare, which agrees with the floatToIntBits
                    // used in hashCode, so equal sections hash alike even when a value is NaN.
                    if (Float.compare(this.startRadius, other.startRadius) == 0 && Float.compare(this.endRadius, other.endRadius) == 0 && Float.compare(this.startAngle, other.startAngle) == 0 && Float.compare(this.endAngle, other.endAngle) == 0 && this.useNormalText == other.useNormalText) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int floatToIntBits = (((((((Float.floatToIntBits(this.startRadius) * 31) + Float.floatToIntBits(this.endRadius)) * 31) + Float.floatToIntBits(this.startAngle)) * 31) + Float.floatToIntBits(this.endAngle)) * 31) + (this.useNormalText ? 1 : 0);
            return floatToIntBits;
        }

        @Override
        public String toString() {
            return "Section(startRadius=" + this.startRadius + ", endRadius=" + this.endRadius + ", startAngle=" + this.startAngle + ", endAngle=" + this.endAngle + ", useNormalText=" + this.useNormalText + ")";
        }

        public static final class SectionFactory {
            private SectionFactory() {
            }

            public SectionFactory(DefaultConstructorMarker marker) {
                this();
            }

            /**
             * Splits startAngle..endAngle into count equal slices with the same radii. For -54..54
             * and a count of 6, each slice is 18 degrees, the first -54..-36 and the last 36..54.
             * A count of 0 yields an empty list.
             */
            public final List<Section> createEvenSections(float startRadius, float endRadius, float startAngle, float endAngle, boolean useNormalText, int count) {
                float angle = (endAngle - startAngle) / ((float) count);
                Iterable<Integer> range = RangesKt.until(0, count);
                ArrayList<Section> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(range, 10));
                Iterator<Integer> iterator = range.iterator();
                while (iterator.hasNext()) {
                    float sectionStart = ((float) ((IntIterator) iterator).nextInt() * angle) + startAngle;
                    arrayList.add(new Section(startRadius, endRadius, sectionStart, sectionStart + angle, useNormalText));
                }
                return arrayList;
            }

            /**
             * Lays sections end to end from startAngle, treating each list value as a width; an
             * empty list yields no sections.
             */
            public final List<Section> createFromAngles(float startRadius, float endRadius, float startAngle, List<Float> angles, boolean useNormalText) {
                ArrayList<Section> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(angles, 10));
                Iterator<Float> iterator = angles.iterator();
                float sectionStart = startAngle;
                while (iterator.hasNext()) {
                    // Each end becomes the next start, so consecutive sections leave no angular
                    // gaps.
                    float sectionEnd = iterator.next().floatValue() + sectionStart;
                    arrayList.add(new Section(startRadius, endRadius, sectionStart, sectionEnd, useNormalText));
                    sectionStart = sectionEnd;
                }
                return arrayList;
            }
        }
    }
}
