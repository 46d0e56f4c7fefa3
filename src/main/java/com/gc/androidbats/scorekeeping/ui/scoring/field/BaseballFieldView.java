/*
 * Shows the field by handing all drawing and geometry to one FieldRenderer. Each changed layout
 * passes the view's width and height to the renderer, which computes every shape, base and label
 * point. The getters read those points back, so they only hold layout values after the first
 * changed layout. When a touch is released near first, second or third base, the listener is told
 * which base it was.
 */
package com.gc.androidbats.scorekeeping.ui.scoring.field;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.Size;
import android.view.MotionEvent;
import android.view.View;

import com.gc.androidbats.core.models.enums.Sport;
import com.gc.androidbats.repository.models.basic.Team;
import com.gc.androidbats.scorekeeping.ui.scoring.field.markers.FieldRenderer;
import com.gc.sabertooth.baseball.models.enums.Base;
import com.gc.sabertooth.baseball.models.enums.Position;

import app.util.MathUtils;

import java.util.EnumMap;
import java.util.Map;

public class BaseballFieldView extends View {

    /**
     * Created in every constructor and recreated on restore if it is null; drawing and every
     * getter delegate to it.
     */
    private FieldRenderer renderer;
    /**
     * Optional; while it is null, touches are still consumed but no base click is reported.
     */
    private OnEmptyBaseClickListener emptyBaseClickListener;

    public BaseballFieldView(Context context) {
        super(context);
        initRenderer(context, null);

    }

    public BaseballFieldView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initRenderer(context, attrs);
    }

    public BaseballFieldView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initRenderer(context, attrs);
    }

    public BaseballFieldView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initRenderer(context, attrs);
    }

    /**
     * Lays the renderer out from the view's top-left corner in local coordinates, so its points
     * compare directly with MotionEvent x and y.
     */
    private void layoutField(int width, int height) {
        Point origin = new Point(0, 0);
        Size bounds = new Size(width, height);

        renderer.layout(origin, bounds);
    }

    /**
     * Initializes the field renderer
     */
    private void initRenderer(Context context, AttributeSet attributeSet) {
        // The renderer is built from getContext(); neither parameter is read here.
        renderer = new FieldRenderer(getContext());
    }

    /**
     * Each call builds a new map from the last layout, adjusted for the given short-fielder type.
     */
    public EnumMap<Position, Point> getPositionLocations(Team.ShortFielderType sfType) {
        return renderer.getPositionLocations(sfType);
    }

    /**
     * Returns the renderer's own map, HOME included, whose points are replaced on each changed
     * layout.
     */
    public EnumMap<Base, Point> getAllBaseRunnerLocations() {
        return renderer.getBaseLocations();
    }

    /**
     * 1.2 times the renderer's base box size, truncated; e.g. a box of 156 gives 187.
     */
    public int getBaseBoxContainerHeight() {
        return (int) (renderer.getBaseBoxSize() * 1.2f);
    }

    public Point getHomePlateLocation() {
        return renderer.getHomePlateLocation();
    }

    public int getMaxLabelHeight() {
        return renderer.getMaxLabelHeight();
    }
    public Point getPitcherMoundPosition() {
        return renderer.getPitcherMoundPosition();
    }

    /**
     * Draws all baseball field layers to the canvas
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        renderer.draw(canvas);
    }

    /**
     * Layout renderer on bounds change
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Unchanged bounds keep the points from the last changed pass.
        if (!changed) {
            return;
        }
        layoutField(right - left, bottom - top);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the full size offered by each spec, whatever its mode.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        setMeasuredDimension(width, height);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state);

        // A renderer created here has no layout until the next changed onLayout.
        if (renderer == null) {
            renderer = new FieldRenderer(getContext());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the release is checked; masking strips the pointer index bits. Every event,
        // ACTION_DOWN included, returns true so the view keeps getting the rest of the gesture and
        // sees the release.
        if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
            for (Map.Entry<Base, Point> pair : renderer.getBaseLocations().entrySet()) {

                // Home is never reported as an empty base.
                if (pair.getKey() == Base.HOME) {
                    continue;
                }

                Point base = pair.getValue();
                double distance = MathUtils.distance(event.getX(), event.getY(), base.x, base.y);

                // The first base in EnumMap order that is strictly closer than 50 to the release
                // point wins; with no listener the loop finds nothing to report.
                if (emptyBaseClickListener != null && distance < 50) {
                    emptyBaseClickListener.onEmptyBaseClick(pair.getKey());

                    return true;
                }
            }

            return true;
        }

        return true;
    }

    public void setOnEmptyBaseClickListener(OnEmptyBaseClickListener emptyBaseClickListener) {
        this.emptyBaseClickListener = emptyBaseClickListener;
    }

    /**
     * Only decides whether the infield layer is drawn, taking effect on the next draw.
     */
    public void setSport(Sport sport) {
        renderer.setSport(sport);
    }

    public interface OnEmptyBaseClickListener {
        void onEmptyBaseClick(Base empty);
    }
}
