/*
 * Reads the platform release string and turns the part before its first dot into a major version
 * number.
 */
package com.gc.androidbats.application;

import android.os.Build;

import timber.log.Timber;

public class AndroidVersion {

    public final static int getMajorVersion() {
        String releaseVersion = getReleaseVersion();
        String major = releaseVersion.split("\\.")[0];
        // "P" maps to 9 and "8.1.0" gives 8; any other part that is not a number is logged and
        // yields 0.
        switch (major) {
            case "P":
                return 9;
            default:
                try {
                    return Integer.parseInt(major);
                } catch (NumberFormatException exception) {
                    Timber.e("Unsupported version", exception);
                    return 0;
                }
        }
    }

    public final static String getReleaseVersion() {
        return Build.VERSION.RELEASE;
    }

}
