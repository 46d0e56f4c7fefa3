/*
 * Navigation the roster share flow needs: closing, or opening a given roster.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.schedule.rostershare;

public interface RosterShareNavigator {
  void close();

  void showRoster(RosterShareContract.Roster inRoster);
}
