/*
 * Finds player ids that rosters and lineups refer to but that neither roster has loaded as a
 * Player item, and reports each one with an ACTIVE or DELETED status. collectPlayerStatuses
 * gathers the loaded ids, scans every id reference through addIds and addId, then labels the
 * leftovers.
 */
package app.holder;

import com.gc.androidbats.repository.models.basic.Lineup;
import com.gc.androidbats.repository.models.basic.Player;
import com.gc.androidbats.repository.models.basic.Team;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class RosterAnalyzer
{
    public List<Lineup> lineups;
    public ModelGroup<Player> homeRoster;
    public ModelGroup<Player> awayRoster;
    public Team team;

    public RosterAnalyzer(Team team, ModelGroup<Player> homeRoster, ModelGroup<Player> awayRoster,
        List<Lineup> lineups)
    {
        this.team = team;
        this.homeRoster = homeRoster;
        this.awayRoster = awayRoster;
        this.lineups = lineups;
    }

    /**
     * Example: home items {a}, home ids [a, b], away items {c}, away ids [c, d], and one lineup
     * batting [b, e]. Loaded ids are {a, c} and leftovers are {b, d, e}. b is ACTIVE because the
     * home ids list it, while d and e are DELETED. Each id appears once, and entry order follows
     * HashSet iteration, so it is not fixed.
     */
    public List<PlayerStatusEntry> collectPlayerStatuses()
    {
        // homeIds decides the ACTIVE label; the home roster's id list is added to it after the
        // loops.
        HashSet<String> homeIds = new HashSet<>();
        // homeRosterIds gets the item ids of both rosters and serves as the known set, which keeps
        // loaded players out of the result.
        HashSet<String> homeRosterIds = new HashSet<>();
        for (Player p : homeRoster.items)
        {
            homeIds.add(p.getId());
            homeRosterIds.add(p.getId());
        }
        for (Player p : awayRoster.items)
        {
            homeRosterIds.add(p.getId());
        }
        homeIds.addAll(homeRoster.ids);

        HashSet<String> unknownIds = new HashSet<>();
        addIds(homeRoster.ids, homeRosterIds, unknownIds);
        addIds(awayRoster.ids, homeRosterIds, unknownIds);

        // Lineup references cover batters, fielder assignments, both sides of the DH map, and the
        // DP and flex players.
        for (Lineup l : lineups)
        {
            addIds(l.getBatterPlayerIds(), homeRosterIds, unknownIds);
            addIds(l.getFielderPlayerIds().values(), homeRosterIds, unknownIds);

            addIds(l.getDhMap().keySet(), homeRosterIds, unknownIds);
            addIds(l.getDhMap().values(), homeRosterIds, unknownIds);

            addId(l.getDpPlayerId(), homeRosterIds, unknownIds);
            addId(l.getFlexPlayerId(), homeRosterIds, unknownIds);
        }

        ArrayList<PlayerStatusEntry> entries = new ArrayList<>();
        for (String unknown : unknownIds)
        {
            // Ids listed on the active roster are active players; all others are deleted.
            if (homeIds.contains(unknown))
            {
                entries.add(new PlayerStatusEntry(unknown, Player.Status.ACTIVE));
            }
            else
            {
                entries.add(new PlayerStatusEntry(unknown, Player.Status.DELETED));
            }
        }

        return entries;
    }

    void addIds(Iterable<String> ids, Set<String> known, Set<String> unknown)
    {
        for (String id : ids)
        {
            addId(id, known, unknown);
        }
    }

    /**
     * Null ids are skipped, and ids already in the known set never reach the result.
     */
    void addId(String id, Set<String> known, Set<String> unknown)
    {
        if (id != null && !known.contains(id))
        {
            unknown.add(id);
        }
    }
}
