/*
 * Builds an AndroidBatsApi against the API base URL. Its client carries an injected
 * AuthHashInterceptor, an email header read from the stored session, and the client header.
 * withTeam must be called before createTeamService, because addInterceptors reads the email while
 * buildRequest runs; with no session set, teamRef is null and the build throws a
 * NullPointerException.
 */
package f.d.a.d.e.request;

import app.analytics.network.EndpointProvider;
import app.network.api.AndroidBatsApi;
import f.d.a.d.e.interceptor.AuthHashInterceptor;
import f.d.a.d.e.interceptor.ClientHeaderInterceptor;
import f.d.a.d.e.interceptor.EmailInterceptor;
import app.di3.UserSession;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Creates services whose requests carry the email, auth hash and client headers.
 */
public class TeamRequestFactory extends BaseRequestFactory {
    /**
     * Read only at build time, so a session set later does not affect a service already built.
     */
    private UserSession teamRef;
    private ClientHeaderInterceptor authInterceptor;

    public TeamRequestFactory(Retrofit.Builder requestBuilder, OkHttpClient.Builder clientBuilder,
                              EndpointProvider session,
                              okhttp3.logging.HttpLoggingInterceptor converter, ClientHeaderInterceptor authInterceptor,
                              AuthHashInterceptor authHashInterceptor) {
        super(requestBuilder, clientBuilder, session, converter);
        this.authInterceptor = authInterceptor;
        // Added here in the constructor, so it runs before the email and client header
        // interceptors that are added at build time.
        clientBuilder.addInterceptor(authHashInterceptor);
    }

	/**
	 * Returns this so calls can be chained, as in withTeam(session).createTeamService().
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
    protected OkHttpClient.Builder addInterceptors(OkHttpClient.Builder b) {
		// A new EmailInterceptor on each build, holding the email as it stands now.
		b.addInterceptor(new EmailInterceptor(teamRef.getEmail()));
        b.addInterceptor(authInterceptor);
        return b;
    }

    public AndroidBatsApi createTeamService() {
        return buildRequest().create(AndroidBatsApi.class);
    }
}
