/*
 * Holds a team's save settings: id, enabled flag, save date and a TeamSaveDates record.
 */
package app.holder;

import com.gc.androidbats.repository.models.basic.TeamSaveDates;

public class TeamSaveInfo
{
    public final String teamId;
    public final boolean enabled;
    public final String saveDate;
    public final TeamSaveDates saveDates;

    public TeamSaveInfo(String teamId, boolean enabled, String saveDate, TeamSaveDates saveDates)
    {
        this.teamId = teamId;
        this.enabled = enabled;
        this.saveDate = saveDate;
        // A null saveDates is replaced with a TeamSaveDates built from teamId and null dates, so
        // the field is never null.
        this.saveDates = saveDates == null ? new TeamSaveDates(teamId, null, null, null, null) : saveDates;
    }
}
