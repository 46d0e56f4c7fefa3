/*
 * Contract for a releasable community screen: it exposes a tracking event, accepts a state
 * renderer, and can take selected users.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.community;

import app.util.Releasable;
import f.d.a.h.z0.snowplow.SnowplowEvent;

import com.gc.androidbats.shared.ui.selectusers.SelectUsersContract;

import java.util.List;

public interface CommunityScreen extends Releasable {
    SnowplowEvent getTracker();

    void setStateRenderer(CommunityStateRenderer render);

    /**
     * The default does nothing, so implementations that do not need selected users can ignore
     * them.
     */
    default void onUsersSelected(List<SelectUsersContract.User> playerIds) {
    }
}
