/*
 * Timber tree that reports every log call to Firebase Crashlytics as a non-fatal exception, with
 * custom keys attached.
 */
package com.gc.androidbats.util.logging;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class CrashlyticsTimberTree extends timber.log.Timber.Tree {
    public String environment = "unknown";

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        // Each call overwrites the keys, so they hold only the last logged values.
        crashlytics.setCustomKey("priority", priority);
        crashlytics.setCustomKey("tag", tag);
        crashlytics.setCustomKey("message", message);
        crashlytics.setCustomKey("environment", this.environment);
        if(t != null) {
            crashlytics.recordException(t);
        } else {
            // Without a throwable, the message is wrapped in an Error so that an exception is
            // still recorded.
            crashlytics.recordException(new Error(message));
        }

    }
}
