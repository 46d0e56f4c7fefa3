/*
 * Supplies TournamentPresenter instances for injection by handing the provided TeamRepository to
 * TournamentHomeModule.createPresenter.
 */
package com.gc.androidbats.tournamenthome.di;

import app.game.sync.TeamRepository;

import com.gc.androidbats.tournamenthome.presenter.TournamentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterFactory implements Factory<TournamentPresenter> {

    private final TournamentHomeModule module;

    private final Provider<TeamRepository> repositoryProvider;

    public PresenterFactory(TournamentHomeModule module, Provider<TeamRepository> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public TournamentPresenter get() {
        // Nothing is cached here: each get() calls the module again, and the module builds a new
        // presenter. A null from the module becomes a NullPointerException that carries the given
        // message.
        return Preconditions.checkNotNull(
                module.createPresenter(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<TournamentPresenter> create(TournamentHomeModule module, Provider<TeamRepository> repositoryProvider) {
        return new PresenterFactory(module, repositoryProvider);
    }
}
