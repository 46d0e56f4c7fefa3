/*
 * Paints hit markers for a spray chart. For each stored HitMarker, onDraw draws a line from just
 * above the origin point to the hit location, a filled circle with a white ring at that location,
 * and a white label. The label combines the hit's 1-based position in the list with a letter for
 * its ball-in-play type. Fair hits are green and all others red. The hits list and origin point
 * are the only state, and only onDraw reads them.
 */
package com.gc.androidbats.shared.ui.spraycharts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.gc.android.R;
import com.gc.sabertooth.baseball.models.event.BallInPlayType;

import app.util.PaintFactory;

import java.util.ArrayList;
import java.util.List;

public class HitLocationView extends View {
    /**
     * List order sets both drawing order and label numbers; with an empty list onDraw draws
     * nothing and never reads origin.
     */
    private List<HitMarker> hits = new ArrayList<>();
    private Point origin;

    private static class HitMarker {
        boolean fair;
        Point location;
        BallInPlayType type;
    }

    public HitLocationView(Context context) {
        this(context, null);
    }

    public HitLocationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Collapses the type to one letter: both ground ball kinds to G, line drives to L, pop and fly
     * balls to F, bunts to B, foul tips to T, OTHER to O, and any remaining constant to a dash. A
     * null type throws NullPointerException at the switch.
     */
    private String labelFor(BallInPlayType type) {
        switch (type) {
            case HARD_GROUND_BALL:
            case GROUND_BALL:
                return "G";
            case LINE_DRIVE:
                return "L";
            case POP_FLY:
            case FLY_BALL:
                return "F";
            case BUNT:
                return "B";
            case FOUL_TIP:
                return "T";
            case OTHER:
                return "O";
            default:
                return "-";
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        int i = 0;
        while (i < this.hits.size()) {
            HitMarker marker = this.hits.get(i);
            // The colour chosen here drives both the line and the circle fill for this marker.
            int color = marker.fair ? R.color.green : R.color.red;
            Paint contour = PaintFactory.strokePaint(getContext(), color, R.dimen.xxsmall);
            contour.setAntiAlias(true);
            Paint border = PaintFactory.strokePaint(getContext(), R.color.white, R.dimen.xxxsmall);
            border.setAntiAlias(true);
            Paint fill = PaintFactory.solidPaint(getContext(), color);
            // The line starts 15 pixels above origin and ends at the marker centre; it is drawn
            // before the circles so they cover its end.
            canvas.drawLine((float) this.origin.x, (float) (this.origin.y - 15), (float) marker.location.x, (float) marker.location.y, contour);
            int radius = getResources().getDimensionPixelSize(R.dimen.xsmall);
            canvas.drawCircle((float) marker.location.x, (float) marker.location.y, (float) radius, fill);
            // Fill goes first and the white ring second, so the ring stays visible on top.
            canvas.drawCircle((float) marker.location.x, (float) marker.location.y, (float) radius, border);
            TextPaint textPaint = new TextPaint();
            textPaint.setAntiAlias(true);
            textPaint.setColor(-1);
            int textSize = getResources().getDimensionPixelSize(R.dimen.text_small_body);
            textPaint.setTextSize((float) textSize);
            // Numbering is 1-based, so a ground ball first in the list reads (1) G.
            String label = String.format("(%d) %s", new Object[]{Integer.valueOf(i + 1), labelFor(marker.type)});
            // Places the label above the circle, roughly centred. x moves left by the measured
            // width divided by 1.8, and y moves up by 1.2 times the text size, each truncated to
            // int. A 36 px wide label at text size 30 moves 20 px left and 36 px up.
            canvas.drawText(label, ((float) marker.location.x) - ((float) ((int) (((double) ((int) textPaint.measureText(label))) / 1.8d))), ((float) marker.location.y) - ((float) ((int) (((double) textSize) * 1.2d))), textPaint);
            i++;
        }
    }
}
