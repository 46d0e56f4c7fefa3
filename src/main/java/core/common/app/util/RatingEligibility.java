/*
 * Asks the connectivity service for the active network and reports true only if one exists and is
 * connected.
 */
package core.common.app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Whether the rating prompt may be shown now: only while the device is online, since the prompt
 * leads to the store page.
 */
public final class RatingEligibility {
    private RatingEligibility() {
    }

    public static boolean evaluate(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // With no active network, NetworkInfo is null, which counts as offline.
        return info != null && info.isConnected();
    }
}
