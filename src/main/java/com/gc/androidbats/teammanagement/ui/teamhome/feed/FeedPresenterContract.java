package com.gc.androidbats.teammanagement.ui.teamhome.feed;

import com.gc.androidbats.teammanagement.ui.teamhome.Refreshable;

/**
 * Feed presenter API. It adds nothing beyond Refreshable.
 */
public interface FeedPresenterContract extends Refreshable {
}
