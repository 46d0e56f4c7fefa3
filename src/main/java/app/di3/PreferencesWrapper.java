/*
 * Built by AppModule.createPreferencesWrapper from the per-user SharedPreferences.
 */
package app.di3;

import android.content.SharedPreferences;

public class PreferencesWrapper {

    public PreferencesWrapper(SharedPreferences preferences) {
        super();
    }
}
