/*
 * Maps transport failures and some HTTP statuses to the app's NetworkException types. The listed
 * low-level I/O failures from the rest of the chain become ConnectivityException. A 486 response
 * posts an event on the EventBus and then throws MaintenanceException. Any code of 500 or more
 * throws HttpCodeException. Every other response, including 4xx, is returned unchanged.
 */
package f.d.a.d.e.interceptor;

import app.analytics.AnalyticsHelper;
import f.d.a.d.e.error.ConnectivityException;
import f.d.a.d.e.error.HttpCodeException;
import f.d.a.d.e.error.MaintenanceException;
import app.util.EventBus;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.Response;
import okhttp3.internal.http2.StreamResetException;
import okhttp3.Interceptor;

public class ErrorResponseInterceptor extends BaseInterceptor {
  @Override
  public Response intercept(Interceptor.Chain chain) throws IOException {
    Response response;
    try {
      response = chain.proceed(chain.request());
    } catch (UnknownHostException e) {
      throw new ConnectivityException(e);
    } catch (SocketTimeoutException e) {
      throw new ConnectivityException(e);
    } catch (ConnectException e) {
      throw new ConnectivityException(e);
    } catch (StreamResetException e) {
      throw new ConnectivityException(e);
    } catch (InterruptedIOException e) {
      throw new ConnectivityException(e);
    } catch (okhttp3.internal.http2.ConnectionShutdownException e) {
      throw new ConnectivityException(e);
    }

    // 486 is below 500, so it never reaches the second branch either way.
    if (response.code() == 486) {
      EventBus.getInstance().post(new AnalyticsHelper());
      throw new MaintenanceException();
    } else if (response.code() >= 500) {
      // For example, a 503 response becomes an HttpCodeException whose message is "HTTP Code 503".
      throw new HttpCodeException(response.code());
    }

    return response;
  }
}
