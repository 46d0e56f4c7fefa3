/*
 * Supplies the module's tournament id for injection. get() reads the id on each call, and a null
 * id fails there with a NullPointerException that carries the message.
 */
package com.gc.androidbats.tournamenthome.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TournamentIdFactory implements Factory<String> {

    private final TournamentHomeModule module;

    public TournamentIdFactory(TournamentHomeModule module) {
        this.module = module;
    }

    @Override
    public String get() {
        return Preconditions.checkNotNull(
                module.getTournamentId(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<String> create(TournamentHomeModule module) {
        return new TournamentIdFactory(module);
    }
}
