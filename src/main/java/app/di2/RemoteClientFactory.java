package app.di2;

import app.remote.config.ConfigProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RemoteClientFactory implements Factory<ConfigProvider> {
  private final AppModule module;

  public RemoteClientFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ConfigProvider get() {
    // Each call builds a fresh config provider, and nothing here keeps instances shared.
    ConfigProvider provided = module.createRemoteClient();
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<ConfigProvider> create(AppModule module) {
    return new RemoteClientFactory(module);
  }
}
