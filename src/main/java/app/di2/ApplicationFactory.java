/*
 * Hands out the application object held by AppModule through Dagger's Factory interface. Every get
 * returns that same instance, and a null one fails with NullPointerException instead of being
 * returned.
 */
package app.di2;

import com.gc.androidbats.application.GameChangerApp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationFactory implements Factory<GameChangerApp> {
  private final AppModule module;

  public ApplicationFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public GameChangerApp get() {
    GameChangerApp provided = module.getApp();
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<GameChangerApp> create(AppModule module) {
    return new ApplicationFactory(module);
  }
}
