/*
 * Everything the community presenter renders into, plus switching and resetting selection mode.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.community;

public interface CommunityViewContract extends
    CommunityStateRenderer,
    GroupSelector,
    CommunityMarker,
    RequestsRenderer {

    void setSelectionMode(boolean enabled);

    void resetSelectionMode();
}
