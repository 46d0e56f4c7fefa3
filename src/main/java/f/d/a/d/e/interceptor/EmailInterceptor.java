/*
 * Adds the email given at construction as an auth header on every request that passes through,
 * keeping the method and body unchanged.
 */
package f.d.a.d.e.interceptor;

import app.analytics.network.RequestHeader;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

public class EmailInterceptor extends BaseInterceptor {
  /**
   * Only the constructor sets this, so a different email needs a new interceptor.
   */
  private String email;

  public EmailInterceptor(String email) {
    this.email = email;
  }

  @Override
  public Response intercept(Interceptor.Chain chain) throws IOException {
    Request request = chain.request();
    Request.Builder newBuilder = request.newBuilder();
    newBuilder.header(RequestHeader.GC_AUTH_EMAIL.toString(), email);
    newBuilder.method(request.method(), request.body());
    return chain.proceed(newBuilder.build());
  }

}
