/*
 * Starts activities and shows a dialog instead of crashing when no installed app can handle the
 * intent. The dialog message is chosen from the scheme of the intent's data URI.
 */
package app.util;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.gc.android.R;
import com.gc.androidbats.core.ui.BaseActivity;

public class ActivityLauncher {
    /**
     * The scheme is compared exactly and case-sensitively against the scheme strings in resources.
     * Anything that is not http, https or mailto, including the empty string, gets the generic
     * message.
     */
    private static String fallbackMessageFor(BaseActivity activity, String scheme) {
        int messageRes;
        if (scheme.equals(activity.getString(R.string.http_scheme))
                || scheme.equals(activity.getString(R.string.https_scheme))) {
            messageRes = R.string.http_fallback_message;
        } else if (scheme.equals(activity.getString(R.string.mailto_scheme))) {
            messageRes = R.string.mailto_fallback_message;
        } else {
            messageRes = R.string.generic_fallback_message;
        }

        return activity.getString(messageRes);
    }

    public static void startActivitySafely(BaseActivity activity, Intent intent) {
        startActivitySafely(activity, intent, null);
    }

    /**
     * A null requestCode uses startActivity, and any other value uses startActivityForResult. Only
     * ActivityNotFoundException is caught, so other exceptions reach the caller.
     */
    public static void startActivitySafely(BaseActivity activity, Intent intent, Integer requestCode) {
        try {
            if (requestCode != null) {
                activity.startActivityForResult(intent, requestCode);
            } else {
                activity.startActivity(intent);
            }
        } catch (ActivityNotFoundException e) {
            Uri uri = intent.getData();
            // An intent without data, or a URI without a scheme, falls back to the empty string,
            // which picks the generic message.
            String scheme = uri != null && uri.getScheme() != null ? uri.getScheme() : "";

            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage(fallbackMessageFor(activity, scheme));
            // The button has no listener, so pressing it only closes the dialog.
            builder.setPositiveButton("OK", null);
            builder.create().show();
        }
    }
}
