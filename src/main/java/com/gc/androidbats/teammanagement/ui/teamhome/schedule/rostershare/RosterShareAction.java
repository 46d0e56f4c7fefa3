/*
 * Defines the closed set of user actions the roster share screen emits. One action asks to show a
 * team's roster and carries that team. The add and back presses are each a shared singleton with
 * no data. The private base constructor keeps every subclass nested here.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.schedule.rostershare;

import com.gc.androidbats.teammanagement.ui.teamhome.schedule.opponentsearch.OpponentSearchContract;
import com.gc.androidbats.teammanagement.ui.teamhome.schedule.opponentsearch.OpponentSearchContract.Team;

public abstract class RosterShareAction {
  /**
   * Private, so only the three nested classes can extend this type, and a consumer can treat them
   * as the complete set.
   */
  private RosterShareAction() {

  }

  public static final class ShowTeamRosterAction extends RosterShareAction {

    private final OpponentSearchContract.Team team;

    public ShowTeamRosterAction(OpponentSearchContract.Team team) {
      this.team = team;
    }

    public final OpponentSearchContract.Team getTeam() {
      return team;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      // Equality and hash follow the team alone, null-safely, so two actions for equal teams
      // compare equal.
      if (o instanceof ShowTeamRosterAction) {
        ShowTeamRosterAction other = (ShowTeamRosterAction) o;
        return ((this.team == null) ? (other.team == null) : this.team.equals(other.team));
      } else {
        return false;
      }
    }

    @Override
    public int hashCode() {
      return (team == null) ? 0 : this.team.hashCode();
    }

    @Override
    public String toString() {
      return "ShowTeamRoster(" + "team=" + team + ")";
    }
  }

  public static final class AddAction extends RosterShareAction {

    public static final AddAction INSTANCE = new AddAction();

    private AddAction() {
    }
  }

  public static final class BackAction extends RosterShareAction {
    public static final BackAction INSTANCE = new BackAction();

    private BackAction() {
    }
  }
}
