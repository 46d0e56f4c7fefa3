/*
 * Immutable value for the team shown at the top of the roster share list: an identity plus name,
 * locality, subtitle and level, any of which may be null. The adapter puts the name in the screen
 * title and the other-teams header. It joins locality and subtitle into one line and shows level
 * on its own. Equality, hash and string form all cover the same five fields.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.schedule.rostershare;

import com.gc.androidbats.teammanagement.ui.teamhome.schedule.opponentsearch.OpponentSearchContract;
import com.gc.androidbats.teammanagement.ui.teamhome.schedule.opponentsearch.OpponentSearchContract.TeamIdentity;

public final class SelectedTeam {

  private final OpponentSearchContract.TeamIdentity identity;
  private final String name;
  private final String locality;
  private final String subtitle;
  private final String level;

  public SelectedTeam(OpponentSearchContract.TeamIdentity identity, String name, String locality, String subtitle,
      String level) {
    this.identity = identity;
    this.name = name;
    this.locality = locality;
    this.subtitle = subtitle;
    this.level = level;
  }

  public final OpponentSearchContract.TeamIdentity getIdentity() {
    return identity;
  }

  public final String getLevel() {
    return level;
  }

  public final String getLocality() {
    return locality;
  }

  public final String getName() {
    return name;
  }

  public final String getSubtitle() {
    return subtitle;
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    // Compares with getClass rather than instanceof, then compares each field null-safely, two
    // nulls counting as equal.
    if (o == null || getClass() != o.getClass()) return false;

    SelectedTeam that = (SelectedTeam) o;

    if (identity != null ? !identity.equals(that.identity) : that.identity != null) return false;
    if (name != null ? !name.equals(that.name) : that.name != null) return false;
    if (locality != null ? !locality.equals(that.locality) : that.locality != null) return false;
    if (subtitle != null ? !subtitle.equals(that.subtitle) : that.subtitle != null) return false;
    return level != null ? level.equals(that.level) : that.level == null;
  }

  @Override public int hashCode() {
    // Combines the same five fields that equals uses with the usual multiplier of 31, null fields
    // contributing 0, so equal teams hash alike.
    int result = identity != null ? identity.hashCode() : 0;
    result = 31 * result + (name != null ? name.hashCode() : 0);
    result = 31 * result + (locality != null ? locality.hashCode() : 0);
    result = 31 * result + (subtitle != null ? subtitle.hashCode() : 0);
    result = 31 * result + (level != null ? level.hashCode() : 0);
    return result;
  }

  @Override public String toString() {
    return "SelectedTeam(" +
        "identity=" + identity +
        ", name=" + name +
        ", locality=" + locality +
        ", subtitle=" + subtitle +
        ", level=" + level +
        ")";
  }

}
