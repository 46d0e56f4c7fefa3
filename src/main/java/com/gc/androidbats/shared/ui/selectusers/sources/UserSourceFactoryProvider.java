/*
 * Dagger factory that builds a new UserSourceFactory on each get(), asking its two providers for a
 * context and a repository at that moment rather than when the factory itself is created. The
 * static create method is a shorthand for the constructor.
 */
package com.gc.androidbats.shared.ui.selectusers.sources;

import android.content.Context;

import app.game.sync.TeamRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class UserSourceFactoryProvider implements Factory<UserSourceFactory> {
    private final Provider<Context> contextProvider;

    private final Provider<TeamRepository> repositoryProvider;

    @Override
    public UserSourceFactory get() {
        // Both providers are called on every get(), so whether the same context or repository is
        // reused depends on how those providers are bound.
        return new UserSourceFactory(this.contextProvider.get(), this.repositoryProvider.get());
    }

    public static Factory<UserSourceFactory> create(Provider<Context> contextProvider, Provider<TeamRepository> repositoryProvider) {
        return new UserSourceFactoryProvider(contextProvider, repositoryProvider);
    }

    public UserSourceFactoryProvider(Provider<Context> contextProvider, Provider<TeamRepository> repositoryProvider) {
        this.contextProvider = contextProvider;
        this.repositoryProvider = repositoryProvider;
    }
}
