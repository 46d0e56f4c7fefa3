package com.gc.androidbats.scorekeeping.ui.messagefans;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter field on a MessageFansFragment.
 */
public final class MessageFansFragment_MembersInjector implements MembersInjector<MessageFansFragment> {
    private final Provider<MessageFansPresenter> presenterProvider;

    public MessageFansFragment_MembersInjector(Provider<MessageFansPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<MessageFansFragment> create(Provider<MessageFansPresenter> presenterProvider) {
        return new MessageFansFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(MessageFansFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }
}
