/*
 * Turns raw touches on a surface view into camera moves on a Google map: one finger drags the
 * camera, and two fingers pinch to zoom in fixed steps. A small state machine in gestureState
 * decides how each event is read. Idle waits for a gesture to start, while Panning and Zooming
 * each remember the previous finger position or spacing, so every move event yields a delta.
 * onTouch is the single entry point, installed on the surface in the constructor, and it consumes
 * every event.
 */
package com.gc.androidbats.shared.ui.location;

import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MapGestureHandler {
    /**
     * Holds the current gesture; it is replaced, never mutated, so each Panning or Zooming value
     * carries the reference point for the next delta.
     */
    private GestureState gestureState;
    /**
     * Holds where the last finger went down while Idle; panning starts only once a move strays far
     * enough from this point.
     */
    private Point lastPoint;
    private final GoogleMap map;

    public static abstract class GestureState {

        public static final class Idle extends GestureState {
            public Idle() {
                super(null);
            }
        }

        public static final class Panning extends GestureState {
            private final Point lastPoint;

            public Panning(Point point) {
                super(null);
                Intrinsics.checkParameterIsNotNull(point, "lastPoint");
                this.lastPoint = point;
            }

            public final Point getLastPoint() {
                return this.lastPoint;
            }

            @Override
            public boolean equals(Object obj) {
                if (this != obj) {
                    if (obj instanceof Panning) {
                        Panning panning = (Panning) obj;
                        if (Intrinsics.areEqual((Object) this.lastPoint, (Object) panning.lastPoint)) {
                            return true;
                        }
                    }
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                Point point = this.lastPoint;
                if (point != null) {
                    return point.hashCode();
                }
                return 0;
            }

            @Override
            public String toString() {
                return "Panning(lastPoint=" + this.lastPoint + ")";
            }
        }

        public static final class Zooming extends GestureState {
            private final float lastDistance;

            public Zooming(float f) {
                super(null);
                this.lastDistance = f;
            }

            public final float getLastDistance() {
                return this.lastDistance;
            }

            @Override
            public boolean equals(Object obj) {
                if (this != obj) {
                    return (obj instanceof Zooming) && Float.compare(this.lastDistance, ((Zooming) obj).lastDistance) == 0;
                }
                return true;
            }

            @Override
            public int hashCode() {
                return Float.floatToIntBits(this.lastDistance);
            }

            @Override
            public String toString() {
                return "Zooming(lastDistance=" + this.lastDistance + ")";
            }
        }

        private GestureState() {
        }

        public GestureState(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final class Point {
        private final float x;
        private final float y;

        public Point(float f, float f2) {
            this.x = f;
            this.y = f2;
        }

        public final float getX() {
            return this.x;
        }

        public final float getY() {
            return this.y;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof Point) {
                    Point point = (Point) obj;
                    if (Float.compare(this.x, point.x) == 0 && Float.compare(this.y, point.y) == 0) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return (Float.floatToIntBits(this.x) * 31) + Float.floatToIntBits(this.y);
        }

        @Override
        public String toString() {
            return "Point(x=" + this.x + ", y=" + this.y + ")";
        }
    }

    public MapGestureHandler(GoogleMap googleMap, View view) {
        Intrinsics.checkParameterIsNotNull(googleMap, "map");
        Intrinsics.checkParameterIsNotNull(view, "gestureSurface");
        this.map = googleMap;
        // The listener lambda keeps this handler reachable through the view, so callers need not
        // hold a reference to it.
        view.setOnTouchListener(new TouchListenerAdapter((touchedView, event) -> onTouch(touchedView, event)));
        this.gestureState = new GestureState.Idle();
        this.lastPoint = new Point(0.0f, 0.0f);
    }

    /**
     * Only ACTION_MOVE (2) while Panning scrolls the camera. The delta is the last position minus
     * the current one; for example, last (100, 200) with the finger now at (90, 230) gives
     * scrollBy(10, -30), and the new point becomes the next reference.
     */
    private final CameraUpdate panGesture(MotionEvent motionEvent) {
        Point point = toPoint(motionEvent);
        GestureState gestureState2 = this.gestureState;
        if (motionEvent.getAction() != 2 || !(gestureState2 instanceof GestureState.Panning)) {
            return null;
        }
        GestureState.Panning panning = (GestureState.Panning) gestureState2;
        float x = panning.getLastPoint().getX() - point.getX();
        float y = panning.getLastPoint().getY() - point.getY();
        this.gestureState = new GestureState.Panning(point);
        return CameraUpdateFactory.scrollBy(x * 1.0f, y * 1.0f);
    }

    private final CameraUpdate zoomGesture(MotionEvent motionEvent) {
        GestureState gestureState2 = this.gestureState;
        // The state stays Zooming but events with fewer than two pointers are ignored, so after
        // one finger lifts, the remaining finger does nothing until ACTION_UP resets the state to
        // Idle.
        if (motionEvent.getAction() != 2 || !(gestureState2 instanceof GestureState.Zooming) || motionEvent.getPointerCount() < 2) {
            return null;
        }
        float spacing = spacing(motionEvent);
        float lastDistance = spacing - ((GestureState.Zooming) gestureState2).getLastDistance();
        this.gestureState = new GestureState.Zooming(spacing);
        // Only the sign of the spacing change matters. Each move zooms by a fixed 0.05 step, in if
        // the fingers spread and out if they close; an unchanged spacing of +0.0 also zooms in,
        // because copySign takes the sign of zero.
        return CameraUpdateFactory.zoomBy(Math.copySign(0.05f, lastDistance));
    }

    /**
     * Uses pointer index 0 only, so panning follows the first finger.
     */
    private final Point toPoint(MotionEvent motionEvent) {
        return new Point(motionEvent.getX(0), motionEvent.getY(0));
    }

    /**
     * Returns the Euclidean distance between the first two pointers; for example, (0, 0) and (300,
     * 400) give 500, and a single pointer gives 0.
     */
    private final float spacing(MotionEvent motionEvent) {
        if (motionEvent.getPointerCount() <= 1) {
            return 0.0f;
        }
        float x = motionEvent.getX(0) - motionEvent.getX(1);
        float y = motionEvent.getY(0) - motionEvent.getY(1);
        return (float) Math.sqrt((double) ((x * x) + (y * y)));
    }

    private final void updateGesture(MotionEvent motionEvent) {
        GestureState gestureState2;
        // This check comes before the action checks, so any event with exactly two pointers starts
        // Zooming from the current spacing.
        if (motionEvent.getPointerCount() == 2) {
            gestureState2 = new GestureState.Zooming(spacing(motionEvent));
        } else if (motionEvent.getAction() == 0) {
            this.lastPoint = toPoint(motionEvent);
            return;
        } else if (motionEvent.getAction() == 2) {
            Point point = toPoint(motionEvent);
            // Panning starts when the larger of the x and y offsets from the down point reaches
            // 15. For example, from (100, 100) a move to (110, 112) gives 12 and stays Idle, while
            // (100, 116) gives 16 and starts panning from there, so that first stretch is not
            // scrolled.
            if (!(((float) Math.max(Math.abs(point.getX() - this.lastPoint.getX()), Math.abs(point.getY() - this.lastPoint.getY()))) >= 15.0f)) {
                return;
            }
            gestureState2 = new GestureState.Panning(point);
        } else {
            return;
        }
        this.gestureState = gestureState2;
    }

    public final boolean onTouch(View view, MotionEvent motionEvent) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(motionEvent, "motionEvent");
        // ACTION_UP (1) ends any gesture; other action values, such as a second pointer lifting,
        // keep the current state.
        if (motionEvent.getAction() == 1) {
            this.gestureState = new GestureState.Idle();
        } else {
            GestureState gestureState2 = this.gestureState;
            if (gestureState2 instanceof GestureState.Idle) {
                updateGesture(motionEvent);
            } else if (gestureState2 instanceof GestureState.Zooming) {
                CameraUpdate zoomGesture = zoomGesture(motionEvent);
                if (zoomGesture == null) {
                    return true;
                }
                this.map.moveCamera(zoomGesture);
            } else if (gestureState2 instanceof GestureState.Panning) {
                CameraUpdate panGesture = panGesture(motionEvent);
                if (panGesture == null) {
                    return true;
                }
                this.map.moveCamera(panGesture);
            }
        }
        // Returning true consumes every event, so the surface keeps receiving the rest of the
        // gesture.
        return true;
    }
}
