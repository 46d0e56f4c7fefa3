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

import k.d0;
import k.i0.i.n_2;
import k.w;

/**
 * Converts low-level connection failures into ConnectivityException and rejects maintenance and
 * server-error responses.
 */
public class ErrorResponseInterceptor extends BaseInterceptor {
  @Override
  public d0 a(w.a chain) throws IOException {
    d0 response;
    try {
      response = chain.a(chain.r());
    } catch (UnknownHostException e) {
      throw new ConnectivityException(e);
    } catch (SocketTimeoutException e) {
      throw new ConnectivityException(e);
    } catch (ConnectException e) {
      throw new ConnectivityException(e);
    } catch (n_2 e) {
      throw new ConnectivityException(e);
    } catch (InterruptedIOException e) {
      throw new ConnectivityException(e);
    } catch (k.i0.i.a e) {
      throw new ConnectivityException(e);
    }

    // Status 486 is checked first because it is below 500 and would otherwise pass through as
    // success.
    if (response.e() == 486) {
      EventBus.getInstance().post(new AnalyticsHelper());
      throw new MaintenanceException();
    } else if (response.e() >= 500) {
      throw new HttpCodeException(response.e());
    }

    return response;
  }
}
