/*
 * Builds Paint objects for solid fills, strokes and repeating bitmap fills from color, dimension
 * and drawable resource ids. Each call returns a new Paint.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Paint;
import android.graphics.Shader;

public final class PaintFactory {
    public static Paint solidPaint(Context context, int colorRes) {
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        // Resources.getColor(int) resolves the color without a theme.
        paint.setColor(context.getResources().getColor(colorRes));

        return paint;
    }

    public static Paint strokePaint(
            Context context,
            int colorRes,
            int widthRes) {
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(context.getResources().getColor(colorRes));
        // getDimensionPixelOffset converts the dimension to whole pixels, truncating any fraction.
        paint.setStrokeWidth(context.getResources().getDimensionPixelOffset(widthRes));
        return paint;
    }

    public static Paint tiledPaint(
            Context context,
            int fillRes
    ) {
        // The bitmap is decoded again on every call, and the shader repeats it on both axes across
        // the filled area.
        Bitmap bitmap =
                BitmapFactory.decodeResource(
                        context.getResources(),
                        fillRes
                );
        Shader stripeShader =
                new BitmapShader(
                        bitmap,
                        Shader.TileMode.REPEAT,
                        Shader.TileMode.REPEAT
                );

        Paint fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setShader(stripeShader);

        return fillPaint;
    }
}
