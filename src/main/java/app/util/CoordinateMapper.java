/*
 * Maps between model coordinates and screen pixels with a separate linear scale and offset per
 * axis. Both are fitted from two screen points whose model positions are fixed in the constructor.
 */
package app.util;

@SuppressWarnings({"WeakerAccess" })
public class CoordinateMapper {
    private final float scaleX;
    private final float scaleY;
    private final float offsetX;
    private final float offsetY;

    public CoordinateMapper(int screenOneX, int screenOneY, int screenTwoX, int screenTwoY) {
        // The first screen coordinate corresponds to 160 in X and 296 in Y
        final float oneX = 160;
        final float oneY = 296;

        // By these formulas the second screen point is at model X 234 and model Y 220. Example:
        // screen points (100,200) and (174,124) give both scales as 1, offsets of -60 and -96, and
        // toScreenX(160) = 100.
        scaleX = ((float) screenOneX - screenTwoX) / -74.0f;
        scaleY = ((float) screenOneY - screenTwoY) / 76.0f;

        offsetX = screenOneX - scaleX * oneX;
        offsetY = screenOneY - scaleY * oneY;
    }

    // The results are cast to int, which truncates toward zero. If both screen X values are equal,
    // scaleX is 0 and the fromScreen conversion divides by zero in float arithmetic.
    public int toScreenX(int x) {
        return (int) (offsetX + x * scaleX);
    }

    public int fromScreenX(int x) {
        return (int) ((x - offsetX) / scaleX);
    }

    public int toScreenY(int y) {
        return (int) (offsetY + y * scaleY);
    }

    public int fromScreenY(int y) {
        return (int) ((y - offsetY) / scaleY);
    }
}
