package f.d.a.d.e.request;

import app.analytics.network.EndpointProvider;
import app.network.api.PushStreamApi;

import k.z;

import n.u;

/**
 * Creates services for the push endpoint.
 */
public class LeagueRequestFactory extends BaseRequestFactory {
	/**
	 * Same build path as the other factories, but rooted at the push url.
	 */
	public LeagueRequestFactory(u.b requestBuilder, z.a clientBuilder,
	                            EndpointProvider session,
	                            k.j0.a converter) {
		super(requestBuilder, clientBuilder, session, converter);
	}

	@Override
	protected String buildPath() {
		return session.pushUrl().toString();
	}

	public PushStreamApi createLeagueService() {
		return buildRequest().a(PushStreamApi.class);
	}
}
