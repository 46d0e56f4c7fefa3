package f.d.a.d.e.interceptor;

import android.os.Handler;
import android.os.Looper;

import app.analytics.AnalyticsBase;
import f.d.a.d.e.error.UnauthorizedException;
import app.util.EventBus;

import java.io.IOException;

import k.d0;
import k.w;

/**
 * Posts an {@link app.analytics.AnalyticsBase} event when the API returns a status
 * code of 401 indicating the user is no longer authorized.
 */
public class UnauthorizedInterceptor implements w {

	@Override
	public d0 a(w.a chain) throws IOException {
		// The check happens after the call, so the request has already reached the server.
		d0 response = chain.a(chain.r());

		if (response.e() == 401) {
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
