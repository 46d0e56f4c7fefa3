// Stand-in for the Facebook SDK (com.facebook.appevents.AppEventsLogger): nothing is sent; every
// event with a valid name (Facebook's rule: 1-40 letters, digits, '_', '-' or spaces, starting with
// a letter, digit or '_') is kept in this process, in order, and getLoggedEvents() reads them.
package com.facebook.appevents;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

public class AppEventsLogger {
    private static final Pattern EVENT_NAME = Pattern.compile("[0-9a-zA-Z_][0-9a-zA-Z _-]{0,39}");
    private static final List<String> LOGGED_EVENTS = new ArrayList<>();

    private AppEventsLogger() {
    }

    /**
     * The context is ignored in this stub, unlike the SDK, which takes the application's settings
     * from it.
     */
    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logEvent(String eventName) {
        if (eventName == null || !EVENT_NAME.matcher(eventName).matches()) {
            Log.e("AppEvents", "Invalid app event name, event dropped: " + eventName);
            return;
        }
        synchronized (LOGGED_EVENTS) {
            LOGGED_EVENTS.add(eventName);
        }
    }

    public static List<String> getLoggedEvents() {
        synchronized (LOGGED_EVENTS) {
            return Collections.unmodifiableList(new ArrayList<>(LOGGED_EVENTS));
        }
    }
}
