/*
 * Supplies a FirebasePushTokenProvider from AppModule.createPushTokenProvider, which constructs a
 * new one each time, so two gets yield two separate providers unless the caller caches one. A null
 * result throws NullPointerException.
 */
package app.di2;

import com.gc.androidbats.core.pushnotifications.FirebasePushTokenProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PushTokenProviderFactory implements Factory<FirebasePushTokenProvider> {
  private final AppModule module;

  public PushTokenProviderFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public FirebasePushTokenProvider get() {
    FirebasePushTokenProvider provided = module.createPushTokenProvider();
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<FirebasePushTokenProvider> create(AppModule module) {
    return new PushTokenProviderFactory(module);
  }
}
