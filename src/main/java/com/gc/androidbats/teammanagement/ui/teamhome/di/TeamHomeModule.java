/*
 * Creates the team-scoped objects for one team: the home model, a TeamAssociationManager, an
 * RSVPServiceImpl and a Context-backed StringProvider. It also builds a teardown action that
 * releases them. Constructing the module records the team id in the logging context, and the
 * teardown removes it, so the two bracket the scope's lifetime.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.di;

import android.content.Context;

import com.gc.androidbats.core.services.rsvp.RSVPService;
import com.gc.androidbats.core.services.rsvp.RSVPServiceImpl;
import com.gc.androidbats.teammanagement.ui.teamhome.TeamHomeModel;
import com.gc.androidbats.util.logging.LoggingContext;

import app.lifecycle.Scope;
import app.game.sync.TeamRepository;
import app.team.membership.TeamAssociationApi;
import app.team.membership.TeamAssociationManager;

public class TeamHomeModule {
  private String teamId;

  /**
   * This stored id is what getTeamId hands to TeamIdFactory. The create methods take their own
   * teamId parameter instead of reading this field.
   */
  public TeamHomeModule(String teamId) {
    this.teamId = teamId;
    LoggingContext.put(LoggingContext.Key.TEAM_HOME_TEAM_ID, teamId);
  }

  public String getTeamId() {
    return teamId;
  }

  public TeamHomeModel createTeamHomePresenter(TeamRepository repository, String teamId) {
    return new TeamHomeModel(repository, teamId);
  }

  public TeamAssociationApi createTeamData(TeamRepository repository, String teamId) {
    return new TeamAssociationManager(repository, teamId);
  }

  public StringProvider createStrings(Context context) {
    return new ContextStringProvider(context);
  }

  // Releases everything this module created and clears the team id from the logging context.
  public Scope<TeamHomeModule> createTeardown(TeamHomeModel presenter, TeamAssociationApi data, RSVPService rsvpService) {
    // Steps run in order: dispose the model, then the association api, then tear down the RSVP
    // service, then drop the logging key. The association api is disposed only when it is a
    // TeamAssociationManager, because dispose is called through that concrete type.
    return () -> {
      presenter.dispose();
      if (data instanceof TeamAssociationManager) {
        ((TeamAssociationManager) data).dispose();
      }
      rsvpService.tearDown();
      LoggingContext.remove(LoggingContext.Key.TEAM_HOME_TEAM_ID);
    };
  }

  /**
   * Wraps the three arguments in an RSVPServiceImpl; its tearDown is what createTeardown invokes.
   */
  public RSVPService createRsvpService(TeamRepository repository, String teamId, TeamAssociationApi data) {
    return new RSVPServiceImpl(repository, teamId,data);
  }

}
