package com.gc.androidbats.teammanagement.ui.teamhome.community;

import java.util.List;

/**
 * Something with a group selection as the primary interaction
 */
public interface GroupSelector {
    /**
     * Replaces the whole list of group names the selector offers.
     */
    void setGroups(List<String> userGroups);

    /** Interactions with the Select Group UI */
    rx.Observable<CommunityAction> getSelectionEvents();
}
