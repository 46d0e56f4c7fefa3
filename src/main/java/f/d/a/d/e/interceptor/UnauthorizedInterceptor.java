package f.d.a.d.e.interceptor;

import android.os.Handler;
import android.os.Looper;

import app.analytics.AnalyticsBase;
import f.d.a.d.e.error.UnauthorizedException;
import app.util.EventBus;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.Interceptor;

/**
 * Posts an {@link app.analytics.AnalyticsBase} event when the API returns a status
 * code of 401 indicating the user is no longer authorized.
 */
public class UnauthorizedInterceptor implements Interceptor {

	@Override
	public Response intercept(Interceptor.Chain chain) throws IOException {
		// The check happens after the call, so the request has already reached the server.
		Response response = chain.proceed(chain.request());

		if (response.code() == 401) {
            // The event is posted on the main looper so subscribers run on the UI thread.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    EventBus.getInstance().post(new AnalyticsBase());
                }
            });

			// Thrown right away; the event is posted later, once the main thread runs it.
			throw new UnauthorizedException();
		}

		return response;
	}
}
