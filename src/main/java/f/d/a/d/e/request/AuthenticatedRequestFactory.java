package f.d.a.d.e.request;

import app.analytics.network.EndpointProvider;
import app.network.api.MiscApi;
import f.d.a.d.e.interceptor.AuthHashInterceptor;
import f.d.a.d.e.interceptor.ClientHeaderInterceptor;

import k.z;

import n.u;

/**
 * Creates services whose requests carry the auth hash and client headers.
 */
public class AuthenticatedRequestFactory extends BaseRequestFactory {
	private String token;
	private ClientHeaderInterceptor authInterceptor;

	public AuthenticatedRequestFactory(u.b requestBuilder, z.a clientBuilder,
	                                   EndpointProvider session, k.j0.a converter,
	                                   ClientHeaderInterceptor authInterceptor) {
		super(requestBuilder, clientBuilder, session, converter);
		this.authInterceptor = authInterceptor;
	}

	@Override
	protected String buildPath() {
		return session.apiUrl().toString();
	}

	@Override
	protected z.a addInterceptors(z.a b) {
		// A new AuthHashInterceptor is built with whatever token holds when buildRequest runs, so
		// setToken must be called first.
		b.a(new AuthHashInterceptor(token));
		b.a(authInterceptor);
		return b;
	}

	/**
	 * Only affects services created after this call.
	 */
	public void setToken(String token) {
		this.token = token;
	}

    public MiscApi createScoreService() {
        return buildRequest().a(MiscApi.class);
    }
}
