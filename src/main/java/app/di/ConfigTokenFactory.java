/*
 * A Dagger factory that exposes the ConfigModule token as a String binding. get() throws
 * NullPointerException when the module was constructed with a null token.
 */
package app.di;

public final class ConfigTokenFactory implements dagger.internal.Factory<String> {
  private final ConfigModule module;

  public ConfigTokenFactory(ConfigModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    String token = module.getToken();
    dagger.internal.Preconditions.checkNotNull(token, "Cannot return null from a non-@Nullable @Provides method");
    return token;
  }

  public static dagger.internal.Factory<String> create(ConfigModule module) {
    return new ConfigTokenFactory(module);
  }
}
