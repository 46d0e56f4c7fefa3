package f.d.a.d.e.interceptor;

import k.w;

/**
 * Marker base for the interceptors in this package.
 */
public abstract class BaseInterceptor implements w {
}
