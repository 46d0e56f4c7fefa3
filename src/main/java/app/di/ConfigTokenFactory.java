package app.di;

public final class ConfigTokenFactory implements g.c.b<String> {
  private final ConfigModule module;

  public ConfigTokenFactory(ConfigModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // A null token throws here instead of being injected.
    String token = module.getToken();
    g.c.d_2.a(token, "Cannot return null from a non-@Nullable @Provides method");
    return token;
  }

  /**
   * Static creation entry point; each call wraps the same module.
   */
  public static g.c.b<String> create(ConfigModule module) {
    return new ConfigTokenFactory(module);
  }
}
