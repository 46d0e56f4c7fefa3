/*
 * Receiver for a team's RSVP-enabled state, fed by RsvpUpdateAction.
 */
package com.gc.androidbats.teammanagement.ui.teaminfo;

public interface RsvpView {
    void showRsvpEnabled(boolean enabled);
}
