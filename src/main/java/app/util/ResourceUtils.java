/*
 * Reads float values stored as resources.
 */
package app.util;

import android.content.Context;
import android.util.TypedValue;

public final class ResourceUtils {
    @SuppressWarnings("deprecation")
    public static float getFloatResource(Context context, int res) {
        TypedValue typedValue = new TypedValue();
        // true makes getValue follow resource references to the final value, and getFloat reads
        // that value's data as a float.
        context.getResources().getValue( res, typedValue, true);
        return typedValue.getFloat();
    }

    public static float getFloat(Context context, int res) {
        return getFloatResource(context, res);
    }
}
