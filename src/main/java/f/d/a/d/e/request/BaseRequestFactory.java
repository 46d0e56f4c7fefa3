/*
 * Template for building Retrofit services. Subclasses give the base URL and may add interceptors,
 * and buildRequest joins these into one client and returns a Retrofit.
 */
package f.d.a.d.e.request;

import app.analytics.network.EndpointProvider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public abstract class BaseRequestFactory {
    protected Retrofit.Builder requestBuilder;
    protected OkHttpClient.Builder clientBuilder;
    protected EndpointProvider session;
    protected okhttp3.logging.HttpLoggingInterceptor converter;

    public BaseRequestFactory(Retrofit.Builder requestBuilder, OkHttpClient.Builder clientBuilder,
                              EndpointProvider session, okhttp3.logging.HttpLoggingInterceptor converter) {
        this.requestBuilder = requestBuilder;
        this.clientBuilder = clientBuilder;
        this.session = session;
        this.converter = converter;
    }

    protected abstract String buildPath();

    protected OkHttpClient.Builder addInterceptors(OkHttpClient.Builder b) {
        return b;
    }

    protected Retrofit buildRequest() {
        // Changes the stored builders in place, so every call adds the subclass interceptors and
        // the logging interceptor again.
        clientBuilder = addInterceptors(clientBuilder);
        // As a network interceptor it runs after the application interceptors, so it sees the
        // headers they have added.
        clientBuilder.addNetworkInterceptor(converter);
        requestBuilder.baseUrl(buildPath());
        requestBuilder.client(clientBuilder.build());
        return requestBuilder.build();
    }
}
