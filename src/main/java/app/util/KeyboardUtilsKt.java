package app.util;

import android.app.Activity;
import android.content.Context;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import kotlin.jvm.internal.Intrinsics;

/**
 * Utility code for the soft keyboard.
 */
public final class KeyboardUtilsKt {

    /**
     * Hides the soft keyboard with a given widget in focus, falling back to the currently
     * focused view.
     */
    public static final void hideKeyboard(Activity $this$hideKeyboard, View
            view) {
        // Throws at once if the receiver activity is null, before any service lookup.
        Intrinsics.checkParameterIsNotNull($this$hideKeyboard, "$this$hideKeyboard");
        Object serviceObj = $this$hideKeyboard.getSystemService("input_method");
        // A missing or unexpected service is treated as null, so the method then does nothing.
        if (!(serviceObj instanceof InputMethodManager)) {
            serviceObj = null;
        }

        InputMethodManager service = (InputMethodManager) serviceObj;
        if (service != null) {
            View keyboardView;
            findView:
            {
                if (view != null) {
                    keyboardView = view;
                } else {
                    keyboardView = $this$hideKeyboard.getCurrentFocus();
                    if (keyboardView != null) {
                        break findView;
                    }

                    // With no given view and nothing focused, a fresh detached view is used; its
                    // window token is typically null.
                    keyboardView = (View) (new View((Context) $this$hideKeyboard));
                }
            }

            IBinder it = keyboardView.getWindowToken();
            service.hideSoftInputFromWindow(it, 0);
        }
    }

    // Uses the default (null) for view when bit 0 of defaultsMask is set.
    public static void hideKeyboard(Activity activity, View view, int defaultsMask, Object marker) {
        // Bit 0 set means the caller omitted the view, so focus lookup decides which view is used.
        if ((defaultsMask & 1) != 0) {
            view = (View) null;
        }

        hideKeyboard(activity, view);
    }
}
