package f.d.a.d.e.interceptor;

import app.analytics.network.RequestHeader;

import java.io.IOException;

import k.b0;
import k.d0;
import k.w;

public class EmailInterceptor extends BaseInterceptor {
  private String email;

  /**
   * The email is fixed when the interceptor is constructed.
   */
  public EmailInterceptor(String email) {
    this.email = email;
  }

  @Override
  public d0 a(w.a chain) throws IOException {
    b0 request = chain.r();
    b0.a newBuilder = request.g();
    newBuilder.a(RequestHeader.GC_AUTH_EMAIL.toString(), email);
    newBuilder.a(request.f(), request.a());
    return chain.a(newBuilder.a());
  }

}
