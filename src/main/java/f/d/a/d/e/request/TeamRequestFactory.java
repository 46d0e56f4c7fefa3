package f.d.a.d.e.request;

import app.analytics.network.EndpointProvider;
import app.network.api.AndroidBatsApi;
import f.d.a.d.e.interceptor.AuthHashInterceptor;
import f.d.a.d.e.interceptor.ClientHeaderInterceptor;
import f.d.a.d.e.interceptor.EmailInterceptor;
import app.di3.UserSession;

import k.z;

import n.u;

/**
 * Creates services whose requests carry the email, auth hash and client headers.
 */
public class TeamRequestFactory extends BaseRequestFactory {
    private UserSession teamRef;
    private ClientHeaderInterceptor authInterceptor;

    public TeamRequestFactory(u.b requestBuilder, z.a clientBuilder,
                              EndpointProvider session,
                              k.j0.a converter, ClientHeaderInterceptor authInterceptor,
                              AuthHashInterceptor authHashInterceptor) {
        super(requestBuilder, clientBuilder, session, converter);
        this.authInterceptor = authInterceptor;
        // The auth hash interceptor is added at construction, before the interceptors that
        // addInterceptors contributes during buildRequest.
        clientBuilder.a(authHashInterceptor);
    }

	/**
	 * Must be called before createTeamService; addInterceptors reads the email from teamRef and
	 * fails with a null pointer if it is unset.
	 */
	public TeamRequestFactory withTeam(UserSession teamRef) {
		this.teamRef = teamRef;
		return this;
	}

    @Override
    protected String buildPath() {
        return session.apiUrl().toString();
    }

    @Override
    protected z.a addInterceptors(z.a b) {
		// The email is read when the service is built, so a later email change is not reflected.
		b.a(new EmailInterceptor(teamRef.getEmail()));
        b.a(authInterceptor);
        return b;
    }

    public AndroidBatsApi createTeamService() {
        return buildRequest().a(AndroidBatsApi.class);
    }
}
