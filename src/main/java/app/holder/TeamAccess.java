/*
 * Records which areas of a team a user may access as boolean flags. It combines two such records
 * into one that grants any area either of them grants.
 */
package app.holder;

public class TeamAccess
{
    public TeamAccess(String teamId, boolean accessTeam, boolean accessSchedule, boolean accessCalendar, boolean accessTeamNews, boolean accessRsvps)
    {
        this.teamId = teamId;
        this.team = accessTeam;
        this.schedule = accessSchedule;
        this.calendar = accessCalendar;
        this.teamNews = accessTeamNews;
        this.rsvps = accessRsvps;
    }

    public final String teamId;

    public final boolean team;

    public final boolean schedule;

    public final boolean calendar;

    public final boolean teamNews;

    public final boolean rsvps;

    public TeamAccess merge(TeamAccess other)
    {
        // Each flag is ORed, so team false merged with team true gives true. The result keeps this
        // instance's teamId, and neither input is changed.
        return new TeamAccess(teamId, this.team || other.team, this.schedule || other.schedule, this.calendar
            || other.calendar, this.teamNews || other.teamNews, this.rsvps || other.rsvps);
    }

    @Override
    public String toString()
    {
        return "teamId "+teamId+" team "+team+" schedule "+schedule+" calendar "+calendar+" teamNews "+teamNews+" rsvps "+rsvps;
    }
}
