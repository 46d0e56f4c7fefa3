/*
 * Builds a Retrofit MiscApi against the API base URL. Its client signs requests through an
 * AuthHashInterceptor keyed by the stored token and adds the client header. setToken should come
 * before createScoreService, because addInterceptors reads the token while buildRequest runs. A
 * token set later does not reach a service that was already built.
 */
package f.d.a.d.e.request;

import app.analytics.network.EndpointProvider;
import app.network.api.MiscApi;
import f.d.a.d.e.interceptor.AuthHashInterceptor;
import f.d.a.d.e.interceptor.ClientHeaderInterceptor;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Creates services whose requests carry the auth hash and client headers.
 */
public class AuthenticatedRequestFactory extends BaseRequestFactory {
	/**
	 * Used as the auth hash secret, read only when a service is built.
	 */
	private String token;
	private ClientHeaderInterceptor authInterceptor;

	public AuthenticatedRequestFactory(Retrofit.Builder requestBuilder, OkHttpClient.Builder clientBuilder,
	                                   EndpointProvider session, okhttp3.logging.HttpLoggingInterceptor converter,
	                                   ClientHeaderInterceptor authInterceptor) {
		super(requestBuilder, clientBuilder, session, converter);
		this.authInterceptor = authInterceptor;
	}

	@Override
	protected String buildPath() {
		return session.apiUrl().toString();
	}

	@Override
	protected OkHttpClient.Builder addInterceptors(OkHttpClient.Builder b) {
		// A new AuthHashInterceptor on each build, holding the token value as it stands at this
		// moment.
		b.addInterceptor(new AuthHashInterceptor(token));
		b.addInterceptor(authInterceptor);
		return b;
	}

	public void setToken(String token) {
		this.token = token;
	}

    /**
     * Each call goes through buildRequest again, which adds these interceptors to the shared
     * client builder once more.
     */
    public MiscApi createScoreService() {
        return buildRequest().create(MiscApi.class);
    }
}
