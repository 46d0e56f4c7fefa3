/*
 * Builds a SessionManager from three injected providers: the application, the environment's
 * SharedPreferences and the push token provider. Nothing is resolved at construction. Every get
 * pulls all three providers and asks AppModule for a new manager, so whether the app shares a
 * single manager depends on how the caller wraps this factory.
 */
package app.di2;

import android.content.SharedPreferences;

import com.gc.androidbats.application.GameChangerApp;
import com.gc.androidbats.core.pushnotifications.FirebasePushTokenProvider;

import app.session.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SessionManagerFactory implements Factory<SessionManager> {
  private final AppModule module;

  private final Provider<GameChangerApp> applicationProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<FirebasePushTokenProvider> pushTokenProvider;

  public SessionManagerFactory(
      AppModule module,
      Provider<GameChangerApp> applicationProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<FirebasePushTokenProvider> pushTokenProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.pushTokenProvider = pushTokenProvider;
  }

  @Override
  public SessionManager get() {
    // Arguments are evaluated left to right, so the application is fetched before the preferences
    // and the push token provider. A null manager throws NullPointerException.
    SessionManager provided = module.createSessionManager(applicationProvider.get(), preferencesProvider.get(), pushTokenProvider.get());
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<SessionManager> create(
      AppModule module,
      Provider<GameChangerApp> applicationProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<FirebasePushTokenProvider> pushTokenProvider) {
    return new SessionManagerFactory(module, applicationProvider, preferencesProvider, pushTokenProvider);
  }
}
