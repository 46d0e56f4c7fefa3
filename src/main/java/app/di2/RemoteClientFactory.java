/*
 * Supplies an HttpProxyCacheServer built by AppModule.createRemoteClient over the application.
 * Each get constructs a new server object, so callers that want one shared instance must keep it
 * themselves.
 */
package app.di2;

import com.danikula.videocache.HttpProxyCacheServer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RemoteClientFactory implements Factory<HttpProxyCacheServer> {
  private final AppModule module;

  public RemoteClientFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public HttpProxyCacheServer get() {
    HttpProxyCacheServer provided = module.createRemoteClient();
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<HttpProxyCacheServer> create(AppModule module) {
    return new RemoteClientFactory(module);
  }
}
