/*
 * Describes one fielder's part in a play: the position, whether an error was charged, and where on
 * the field, with the two coordinates packed into a nested XYLocation when the Defender is built.
 */
package com.gc.sabertooth.baseball.models.event;

import com.gc.sabertooth.baseball.models.enums.Position;

public class Defender {

    private Position position;
    /**
     * Boxed, so the constructor may store null, while setError always stores a non-null value.
     */
    private Boolean error;
    private XYLocation location;

    public Defender(Position position, Boolean error, double x, double y) {
        this.position = position;
        this.error = error;
        this.location = new XYLocation(x, y);
    }

    public XYLocation getLocation() {
        return location;
    }

    public Position getPosition() {
        return position;
    }

    public void setError(boolean isError) {
        this.error = Boolean.valueOf(isError);
    }

    public static class XYLocation {
        public double x;
        public double y;

        public XYLocation(double x, double y) {
            super();
            this.x = x;
            this.y = y;
        }
    }
}
