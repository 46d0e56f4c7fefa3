/*
 * Supplies an EventTracker: get() pulls a Context from its provider and passes it to
 * AppModule.createBillingHelper, which obtains it from SnowplowTracker.fromContext.
 * Preconditions.checkNotNull turns a null result into an exception.
 */
package app.di3;

import android.content.Context;

import f.d.a.h.z0.snowplow.EventTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BillingHelperFactory implements Factory<EventTracker> {

    private final AppModule module;

    private final Provider<Context> contextProvider;

    public BillingHelperFactory(AppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public EventTracker get() {
        // Whether repeated calls share one tracker depends on SnowplowTracker.fromContext, not on
        // this class.
        return Preconditions.checkNotNull(
                module.createBillingHelper(contextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<EventTracker> create(AppModule module, Provider<Context> contextProvider) {
        return new BillingHelperFactory(module, contextProvider);
    }
}
