/*
 * Groups a team with its player ids, member ids, lineups and a locked flag, all public and
 * mutable.
 */
package app.holder;

import com.gc.androidbats.repository.models.basic.Lineup;
import com.gc.androidbats.repository.models.basic.Team;

import java.util.List;

public class TeamLineups
{
    public Team team;
    public List<String> playerIds;
    public List<String> memberIds;
    public List<Lineup> lineups;
    public Boolean locked;

    public TeamLineups(Team team, List<String> playerIds, List<String> memberIds, List<Lineup> lineups)
    {
        // Defaults locked to false when the caller does not give it.
        this(team, playerIds, memberIds, lineups, false);
    }

    public TeamLineups(Team team, List<String> playerIds, List<String> memberIds,
        List<Lineup> lineups, Boolean locked)
    {
        this.team = team;
        this.playerIds = playerIds;
        this.memberIds = memberIds;
        this.lineups = lineups;
        // The five-argument form stores locked as given, so it may be null.
        this.locked = locked;
    }
}
