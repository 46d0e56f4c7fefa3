/*
 * Stamps every request with a fixed API client header value and leaves the method, body and other
 * headers as they were.
 */
package f.d.a.d.e.interceptor;

import app.analytics.network.RequestHeader;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

/**
 * Adds the API client header to each request.
 */
public class ClientHeaderInterceptor extends BaseInterceptor {
	@Override
	public Response intercept(Interceptor.Chain chain) throws IOException {
		Request request = chain.request();
		Request.Builder newBuilder = request.newBuilder();
		// header() replaces any value already under this name instead of adding a second one.
		newBuilder.header(RequestHeader.GC_AUTH_API_CLIENT.toString(), "iphone_scorekeeping");
		newBuilder.method(request.method(), request.body());
		return chain.proceed(newBuilder.build());
	}
}
