/*
 * Static helpers for activity views. One tints the toolbar's navigation icon. One gives a
 * Completable that waits for the view's next turn on the main message queue. One hides the
 * keyboard through KeyboardUtilsKt.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import rx.Completable;

/**
 * View helpers shared by activities.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /** Sets the toolbar's navigation icon, tinted with the given color resource. */
    public static void setTintedNavigationIcon(Context context, Toolbar toolbar, int iconRes, int tintColorRes) {
        Drawable icon = ContextCompat.getDrawable(context, iconRes);
        if (icon != null) {
            // mutate gives this icon its own drawable state, so the tint does not spread to other
            // users of the same drawable resource.
            icon = DrawableCompat.wrap(icon.mutate());
            DrawableCompat.setTint(icon, ContextCompat.getColor(context, tintColorRes));
        }
        // When the resource gives no drawable, null is passed and the toolbar shows no navigation
        // icon.
        toolbar.setNavigationIcon(icon);
    }

    /**
     * Completes on the view's message queue, after the pending layout pass, so that the view's
     * size and position are known to whatever follows.
     */
    public static Completable postAsCompletable(final View view) {
        // Nothing is posted until subscription. onCompleted runs on the main thread when the
        // posted runnable runs, and each subscription posts again.
        return Completable.create(subscriber -> view.post(subscriber::onCompleted));
    }

    /** Hides the soft keyboard from the activity's focused view. */
    public static void hideKeyboard(Activity activity) {
        KeyboardUtilsKt.hideKeyboard(activity, null);
    }
}
