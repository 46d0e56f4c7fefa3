package com.gc.androidbats.scorekeeping.ui.messagefans;

import com.gc.androidbats.scorekeeping.presenter.ScorekeepingView;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a MessageFansPresenter around the session's event sink on each get.
 */
public final class MessageFansPresenter_Factory implements Factory<MessageFansPresenter> {
    private final Provider<ScorekeepingView> eventSinkProvider;

    public MessageFansPresenter_Factory(Provider<ScorekeepingView> eventSinkProvider) {
        this.eventSinkProvider = eventSinkProvider;
    }

    @Override
    public MessageFansPresenter get() {
        return new MessageFansPresenter(eventSinkProvider.get());
    }

    public static Factory<MessageFansPresenter> create(Provider<ScorekeepingView> eventSinkProvider) {
        return new MessageFansPresenter_Factory(eventSinkProvider);
    }
}
