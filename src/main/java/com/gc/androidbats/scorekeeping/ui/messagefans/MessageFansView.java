package com.gc.androidbats.scorekeeping.ui.messagefans;

import com.gc.androidbats.core.ui.MvpView;

/**
 * The message-to-fans screen as its presenter sees it.
 */
public interface MessageFansView extends MvpView {
    void setSendEnabled(boolean enabled);

    void showMessageSent();
}
