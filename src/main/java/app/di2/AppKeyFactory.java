/*
 * Supplies the String that AppModule.getApiKey returns, which is the application's installation
 * id; a null id fails with NullPointerException, and nothing is kept between calls.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppKeyFactory implements Factory<String> {
  private final AppModule module;

  public AppKeyFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    String provided = module.getApiKey();
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<String> create(AppModule module) {
    return new AppKeyFactory(module);
  }
}
