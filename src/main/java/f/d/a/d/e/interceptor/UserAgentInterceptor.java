/*
 * Adds identifying headers to every request: the installation id, app version, app type and a
 * User-Agent built from the AppInfo fields.
 */
package f.d.a.d.e.interceptor;

import com.gc.androidbats.application.GameChangerApp;

import app.analytics.network.AppInfo;
import app.analytics.network.RequestHeader;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

public class UserAgentInterceptor extends BaseInterceptor {
	private final AppInfo appInfo;

	public UserAgentInterceptor(AppInfo appInfo) {
		this.appInfo = appInfo;
	}

	/**
	 * Produces "clientName appType/appVersion"; for example, clientName "Client", appType "phone"
	 * and appVersion "3.1" give "Client phone/3.1". The 100 is only the builder's starting
	 * capacity, not a length limit.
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
	public Response intercept(Interceptor.Chain chain) throws IOException {
		Request request = chain.request();
		Request.Builder newBuilder = request.newBuilder();
		// This header identifies the installation: the id it keeps for its whole life.
		newBuilder.header(RequestHeader.GC_UUID.toString(), GameChangerApp.getAppInstallationId());
		newBuilder.header(RequestHeader.GC_APP_VERSION.toString(), appInfo.appVersion);
		newBuilder.header(RequestHeader.GC_APP_TYPE.toString(), appInfo.appType);
		// The User-Agent is built again on every request, and header() overwrites whatever
		// User-Agent the request already carried.
		newBuilder.header(RequestHeader.USER_AGENT.toString(), buildUserAgent());
		newBuilder.method(request.method(), request.body());
		return chain.proceed(newBuilder.build());
	}
}
