package f.d.a.d.e.interceptor;

import app.analytics.network.AppInfo;
import app.analytics.network.RequestHeader;

import java.io.IOException;

import k.b0;
import k.d0;
import k.w;

public class UserAgentInterceptor extends BaseInterceptor {
	private final AppInfo appInfo;

	public UserAgentInterceptor(AppInfo appInfo) {
		this.appInfo = appInfo;
	}

	/**
	 * Yields text like "name type/version" from the app info fields.
	 */
	private String buildUserAgent() {
		return new StringBuilder(100)
			.append(appInfo.clientName)
			.append(' ')
			.append(appInfo.appType)
			.append('/')
			.append(appInfo.appVersion) // app version
			.toString();
	}

	@Override
	public d0 a(w.a chain) throws IOException {
		b0 request = chain.r();
		b0.a newBuilder = request.g();
		// This header receives the app type value, the same value used for the app type header.
		newBuilder.a(RequestHeader.GC_UUID.toString(), appInfo.appType);
		newBuilder.a(RequestHeader.GC_APP_VERSION.toString(), appInfo.appVersion);
		newBuilder.a(RequestHeader.GC_APP_TYPE.toString(), appInfo.appType);
		newBuilder.a(RequestHeader.USER_AGENT.toString(), buildUserAgent());
		newBuilder.a(request.f(), request.a());
		return chain.a(newBuilder.a());
	}
}
