/*
 * Supplies the environment-specific SharedPreferences. Each get first asks the application
 * provider for the application, then has AppModule open the preferences file named after the
 * environment.
 */
package app.di2;

import android.content.SharedPreferences;

import com.gc.androidbats.application.GameChangerApp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PreferencesFactory implements Factory<SharedPreferences> {
  private final AppModule module;

  private final Provider<GameChangerApp> applicationProvider;

  public PreferencesFactory(
      AppModule module, Provider<GameChangerApp> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    // The provider is read on every get, not at construction, so the application is only needed
    // once preferences are first requested.
    SharedPreferences provided = module.createPreferences(applicationProvider.get());
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<SharedPreferences> create(
      AppModule module, Provider<GameChangerApp> applicationProvider) {
    return new PreferencesFactory(module, applicationProvider);
  }
}
