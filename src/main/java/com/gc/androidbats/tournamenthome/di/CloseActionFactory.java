/*
 * Supplies the tournament home screen's close action for injection. get() takes a presenter from
 * the provider and asks TournamentHomeModule to wrap it in a Function0 that closes that presenter.
 */
package com.gc.androidbats.tournamenthome.di;

import com.gc.androidbats.tournamenthome.presenter.TournamentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CloseActionFactory implements Factory<Function0<Unit>> {

    private final TournamentHomeModule module;

    private final Provider<TournamentPresenter> presenterProvider;

    public CloseActionFactory(TournamentHomeModule module, Provider<TournamentPresenter> presenterProvider) {
        this.module = module;
        this.presenterProvider =  presenterProvider;
    }

    @Override
    public Function0<Unit> get() {
        // A presenter is requested from the provider on every get(), so each action is bound to
        // whichever instance the provider returns at that moment. A null action from the module
        // fails here with a NullPointerException that carries the message.
        Function0<Unit> result = module.createCloseAction(presenterProvider.get());
        return Preconditions.checkNotNull(
                result, "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Function0<Unit>> create(TournamentHomeModule module, Provider<TournamentPresenter> presenterProvider) {
        return new CloseActionFactory(module, presenterProvider);
    }
}
