/*
 * Checked exception whose message holds a billing response code or the reason billing is
 * unavailable.
 */
package com.gc.androidbats.util.iabservice;

import androidx.annotation.Keep;

@Keep
public class PlayServicesUnavailableException extends Exception {
    public PlayServicesUnavailableException(String message) {
        super(message);
    }
}
