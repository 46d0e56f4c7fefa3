package com.gc.androidbats.teammanagement.ui.teamhome.community;

/**
 * Model for updating the view with the screen state
 */
public interface CommunityStateRenderer {
    rx.Observable<CommunityAction> getActionEvents();

    void setState(SettingsState state, boolean isLive, String activityId);

    /**
     * Only bit 4 has a default, which nulls activityId; state and isLive are always passed as
     * given.
     */
    final class DefaultImpls {
        /** Calls setState, using the default value for every argument whose bit is set in the mask. */
        public static void setState$default(CommunityStateRenderer renderer, SettingsState state, boolean isLive, String activityId, int mask, Object marker) {
            // A non-null marker signals a super call, which this path rejects.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: set");
            }
            renderer.setState(state, isLive, (mask & 4) != 0 ? null : activityId);
        }
    }
}
