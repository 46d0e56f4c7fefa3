package app.util;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

/**
 * View helpers shared by activities.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /** Sets the toolbar's navigation icon, tinted with the given color resource. */
    public static void setTintedNavigationIcon(Activity activity, Toolbar toolbar, int iconRes, int tintColorRes) {
        Drawable icon = ContextCompat.getDrawable(activity, iconRes);
        if (icon != null) {
            icon = DrawableCompat.wrap(icon.mutate());
            DrawableCompat.setTint(icon, ContextCompat.getColor(activity, tintColorRes));
        }
        toolbar.setNavigationIcon(icon);
    }
}
