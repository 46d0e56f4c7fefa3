/*
 * Supplies a PreferencesWrapper. get() pulls the SharedPreferences from its provider and passes it
 * to AppModule.createPreferencesWrapper. Preconditions.checkNotNull throws if that returns null.
 */
package app.di3;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PreferencesWrapperFactory implements Factory<PreferencesWrapper> {
    private final AppModule module;

    private final Provider<SharedPreferences> preferencesProvider;

    public PreferencesWrapperFactory(AppModule module, Provider<SharedPreferences> preferencesProvider) {
        this.module = module;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public PreferencesWrapper get() {
        // A new PreferencesWrapper is constructed on every call; only the preferences provider
        // decides whether they share one SharedPreferences.
        return Preconditions.checkNotNull(
                module.createPreferencesWrapper(preferencesProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PreferencesWrapper> create(AppModule module, Provider<SharedPreferences> preferencesProvider) {
        return new PreferencesWrapperFactory(module, preferencesProvider);
    }
}
