package f.d.a.d.e.request;

import app.analytics.network.EndpointProvider;

import k.z;

import n.u;

/**
 * Subclasses choose the base path and may add interceptors; buildRequest assembles the client and
 * service builder in a fixed order.
 */
public abstract class BaseRequestFactory {
    protected u.b requestBuilder;
    protected z.a clientBuilder;
    protected EndpointProvider session;
    protected k.j0.a converter;

    public BaseRequestFactory(u.b requestBuilder, z.a clientBuilder,
                              EndpointProvider session, k.j0.a converter) {
        this.requestBuilder = requestBuilder;
        this.clientBuilder = clientBuilder;
        this.session = session;
        this.converter = converter;
    }

    protected abstract String buildPath();

    /**
     * The default adds nothing; overrides append to the same builder and return it.
     */
    protected z.a addInterceptors(z.a b) {
        return b;
    }

    protected u buildRequest() {
        // Interceptors must be added before the client is built on line 145, or they would not
        // apply to requests.
        clientBuilder = addInterceptors(clientBuilder);
        clientBuilder.b(converter);
        requestBuilder.a(buildPath());
        requestBuilder.a(clientBuilder.a());
        return requestBuilder.a();
    }
}
