/*
 * Exposes the EnvironmentConfig that AppModule was given at construction. Each get returns that
 * same object, and Preconditions rejects a null config with NullPointerException instead of
 * passing it on.
 */
package app.di2;

import app.config.EnvironmentConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EnvironmentConfigFactory implements Factory<EnvironmentConfig> {
  private final AppModule module;

  public EnvironmentConfigFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public EnvironmentConfig get() {
    EnvironmentConfig provided = module.getEnvironmentConfig();
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<EnvironmentConfig> create(AppModule module) {
    return new EnvironmentConfigFactory(module);
  }
}
