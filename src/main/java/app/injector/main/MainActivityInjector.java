/*
 * Lists the screens injected through the child graph opened by AppComponent.activityInjector with
 * an ActivityModule. They cover login, invitees, players, settings, upgrade, team creation,
 * lineups, scheduling, search, tournament games, and the user's home, alerts, teams and profile. A
 * screen calls the inject overload for its own type. Overloads are chosen by static type at
 * compile time, so a subclass reaches only its nearest listed supertype's overload.
 */
package app.injector.main;

import com.gc.androidbats.core.ui.BaseLoginActivity;
import com.gc.androidbats.shared.ui.eventinvitees.EventInviteesActivity;
import com.gc.androidbats.shared.ui.manageplayer.ManagePlayerActivity;
import com.gc.androidbats.shared.ui.settings.GameSettingsActivity;
import com.gc.androidbats.shared.ui.upgrade.UpgradeActivity;
import com.gc.androidbats.teammanagement.ui.teamcreate.DetailsFormFragment;
import com.gc.androidbats.teammanagement.ui.teamcreate.LocationFormFragment;
import com.gc.androidbats.teammanagement.ui.teamcreate.RosterSelectionFragment;
import com.gc.androidbats.teammanagement.ui.teamcreate.TeamCreateActivity;
import com.gc.androidbats.teammanagement.ui.teamhome.lineup.AddToLineupActivity;
import com.gc.androidbats.teammanagement.ui.teamhome.lineup.LineupSubActivity;
import com.gc.androidbats.teammanagement.ui.teamhome.lineup.SingleLineupActivity;
import com.gc.androidbats.teammanagement.ui.teamhome.schedule.AddEditGameActivity;
import com.gc.androidbats.teammanagement.ui.teamhome.schedule.opponentsearch.OpponentSearchActivity;
import com.gc.androidbats.teammanagement.ui.teamhome.schedule.practice.PracticeEventDetailsActivity;
import com.gc.androidbats.teammanagement.ui.teamhome.schedule.rostershare.RosterShareFragment;
import com.gc.androidbats.teammanagement.ui.teamsearch.TeamSearchActivity;
import com.gc.androidbats.tournamenthome.game.TournamentGameActivity;
import com.gc.androidbats.userhome.ui.UserHomeActivity;
import com.gc.androidbats.userhome.ui.account.alerts.delivery.AlertDeliveryActivity;
import com.gc.androidbats.userhome.ui.account.alerts.teamplayer.TeamsPlayersActivity;
import com.gc.androidbats.userhome.ui.teams.TeamsFragment;
import com.gc.androidbats.userhome.ui.userprofile.UserProfileActivity;

public interface MainActivityInjector {
    /**
     * BaseLoginActivity is a base class, so a subclass without its own entry below resolves to
     * this overload.
     */
    void inject(BaseLoginActivity baseLoginActivity);

    void inject(EventInviteesActivity eventInviteesActivity);

    void inject(ManagePlayerActivity managePlayerActivity);

    void inject(GameSettingsActivity gameSettingsActivity);

    void inject(UpgradeActivity upgradeActivity);


    /**
     * Fragments use the same child graph as the activities, so they receive the same bindings.
     */
    void inject(DetailsFormFragment detailsFormFragment);

    void inject(LocationFormFragment locationFormFragment);

    void inject(TeamCreateActivity teamCreateActivity);

    void inject(RosterSelectionFragment rosterSelectionFragment);

    void inject(AddToLineupActivity addToLineupActivity);

    void inject(LineupSubActivity lineupSubActivity);

    void inject(SingleLineupActivity singleLineupActivity);

    void inject(AddEditGameActivity addEditGameActivity);

    void inject(OpponentSearchActivity opponentSearchActivity);

    void inject(PracticeEventDetailsActivity practiceEventDetailsActivity);

    void inject(RosterShareFragment rosterShareFragment);

    void inject(TeamSearchActivity teamSearchActivity);

    void inject(TournamentGameActivity tournamentGameActivity);

    void inject(UserHomeActivity userHomeActivity);

    void inject(AlertDeliveryActivity alertDeliveryActivity);

    void inject(TeamsPlayersActivity teamsPlayersActivity);

    void inject(TeamsFragment teamsFragment);

    void inject(UserProfileActivity userProfileActivity);
}
