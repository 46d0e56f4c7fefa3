package f.d.a.d.e.interceptor;

import app.analytics.network.RequestHeader;

import java.io.IOException;

import k.b0;
import k.d0;
import k.w;

/**
 * Adds the API client header to each request.
 */
public class ClientHeaderInterceptor extends BaseInterceptor {
	@Override
	public d0 a(w.a chain) throws IOException {
		b0 request = chain.r();
		b0.a newBuilder = request.g();
		// The client header value is fixed for every request.
		newBuilder.a(RequestHeader.GC_AUTH_API_CLIENT.toString(), "iphone_scorekeeping");
		// Copies the original method and body so only headers change.
		newBuilder.a(request.f(), request.a());
		return chain.a(newBuilder.a());
	}
}
