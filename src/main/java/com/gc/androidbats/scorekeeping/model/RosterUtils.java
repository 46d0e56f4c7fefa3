/*
 * Static helpers that turn the id sets kept in a ScorekeepingState into lists of one team's roster
 * players, optionally tagged with field position and DP/flex flags. These id sets cover lineup
 * batters, fielders, DH pairs, DP and flex assignments and baserunners. Most list results are
 * built by playersFrom or playersExcept, which walk the roster, so they keep roster order rather
 * than batting or fielding order. Only getOrderedLineup and getOrderedDheePlayers follow lineup
 * order, and both take a map of players keyed by id instead of a roster list.
 */
package com.gc.androidbats.scorekeeping.model;

import com.gc.androidbats.scorekeeping.ui.model.NonHittingPlayer;
import com.gc.androidbats.scorekeeping.ui.model.PlayerAndPosition;
import com.gc.androidbats.scorekeeping.ui.model.PlayerInLineup;
import com.gc.androidbats.scorekeeping.ui.model.UIPlayer;
import com.gc.sabertooth.baseball.models.state.DHPairs;
import com.gc.sabertooth.baseball.models.state.DPFlexAssignments;
import com.gc.sabertooth.baseball.models.state.ScorekeepingState;
import com.gc.sabertooth.baseball.models.state.TeamLineup;

import app.util.ListUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RosterUtils {

    /**
     * A null player yields an empty PlayerAndPosition, which lets callers pass empty lineup slots
     * through. When the team has no DP/flex entry, both flags stay false; otherwise each flag is
     * true when the player's id matches that assignment.
     */
    public static PlayerAndPosition addPosition(String teamId, UIPlayer player, ScorekeepingState state) {
        if (player == null) {
            return new PlayerAndPosition(null, null);
        }

        DPFlexAssignments flexes = state.getDpFlexMap().get(teamId);
        boolean isDP = false, isFlex = false;
        if (flexes != null) {
            isDP = player.id.equals(flexes.getDp());
            isFlex = player.id.equals(flexes.getFlex());
        }

        return new PlayerAndPosition(player, state.positionOfPlayer(teamId, player.id), isDP, isFlex);
    }

    public static List<PlayerAndPosition> addPositions(String teamId, List<UIPlayer> players, ScorekeepingState state) {
        // Maps one-to-one, so null entries come back as empty PlayerAndPosition values at the same
        // index.
        return ListUtils.map(players, player -> addPosition(teamId, player, state));
    }

    /**
     * Starts from the team's fielders in roster order, appends the DP and flex players if they are
     * not already present, then drops everyone in the batting lineup. Example: with fielders A and
     * B, DP C and lineup A, the result is B then C. getPlayer throws if a DP or flex id is not on
     * the roster.
     */
    public static List<UIPlayer> getActiveNonLineupPlayers(String teamId, List<UIPlayer> roster, ScorekeepingState state) {
        List<UIPlayer> fielders = getFielders(teamId, roster, state);
        String dpId = state.getDpFlexMap().get(teamId).getDp();
        if (dpId != null) {
            UIPlayer player = getPlayer(dpId, roster);
            if (!fielders.contains(player)) fielders.add(player);
        }
        String flexId = state.getDpFlexMap().get(teamId).getFlex();
        if (flexId != null) {
            UIPlayer player = getPlayer(flexId, roster);
            if (!fielders.contains(player)) fielders.add(player);
        }

        fielders.removeAll(getBatters(teamId, roster, state));

        return new ArrayList<>(fielders);
    }

    public static List<UIPlayer> getActiveNonLineupPlayersExcludeDHee(String teamId, List<UIPlayer> roster, ScorekeepingState state) {
        List<UIPlayer> activeNonLineupPlayers = getActiveNonLineupPlayers(teamId, roster, state);
        DHPairs dhPairs = state.getDhsMap().get(teamId);
        // A DHee is the value side of a DH pair (batter id to DHee id), so players whose id
        // appears as a value are removed.
        List<UIPlayer> filtered = ListUtils.filter(activeNonLineupPlayers, player -> !dhPairs.containsValue(player.id));
        return filtered;
    }

    public static Set<String> getActivePlayerIds(String teamId, ScorekeepingState state){
        // Union of batter and fielder ids; the fielder ids are added into the set returned by
        // battersSet.
        Set<String> set = state.getLineups().get(teamId).battersSet();
        set.addAll(state.getFielders().get(teamId).fieldersSet());
        return set;
    }

    public static Set<String> getBatterIdsNotOnBase(String teamId, ScorekeepingState state) {
        Set<String> battersSet = state.getLineups().get(teamId).battersSet();
        // Removes every id currently on a base from the batters set. Runner ids that are not in
        // the lineup change nothing.
        Collection<String> bases = state.baserunners().values();
        for (String playerId : bases) {
            battersSet.remove(playerId);
        }
        return battersSet;
    }

    public static List<UIPlayer> getBatters(String teamId, List<UIPlayer> roster, ScorekeepingState state) {
        Set<String> set = state.getLineups().get(teamId).battersSet();
        return playersFrom(roster, set);
    }

    public static List<UIPlayer> getBattersNotOnBase(String teamId, List<UIPlayer> roster, ScorekeepingState state) {
        return playersFrom(roster, getBatterIdsNotOnBase(teamId, state));
    }

    public static List<UIPlayer> getBattersWithoutPositions(String teamId, List<UIPlayer> roster, ScorekeepingState state) {
        return playersFrom(roster, state.nonFieldingBatters(teamId));
    }

    public static List<UIPlayer> getBench(String teamId, List<UIPlayer> roster, ScorekeepingState state) {
        // The bench is the roster players who neither bat in the lineup nor hold a fielding spot.
        Set<String> activePlayerIds = getActivePlayerIds(teamId, state);
        return playersExcept(roster, activePlayerIds);
    }

    public static List<UIPlayer> getFielders(String teamId, List<UIPlayer> roster, ScorekeepingState state) {
        return playersFrom(roster, state.getFielders().get(teamId).fieldersSet());
    }

    public static List<PlayerAndPosition> getFieldersWithPositions(String teamId, List<UIPlayer> roster, ScorekeepingState state) {
        return addPositions(teamId, getFielders(teamId, roster, state), state);
    }

    public static List<UIPlayer> getNonHittingFielders(String teamId, List<UIPlayer> roster, ScorekeepingState state) {
        return playersFrom(roster, state.nonHittingFielders(teamId));
    }

    public static List<PlayerAndPosition> getNonHittingFieldersWithPositions(String teamId, List<UIPlayer> roster, ScorekeepingState state) {
        return addPositions(teamId, getNonHittingFielders(teamId, roster, state), state);
    }

    public static List<UIPlayer> getNonHittingNonSpecialFielders(String teamId, List<UIPlayer> roster, ScorekeepingState state) {
        // Starts from fielders outside the batting order, then removes the DHees and the DP and
        // flex players.
        List<UIPlayer> frozenNonSpecialFielders = getNonHittingFielders(teamId, roster, state);
        Set<String> specialPlayerIds = new HashSet<>();
        specialPlayerIds.addAll(state.getDhsMap().get(teamId).dhees());
        // flexId first holds the DP id and is then reused for the flex id.
        String flexId = state.getDpFlexMap().getDpId(teamId);
        if (flexId != null) {
            specialPlayerIds.add(flexId);
        }
        flexId = state.getDpFlexMap().getFlexId(teamId);
        if (flexId != null) {
            specialPlayerIds.add(flexId);
        }
        return playersExcept(frozenNonSpecialFielders, specialPlayerIds);
    }

    public static List<PlayerAndPosition> getNonHittingNonSpecialFieldersWithPositions(String teamId, List<UIPlayer> roster, ScorekeepingState state) {
        return addPositions(teamId, getNonHittingNonSpecialFielders(teamId, roster, state), state);
    }

    public static List<UIPlayer> getNotInLineup(String teamId, List<UIPlayer> roster, ScorekeepingState state) {
        // Players not among the lineup batters, whether or not they field.
        Set<String> lineup = state.getLineups().get(teamId).battersSet();
        return playersExcept(roster, lineup);
    }

    /**
     * Walks the lineup in batting order and pairs each batter that has a DH pair with their DHee;
     * empty slots and batters without a pair are skipped. An id missing from the map gives a null
     * player. A null DHee id gives a null DHee, which addPosition turns into an empty
     * PlayerAndPosition.
     */
    public static List<NonHittingPlayer> getOrderedDheePlayers(final String teamId, Map<String, UIPlayer> map, ScorekeepingState state) {
        List<ListUtils.Pair2<UIPlayer, UIPlayer>> pairs = new ArrayList<>();
        DHPairs dhPairs = state.getDhsMap().get(teamId);
        TeamLineup lineup = state.getLineups().get(teamId);
        for (String playerId : lineup.getBatters()) {
            if (playerId == null) continue;
            if (!dhPairs.containsKey(playerId)) continue;
            UIPlayer batter = map.get(playerId);
            String dheeId = dhPairs.get(playerId);
            UIPlayer dhee = dheeId == null ? null : map.get(dheeId);
            pairs.add(new ListUtils.Pair2<>(batter, dhee));
        }
        return ListUtils.map(
                pairs,
                new ListUtils.Mapper<ListUtils.Pair2<UIPlayer, UIPlayer>, NonHittingPlayer>() {
                    @Override
                    public NonHittingPlayer call(ListUtils.Pair2<UIPlayer, UIPlayer> pair) {
                        UIPlayer batter = pair.first;
                        UIPlayer dhee = pair.second;
                        PlayerAndPosition playerAndPosition = addPosition(teamId, dhee, state);
                        return new NonHittingPlayer(playerAndPosition, batter);
                    }
                }
        );
    }

    /**
     * Keeps one entry per lineup slot, including empty ones, so the result is as long as the
     * lineup. Each slot's PlayerAndPosition is paired with its index from ListUtils.withIndex.
     */
    public static List<PlayerInLineup> getOrderedLineup(String teamId, Map<String, UIPlayer> map, ScorekeepingState state) {
        List<UIPlayer> players = new ArrayList<>();
        for (String playerId : state.getLineups().get(teamId).getBatters()) {
            players.add(playerId == null ? null : map.get(playerId));
        }
        return ListUtils.map(
                ListUtils.withIndex(addPositions(teamId, players, state)),
                new ListUtils.Mapper<ListUtils.Pair2<Integer, PlayerAndPosition>, PlayerInLineup>() {
                    @Override
                    public PlayerInLineup call(ListUtils.Pair2<Integer, PlayerAndPosition> pair) {
                        return new PlayerInLineup(pair.first, pair.second);
                    }
                }
        );
    }

    /**
     * Linear search by id over the roster. An id with no match throws instead of returning null,
     * so callers never get a null player from it.
     */
    private static UIPlayer getPlayer(String playerId, List<UIPlayer> roster) {
        for (UIPlayer player : roster) {
            if (playerId.equals(player.id)) {
                return player;
            }
        }
        throw new RuntimeException("Couldn't find player with id " + playerId);
    }

    /**
     * @return The players not in the lineup, excluding DHees, with their positions.
     */
    public static List<PlayerAndPosition> getPlayersEligibleForLineupEntry(
            String teamId, List<UIPlayer> roster, ScorekeepingState state) {
        // The DHee list is copied into a HashSet because playersExcept takes a Set; the result
        // keeps roster order.
        return addPositions(
                teamId,
                playersExcept(
                        getNotInLineup(teamId, roster, state),
                        new HashSet<>(state.getDhsMap().get(teamId).dhees())
                ),
                state
        );
    }

    public static List<PlayerAndPosition> onlyDPAndFLex(List<PlayerAndPosition> players) {
        // Keeps entries flagged as DP, flex or both, in their input order.
        return ListUtils.filter(
                players, position -> position.isFlex || position.isDP
        );
    }

    /**
     * @return A list of players from <code>roster</code> that do not have an ID in <code>idSet</code>.
     */
    private static List<UIPlayer> playersExcept(List<UIPlayer> roster, Set<String> idSet) {
        // Output follows roster order, and roster entries repeated with the same id are each kept.
        List<UIPlayer> res = new ArrayList<>();
        for (UIPlayer player : roster) {
            if (!idSet.contains(player.id)) {
                res.add(player);
            }
        }
        return res;
    }

    /**
     * @return A list of players from <code>roster</code> that have an ID in <code>idSet</code>.
     */
    private static List<UIPlayer> playersFrom(List<UIPlayer> roster, Set<String> idSet) {
        // Roster order decides the output order, not idSet's order; ids with no roster player are
        // dropped.
        List<UIPlayer> res = new ArrayList<>();
        for (UIPlayer player : roster) {
            if (idSet.contains(player.id)) {
                res.add(player);
            }
        }
        return res;
    }
}
