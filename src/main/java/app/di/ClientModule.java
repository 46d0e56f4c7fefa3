/*
 * Builds the API objects and the interceptor that this package's factories request, from either an
 * injected request factory or the UserSession given at construction.
 */
package app.di;

import app.di3.UserSession;
import app.network.api.AndroidBatsApi;
import app.network.api.PushStreamApi;
import f.d.a.d.e.interceptor.AuthHashInterceptor;
import f.d.a.d.e.request.LeagueRequestFactory;
import f.d.a.d.e.request.TeamRequestFactory;

public class ClientModule {

  private UserSession settings;

  public ClientModule(UserSession settings) {
    this.settings = settings;
  }

  public AndroidBatsApi buildSettings(TeamRequestFactory factory) {
    // The session is handed to the team factory before createTeamService runs, so the service is
    // created after withTeam has seen it.
    factory.withTeam(settings);
    return factory.createTeamService();
  }

  public PushStreamApi buildConfig(LeagueRequestFactory factory) {
    return factory.createLeagueService();
  }

  public AuthHashInterceptor createClient() {
    return new AuthHashInterceptor(settings.getToken());
  }

}
