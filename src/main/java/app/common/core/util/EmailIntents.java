/*
 * Builds a send-to intent with an empty mailto address and starts it from the caller's context.
 * The class has no state and cannot be instantiated.
 */
package app.common.core.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the user's mail app with a new message.
 */
public final class EmailIntents {
    private EmailIntents() {
    }

    /**
     * Starts a message with the subject and body filled in and no recipient.
     */
    public static void send(Context context, String subject, String body) {
        // ACTION_SENDTO with a mailto URI limits the choice of apps to those that handle email.
        // The empty address leaves the recipient for the user to fill in.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        context.startActivity(intent);
    }
}
