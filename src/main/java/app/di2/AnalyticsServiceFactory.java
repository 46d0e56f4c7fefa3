/*
 * Dagger factory that supplies a LocationSearch by calling AppModule.createAnalyticsService on
 * every get, which builds a new PlacesLocationSearch each time.
 */
package app.di2;

import app.places.LocationSearch;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AnalyticsServiceFactory implements Factory<LocationSearch> {
  private final AppModule module;

  public AnalyticsServiceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public LocationSearch get() {
    LocationSearch provided = module.createAnalyticsService();
    // A null from the module fails here with NullPointerException instead of reaching the
    // consumer.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<LocationSearch> create(AppModule module) {
    return new AnalyticsServiceFactory(module);
  }
}
