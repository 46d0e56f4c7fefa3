/*
 * Maps fixed field landmarks, the defensive positions and the four bases, from fractions of the
 * field image to pixel points in this view, and pushes the results to listeners. Each time the
 * superclass reports an image matrix update, every offset goes through toScreenPoint using the
 * current view size and scale. Fresh maps are then handed to all position listeners, and after
 * that to the single base listener. The offset tables are static and shared by every instance;
 * only the drawable shown, baseball or softball, differs.
 */
package com.gc.androidbats.gamestream.ui.live;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;

import com.gc.android.R;
import com.gc.androidbats.shared.ui.FitWidthImageView;
import com.gc.sabertooth.baseball.models.enums.Base;
import com.gc.sabertooth.baseball.models.enums.Position;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class FieldView extends FitWidthImageView {

    /**
     * Holds one entry per fielding position that has a marker; positions without an entry are
     * absent from the maps sent to listeners.
     */
    private static final Map<Position, Offset> positionOffsets = new EnumMap<>(Position.class);
    private static final Map<Base,Offset> baseOffsets = new EnumMap<>(Base.class);

    static {
        positionOffsets.put(Position.CATCHER, new Offset(0, 0.19));
        positionOffsets.put(Position.PITCHER, new Offset(0, 0.328));
        positionOffsets.put(Position.FIRST_BASEMAN, new Offset(0.36, 0.343));
        positionOffsets.put(Position.THIRD_BASEMAN, new Offset(-0.36, 0.343));
        positionOffsets.put(Position.SECOND_BASEMAN, new Offset(0.21, 0.373));
        positionOffsets.put(Position.SHORT_STOP, new Offset(-0.21, 0.373));
        positionOffsets.put(Position.CENTER_FIELDER, new Offset(0, 0.442));
        positionOffsets.put(Position.RIGHT_FIELDER, new Offset(0.35, 0.419));
        positionOffsets.put(Position.LEFT_FIELDER, new Offset(-0.35, 0.419));
        // Shares the center fielder's Offset object, so the short fielder and the center fielder
        // always resolve to the same screen point.
        positionOffsets.put(Position.SHORT_FIELDER, positionOffsets.get(Position.CENTER_FIELDER));

        baseOffsets.put(Base.FIRST, new Offset(0.31, 0.295));
        baseOffsets.put(Base.SECOND, new Offset(0, 0.347));
        baseOffsets.put(Base.THIRD, new Offset(-0.31, 0.295));
        baseOffsets.put(Base.HOME, new Offset(0, 0.213));
    }

    interface PositionListener {
        void onPositionsChanged(Map<Position, Point> positions);
    }
    interface BaseLocationListener {
        void onBaseLocationsChanged(Map<Base,Point> locations);
    }

    /**
     * Every registered listener receives the same map instance; duplicates are not filtered, so a
     * listener added twice is notified twice.
     */
    private List<PositionListener> positionListeners = new ArrayList<>();
    /**
     * Only one base listener is kept; setting another replaces it.
     */
    private BaseLocationListener baseLocationListener;


    public FieldView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Loads the baseball field image by default; the softball image replaces it only if
        // updateImageMatrix is called later.
        updateDrawableSize();
    }

    // Offsets are fractions of the scaled drawable: x from the horizontal center, y up from the bottom
    private Point toScreenPoint(Offset offset) {
        double centerX = getWidth() / 2.0;
        int bottomY = getHeight();
        double scale = getScale();
        double drawableWidth = getIntrinsicDrawableWidth();
        double drawableHeight = getIntrinsicDrawableHeight();

        // Example: width 1080, scale 1.5 and intrinsic width 720 give first base (x 0.31) the
        // value 540 + 0.31 × 720 × 1.5 = 874.8.
        double x = centerX + (offset.x * drawableWidth * scale);
        // Same example with height 900 and intrinsic height 600: first base (y 0.295) gives 900 −
        // 265.5 = 634.5, and the int casts below truncate the point to (874, 634).
        double y = bottomY - (offset.y * drawableHeight * scale);

        return new Point((int)x, (int)y);
    }

    private void notifyBaseLocations() {
        // Built fresh on every update, so a listener may keep the map it receives without it
        // changing later.
        Map<Base,Point> baseScreenLocations = new EnumMap<>(Base.class);

        for(Map.Entry<Base, Offset> entry : baseOffsets.entrySet()) {
            baseScreenLocations.put(entry.getKey(), toScreenPoint(entry.getValue()));
        }

        if(baseLocationListener != null) {
            baseLocationListener.onBaseLocationsChanged(baseScreenLocations);
        }
    }

    private void notifyPositionLocations() {
        Map<Position, Point> positionScreenLocations = new EnumMap<>(Position.class);

        for(Map.Entry<Position, Offset> entry : positionOffsets.entrySet()) {
            positionScreenLocations.put(entry.getKey(), toScreenPoint(entry.getValue()));
        }


        if (positionListeners != null && !positionListeners.isEmpty()) {
            for(PositionListener listener : positionListeners) {
                listener.onPositionsChanged(positionScreenLocations);
            }
        }
    }

    @Override
    public void onImageMatrixUpdated() {
        // Positions go out before bases, so a listener implementing both interfaces sees the new
        // positions first.
        notifyPositionLocations();
        notifyBaseLocations();
    }

    public void addPositionListener(PositionListener listener) {
        positionListeners.add(listener);
    }

    public void updateDrawableSize() {
        this.setImageResource(R.drawable.gamestream_field);
    }

    public void updateImageMatrix() {
        // Swaps in the softball field image; the offset tables stay the same.
        this.setImageResource(R.drawable.gamestream_field_softball);
    }

    public void setBaseLocationListeners(BaseLocationListener listener) {
        this.baseLocationListener = listener;
    }

    /**
     * Immutable pair of fractions, read only by toScreenPoint.
     */
    private static class Offset {
        private final double x;
        private final double y;

        Offset(double x, double y) {
            this.x = x;
            this.y = y;
        }
    }
}
