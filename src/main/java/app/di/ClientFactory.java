/*
 * A Dagger factory for the AuthHashInterceptor. Each get() calls ClientModule.createClient, which
 * builds a new interceptor from the session token, and throws NullPointerException if that result
 * is null.
 */
package app.di;

import f.d.a.d.e.interceptor.AuthHashInterceptor;

public final class ClientFactory implements dagger.internal.Factory<AuthHashInterceptor> {
  private final ClientModule module;

  public ClientFactory(ClientModule module) {
    this.module = module;
  }

  @Override
  public AuthHashInterceptor get() {
    AuthHashInterceptor interceptor = module.createClient();
    dagger.internal.Preconditions.checkNotNull(interceptor, "Cannot return null from a non-@Nullable @Provides method");
    return interceptor;
  }

  public static dagger.internal.Factory<AuthHashInterceptor> create(ClientModule module) {
    return new ClientFactory(module);
  }
}
