package f.d.a.d.e.request;

import app.analytics.network.EndpointProvider;
import app.network.api.ClientAuthApi;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * A generic request factory for API calls that don't need any special authentication or
 * other headers.
 */
public class PlainRequestFactory extends BaseRequestFactory {
    /**
     * Adds no interceptors beyond those already on the supplied client builder.
     */
    public PlainRequestFactory(Retrofit.Builder requestBuilder, OkHttpClient.Builder clientBuilder,
                               EndpointProvider session,
                               okhttp3.logging.HttpLoggingInterceptor converter) {
        super(requestBuilder, clientBuilder, session, converter);
    }

    @Override
    protected String buildPath() {
        return session.apiUrl().toString();
    }

    /**
     * Targets the API url from the endpoint provider.
     */
    public ClientAuthApi createProfileService() {
        return buildRequest().create(ClientAuthApi.class);
    }
}
