/*
 * A Dagger factory that constructs a new SyncScheduler on each get(), using an engine from the
 * provider. Construction starts the sync thread, so each call begins its own sync loop.
 */
package app.sync;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncSchedulerFactory implements Factory<SyncScheduler> {
    private final Provider<SyncEngine> engineProvider;

    public SyncSchedulerFactory(Provider<SyncEngine> engineProvider) {
        this.engineProvider = engineProvider;
    }

    public static Factory<SyncScheduler> create(Provider<SyncEngine> engineProvider) {
        return new SyncSchedulerFactory(engineProvider);
    }

    @Override
    public SyncScheduler get() {
        return new SyncScheduler(engineProvider.get());
    }
}
