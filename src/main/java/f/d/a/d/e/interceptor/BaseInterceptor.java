/*
 * Common OkHttp Interceptor supertype that adds no behaviour of its own.
 */
package f.d.a.d.e.interceptor;

import okhttp3.Interceptor;

public abstract class BaseInterceptor implements Interceptor {
}
