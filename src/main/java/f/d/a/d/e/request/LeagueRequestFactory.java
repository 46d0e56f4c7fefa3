/*
 * Builds a PushStreamApi against the push base URL instead of the API URL. The client has no
 * interceptors beyond the logging one that the base adds.
 */
package f.d.a.d.e.request;

import app.analytics.network.EndpointProvider;
import app.network.api.PushStreamApi;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Creates services for the push endpoint.
 */
public class LeagueRequestFactory extends BaseRequestFactory {
	public LeagueRequestFactory(Retrofit.Builder requestBuilder, OkHttpClient.Builder clientBuilder,
	                            EndpointProvider session,
	                            okhttp3.logging.HttpLoggingInterceptor converter) {
		super(requestBuilder, clientBuilder, session, converter);
	}

	@Override
	protected String buildPath() {
		return session.pushUrl().toString();
	}

	/**
	 * Each call builds a new Retrofit from the shared builders.
	 */
	public PushStreamApi createLeagueService() {
		return buildRequest().create(PushStreamApi.class);
	}
}
