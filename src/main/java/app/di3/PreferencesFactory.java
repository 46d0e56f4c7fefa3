/*
 * Supplies the per-user SharedPreferences. get() pulls a Context, an EnvironmentConfig and a
 * user-id String from three providers and passes them to AppModule.createUserPreferences. That
 * method derives the file name from the user id and the environment, so a change in either opens a
 * different file.
 */
package app.di3;

import android.content.Context;
import android.content.SharedPreferences;

import app.config.EnvironmentConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PreferencesFactory implements Factory<SharedPreferences> {
    private final AppModule module;
    private final Provider<Context> contextProvider;
    private final Provider<EnvironmentConfig> accountProvider;
    /**
     * Any String binding fills this slot; createUserPreferences uses it as the user id in the file
     * name.
     */
    private final Provider<String> userIdProvider;

    public PreferencesFactory(AppModule module,
                              Provider<Context> contextProvider,
                              Provider<EnvironmentConfig> accountProvider,
                              Provider<String> userIdProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.accountProvider = accountProvider;
        this.userIdProvider = userIdProvider;
    }

    @Override
    public SharedPreferences get() {
        // The three providers are asked in argument order: context, environment, then user id. For
        // user "u7" in an environment printing as "dev", the result is the private file
        // sharedPreferencesForUser_u7_dev.
        return Preconditions.checkNotNull(
                module.createUserPreferences(contextProvider.get(),
                        accountProvider.get(),
                        userIdProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SharedPreferences> create(AppModule module,
                                                    Provider<Context> contextProvider,
                                                    Provider<EnvironmentConfig> accountProvider,
                                                    Provider<String> userIdProvider) {
        return new PreferencesFactory(module, contextProvider, accountProvider, userIdProvider);
    }
}
