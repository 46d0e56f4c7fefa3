/*
 * Declares what the team-home scope offers. Two accessors expose the team's TeamHomeModel and a
 * teardown Scope keyed to TeamHomeModule. The inject overloads fill the fields of the team-home
 * activities and fragments, the roster and player-stats screens, and the team info and settings
 * screens. The teardown type matches what TeardownFactory produces, and that action disposes the
 * model, the association manager and the RSVP service and clears the logged team id.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.di;

import com.gc.androidbats.teammanagement.ui.teamhome.TeamHomeActivity;
import com.gc.androidbats.teammanagement.ui.teamhome.TeamHomeModel;
import com.gc.androidbats.teammanagement.ui.teamhome.community.CommunityFragment;
import com.gc.androidbats.teammanagement.ui.teamhome.feed.FeedFragment;
import com.gc.androidbats.teammanagement.ui.teamhome.lineup.LineupsFragment;
import com.gc.androidbats.teammanagement.ui.teamhome.roster.TMAddEditPlayerActivity;
import com.gc.androidbats.teammanagement.ui.teamhome.roster.stats.PlayerStatsActivity;
import com.gc.androidbats.teammanagement.ui.teamhome.schedule.ScheduleFragment;
import com.gc.androidbats.teammanagement.ui.teamhome.stats.TeamSeasonStatsFragment;
import com.gc.androidbats.teammanagement.ui.teaminfo.StatSettingsActivity;
import com.gc.androidbats.teammanagement.ui.teaminfo.TeamInfoActivity;
import com.gc.androidbats.teammanagement.ui.teaminfo.TeamSettingsLandingActivity;

import app.lifecycle.Scope;

public interface TeamHomeComponent {
  TeamHomeModel getTeamHomeModel();
  Scope<TeamHomeModule> getTeardown();

  /**
   * Each overload fills the injectable fields of its argument's static type, so a subclass passed
   * as one of these types receives only that type's fields.
   */
  void inject(TeamHomeActivity teamHomeActivity);
  void inject(TMAddEditPlayerActivity playerActivity);
  void inject(PlayerStatsActivity playerStatsActivity);
  void inject(TeamInfoActivity teamInfoActivity);
  void inject(TeamSettingsLandingActivity tsSettingsActivity);

  void inject(CommunityFragment communityFragment);
  void inject(FeedFragment feedFragment);
  void inject(LineupsFragment lineupsFragment);
  void inject(ScheduleFragment scheduleFragment);
  void inject(TeamSeasonStatsFragment teamSeasonStatsFragment);
  void inject(StatSettingsActivity statSettingsActivity);
}
