/*
 * Edits one stored team lineup in memory and saves it after each change. initialize records the
 * team and lineup index, builds a fresh LineupState, then starts async loads of the saved lineups,
 * the roster and team settings, and subscribes to the view's position-picker streams. The editing
 * methods change state.batters or state.positionAssignments, then call rebuildAndSaveLineup to
 * renumber slots, convert the state to a Lineup and save the whole lineup list, and finally
 * pushStateToView. positionAssignments links a batting player's id to the fielder that player bats
 * for, and toLineup flattens both structures into the stored fielder and DH maps. Every RxJava
 * subscription is added to compositeSubscription.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.lineup;

import app.game.sync.TeamRepository;
import app.util.DefaultValues;
import app.util.ListUtils;

import com.gc.androidbats.core.ui.BasePresenter;
import com.gc.androidbats.repository.datastore.errors.EntityNotFoundException;
import com.gc.androidbats.repository.models.basic.Lineup;
import com.gc.androidbats.repository.models.basic.Player;
import com.gc.androidbats.repository.models.basic.Team;
import com.gc.androidbats.scorekeeping.ui.model.PlayerAndPosition;
import com.gc.androidbats.scorekeeping.ui.model.PlayerInLineup;
import com.gc.androidbats.scorekeeping.ui.model.UIPlayer;
import com.gc.androidbats.shared.ui.lineup.PlayerPairing;
import com.gc.sabertooth.baseball.models.enums.Position;

import rx.Observable;
import rx.Single;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Actions;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LineupPresenter extends BasePresenter<SingleLineupView> implements LineupRowType {

    private TeamRepository repository;
    private String teamId;
    /**
     * Position of the edited lineup in lineups; -1 marks a new lineup that is not stored yet, and
     * rebuildAndSaveLineup swaps it for the append index on the first save.
     */
    private int lineupIndex;
    /**
     * The team's full list of saved lineups, set by applyLoadedData; each save writes this whole
     * list, not just the edited entry.
     */
    private List<Lineup> lineups;

    private LineupState state;
    /**
     * Built lazily and cached, so the team is read once and the position lists are computed once
     * for each presenter.
     */
    private Single<Boolean> cachedShortFielder;
    private Single<List<Position>> cachedPositions;
    private Single<List<Position>> cachedPositionsWithExtraHitter;

    LineupPresenter(TeamRepository repository) {
        this.repository = repository;
    }

    // Public interface
    // --------------------------------------------------------------------------------------------

    public void initialize(String teamId, int lineupIndex, String lineupName) {
        // state must exist before the async loads start because their callbacks write into it; the
        // empty assignment map lets edits work before the saved lineup arrives.
        this.teamId = teamId;
        this.lineupIndex = lineupIndex;

        state = new LineupState();

        state.lineupName = lineupName;
        state.positionAssignments = new HashMap<>();
        loadLineupData();
        observeShortFielderEnabled();
        loadPlayersIntoLineup();
        loadPositionOptions();
    }

    /**
     * Gives a slot to another roster player and keeps the slot's position; replaceBatterAt also
     * moves any DH pairing from the old player's id to the new one.
     */
    public void replaceBatter(int lineupSlot, String newPlayerId) {
        // Keep the old batter's position.
        Position position = state.batters.get(lineupSlot).playerAndPosition.position;

        Subscription subscription = repository.getPlayer(newPlayerId)
                .map(player -> {
                    UIPlayer uiPlayer = new UIPlayer(player);
                    return new PlayerInLineup(
                            lineupSlot,
                            new PlayerAndPosition(uiPlayer, position));
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(newBatter -> {
                    replaceBatterAt(lineupSlot, newBatter);
                    rebuildAndSaveLineup();
                    pushStateToView();
                }, Timber::e);
        compositeSubscription.add(subscription);
    }

    public void removeFromLineup(PlayerInLineup batter) {
        // A batter with a pairing is a DH, so removing it puts the fielder it batted for back into
        // the same slot instead of shortening the order: DH X in slot 3, paired with Y at
        // shortstop, leaves Y at shortstop in slot 3.
        PlayerPairing pairedFielder = state.positionAssignments.remove(batter.getPlayerId());
        int lineupSlot = batter.lineupSlot;

        if (pairedFielder == null) {
        // Without a pairing the slot is dropped and later batters move up by one;
        // rebuildAndSaveLineup then renumbers their slots.
        state.batters.remove(lineupSlot);
        } else {
            PlayerInLineup originalBatter = new PlayerInLineup(
                    lineupSlot,
                    pairedFielder.playerAndPosition);
            state.batters.set(lineupSlot, originalBatter);
        }

        rebuildAndSaveLineup();
        pushStateToView();
    }

    /**
     * Appends roster players in the given order and skips ids that are not on the roster. Each new
     * batter takes the next free slot with no position. The batters are added inside map on the
     * emitted roster list, and the subscriber only saves and redraws.
     */
    public void addBatters(List<String> newBatterIds) {
        Subscription subscription = repository.getLocalPlayers(teamId)
                .map(players -> {
                    Map<String, Player> roster = indexPlayersById(players);
                    for (String playerId : newBatterIds) {
                        Player player = roster.get(playerId);
                        if (player == null) {
                            continue;
                        }
                        UIPlayer uiPlayer = new UIPlayer(player);
                        PlayerInLineup batter = new PlayerInLineup(
                                state.batters.size(),
                                new PlayerAndPosition(uiPlayer, null));
                        state.batters.add(batter);
                    }
                    return state;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(state -> {
                    rebuildAndSaveLineup();
                    pushStateToView();
                }, Timber::e);
        compositeSubscription.add(subscription);
    }

    public void removeBatter(PlayerInLineup batter) {
        // The last remaining batter cannot be removed this way; the view is sent a message
        // instead.
        if (state.batters.size() > 1) {
            state.batters.remove(batter.lineupSlot);
            rebuildAndSaveLineup();
            pushStateToView();
        } else if (isViewAttached()) {
            getView().showMessage(state.lineupName);
        }
    }

    public void requestPositionChange(PlayerInLineup batter) {
        if (isViewAttached()) {
            // Also passes every id already used by batters or paired fielders.
            getView().showBenchPlayerOptions(batter, collectLineupPlayerIds());
        }
    }

    public void setLineupName(String newName) {
        state.lineupName = newName;
        rebuildAndSaveLineup();
        pushStateToView();
    }

    public void moveBatter(int fromIndex, int toIndex) {
        // toIndex refers to the list after the removal: moving 0 to 2 in [A, B, C] gives [B, C,
        // A].
        PlayerInLineup batter = state.batters.remove(fromIndex);
        state.batters.add(toIndex, batter);
        rebuildAndSaveLineup();
        pushStateToView();

    }

    /**
     * The new player takes the slot as designated hitter, and the old batter's player and position
     * become a pairing keyed by the new player's id, so the old batter keeps fielding without
     * batting.
     */
    public void substituteBatter(int existingLineupSlot, String newPlayerId) {
        // Read before the async lookup so the pairing uses the batter who held the slot when the
        // call was made.
        PlayerInLineup oldBatter = state.batters.get(existingLineupSlot);

        Subscription subscription = repository.getPlayer(newPlayerId)
                .map(player -> {
                    UIPlayer uiPlayer = new UIPlayer(player);
                    return new PlayerInLineup(
                            existingLineupSlot,
                            new PlayerAndPosition(
                                    uiPlayer,
                                    Position.DESIGNATED_HITTER));
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(newBatter -> {
                    state.batters.set(existingLineupSlot, newBatter);
                    PlayerPairing pairedFielder = new PlayerPairing(
                            oldBatter.playerAndPosition,
                            newBatter.getPlayer());
                    state.positionAssignments.put(newBatter.getPlayerId(), pairedFielder);
                    rebuildAndSaveLineup();
                    pushStateToView();
                }, Timber::e);
        compositeSubscription.add(subscription);
    }

    public void requestBatterReplacement(PlayerInLineup batter) {
        if (isViewAttached()) {
            getView().showStartingPlayerOptions(batter, collectLineupPlayerIds());
        }
    }

    /**
     * Replaces the fielder side of a pairing: finds the pairing whose fielder is oldPlayerId,
     * keeps its position and its batting player, and puts replacementId's player in the field. An
     * id that matches no pairing is logged and nothing changes.
     */
    public void substitutePlayer(String oldPlayerId, String replacementId) {
        String fielderPlayerId = null;
        PlayerPairing pairedFielder = null;
        // Find fielder's roster entry
        for (Map.Entry<String, PlayerPairing> entry :
                state.positionAssignments.entrySet()) {
            if (entry.getValue().getPlayerId().equals(oldPlayerId)) {
                fielderPlayerId = entry.getKey();
                pairedFielder = entry.getValue();
                break;
            }
        }
        if (fielderPlayerId == null) {
            Timber.e(new IllegalStateException("Couldn't find oldPlayerId to substitute"));
            return;
        }

        // Effectively final copies so the lambdas below can use them.
        PlayerPairing finalPairedFielder = pairedFielder;
        String finalFielderPlayerId = fielderPlayerId;
        Subscription subscription = repository.getPlayer(replacementId)
                .map(player -> {
                    UIPlayer uiPlayer = new UIPlayer(player);
                    return new PlayerPairing(
                            finalPairedFielder.playerAndPosition.withNewUiPlayer(uiPlayer),
                            finalPairedFielder.uiPlayer);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(newPlayerPairing -> {
                    state.positionAssignments.put(finalFielderPlayerId, newPlayerPairing);
                    rebuildAndSaveLineup();
                    pushStateToView();
                }, Timber::e);
        compositeSubscription.add(subscription);
    }

    public void requestFielderReplacement(PlayerPairing fielder) {
        if (isViewAttached()) {
            getView().showNonHitterOptions(fielder, collectLineupPlayerIds());
        }
    }

    /**
     * The Single is built once from the team's short-fielder setting and replays the same list to
     * later subscribers.
     */
    public Single<List<Position>> getFielderPositions() {
        if (cachedPositions == null) {
            cachedPositions = observeHasShortFielder()
                    .map(this::getPositionsForLineup)
                    .cache();
        }
        return cachedPositions;
    }

    public Single<List<Position>> getFielderPositionsWithExtraHitter() {
        if (cachedPositionsWithExtraHitter == null) {
            cachedPositionsWithExtraHitter = observeHasShortFielder()
                    .map(shortFielder -> {
                        // getPositionsForLineup returns a new ArrayList, so adding EXTRA_HITTER
                        // here leaves the list cached by getFielderPositions unchanged.
                        List<Position> positions = getPositionsForLineup(shortFielder);
                        positions.add(Position.EXTRA_HITTER);
                        return positions;
                    })
                    .cache();
        }
        return cachedPositionsWithExtraHitter;
    }

    public void showLineup() {
        SingleLineupView view = getView();
        if (view != null) {
            view.showWarnings(collectLineupPlayerIds());
        }
    }

    public void removeLineup() {
        if (lineupIndex == -1) {
            // A new lineup that was never saved has nothing stored to remove.
            return;
        }
        lineups.remove(lineupIndex);

        // Keeps the team's active index on the same lineup: with four lineups and active index 2,
        // removing index 1 gives 1, removing 2 resets it to 0, and removing 3 leaves 2.
        if (lineupIndex == state.activeLineupIndex) {
            state.activeLineupIndex = 0;
        } else if (lineupIndex < state.activeLineupIndex) {
            state.activeLineupIndex--;
        }
        // Renumbers the ordering indices of the remaining lineups to 0..n-1 so that no gap is left
        // before saving.
        for (ListUtils.Pair2<Integer, Lineup> pair : ListUtils.withIndex(lineups)) {
            pair.second.setOrderingIndex(pair.first);
        }
        saveLineups();
    }

    // Internal methods
    // ---------------------------------------------------------------------------------------------

    private boolean prepareForPosition(Position position) {
        if (position == Position.EXTRA_HITTER || position == Position.DESIGNATED_HITTER) {
            return true;
        }

        // Unassign anyone who had this position before.
        for (PlayerInLineup batter : state.batters) {
            PlayerAndPosition playerAndPosition = batter.playerAndPosition;
            if (playerAndPosition.position == position) {
                batter.playerAndPosition = playerAndPosition.withNewPosition(null);
            }
        }

        PlayerPairing assignedFielder = findPlayerAtPosition(position);
        if (assignedFielder != null) {
            // Ask how to handle the assigned player.
            if (isViewAttached()) {
                getView().showPositionPicker(assignedFielder, position);
            }
            return false;
        }
        return true;
    }

    /**
     * Handles an (index, position) event from the view's non-hitter stream; index is a slot in
     * state.batters.
     */
    private void assignPositionToBatter(ListUtils.Pair2<Integer, Position> index_position) {
        int index = index_position.first;
        Position position = index_position.second;
        if (!prepareForPosition(position)) {
            return;
        }

        PlayerInLineup batter = state.batters.get(index);

        batter.playerAndPosition = batter.playerAndPosition.withNewPosition(position);
        rebuildAndSaveLineup();
        pushStateToView();
    }

    /**
     * A pairing keyed by the outgoing batter is re-keyed to the incoming one and gets the new
     * batting player, so the fielder stays paired with whoever bats in that slot.
     */
    private void replaceBatterAt(int lineupSlot, PlayerInLineup newBatter) {
        PlayerInLineup oldBatter = state.batters.get(lineupSlot);
        state.batters.set(lineupSlot, newBatter);
        PlayerPairing pairedFielder = state.positionAssignments.remove(oldBatter.getPlayerId());
        if (pairedFielder != null) {
            pairedFielder.uiPlayer = newBatter.getPlayer();
            state.positionAssignments.put(newBatter.getPlayerId(), pairedFielder);
        }
    }

    /**
     * Handles a (pairing, position) event for a fielder who does not bat; the pairing is stored
     * under its batting player's id and replaces any pairing already held under that key.
     */
    private void moveBenchPlayerToPosition(ListUtils.Pair2<PlayerPairing, Position> fielder_position) {
        PlayerPairing fielder = fielder_position.first;
        Position position = fielder_position.second;
        if (!prepareForPosition(position)) {
            return;
        }
        fielder.playerAndPosition = fielder.playerAndPosition.withNewPosition(position);
        //noinspection ConstantConditions
        state.positionAssignments.put(fielder.getUiPlayerId(), fielder);
        rebuildAndSaveLineup();
        pushStateToView();
    }

    /**
     * Converts the in-memory state to its stored form; the ordering index is lineupIndex, so
     * rebuildAndSaveLineup resolves -1 before calling this.
     */
    private Lineup toLineup(LineupState state) {
        Lineup lineup = new Lineup();
        lineup.setTeamId(teamId);
        lineup.setOrderingIndex(lineupIndex);
        lineup.setName(state.lineupName);
        lineup.setBatterPlayerIds(ListUtils.map(state.batters, PlayerInLineup::getPlayerId));
        lineup.setFielderPlayerIds(buildFielderPlayerIds(state));
        lineup.setDhMap(buildDhPlayerIds(state));
        return lineup;
    }

    private void loadLineupData() {
        // zip waits for lineups, roster and team and combines their emissions in order;
        // applyLoadedData fills state before the view is refreshed on the main thread.
        Subscription subscription =
                Observable.zip(
                        repository.getLineups(teamId),
                        repository.getLocalPlayers(teamId),
                        repository.getTeamCached(teamId),
                        this::applyLoadedData)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    pushStateToView();
                    // A lineup with no batters after loading, such as a new one, calls showLineup
                    // at once, which sends the view the current player ids.
                    if (state.batters.size() == 0) {
                        showLineup();
                    }
                }, Timber::e);
        compositeSubscription.add(subscription);
    }

    /**
     * Returns Void only to fit zip's combiner. A missing active lineup index on the team defaults
     * to 0. An index of -1 starts an empty batting order, and an index past the end returns
     * without reading any lineup.
     */
    private Void applyLoadedData(List<Lineup> lineups, List<Player> players, Team team) {
        this.lineups = lineups;
        state.activeLineupIndex = DefaultValues.orDefault(team.getActiveLineupIndex(), 0);

        if (lineupIndex == -1) {
            // New lineup
            state.batters = new ArrayList<>();
            return null;
        }
        if (lineupIndex >= lineups.size()) {
            return null;
        }

        Lineup loadedLineup = lineups.get(lineupIndex);
        state.lineupName = loadedLineup.getName();

        Map<String, Player> indexedPlayers = indexPlayersById(players);
        HashMap<String, PlayerInLineup> fielderEntries =
                buildFielderMap(loadedLineup, indexedPlayers);
        // buildBatterList must run before buildDesignatedHitterMap, which reads state.batters to
        // mark the DH batters.
        state.batters =
                buildBatterList(loadedLineup, indexedPlayers, fielderEntries);
        state.positionAssignments =
                buildDesignatedHitterMap(loadedLineup, fielderEntries);

        return null;
    }

    private Map<String, Player> indexPlayersById(List<Player> players) {
        Map<String, Player> indexedPlayers = new HashMap<>();
        for (Player player : players) {
            indexedPlayers.put(player.getId(), player);
        }
        return indexedPlayers;
    }

    /**
     * Turns a null id or an id missing from the roster into a checked exception so callers can
     * skip that entry.
     */
    private Player findRosterPlayer(String playerId, Map<String, Player> indexedPlayers)
            throws EntityNotFoundException {
        if (playerId == null) {
            throw new EntityNotFoundException();
        }
        Player player = indexedPlayers.get(playerId);

        if (player == null) {
            throw new EntityNotFoundException();
        }
        return player;
    }

    /**
     * Unlike findRosterPlayer, logs a missing player and returns null for the caller to skip.
     */
    private Player findRosterPlayerOrReport(String playerId, Map<String, Player> indexedPlayers) {
        Player player = indexedPlayers.get(playerId);
        if (player == null) {
            Timber.e(new IllegalStateException(
                    "player in lineup not found in roster"));
        }
        return player;
    }

    /**
     * Reuses the fielder entry so a batter who also fields keeps the position stored for it; any
     * other batter becomes an extra hitter. The caller replaces the -1 slot.
     */
    private PlayerInLineup getOrCreatePlayerInLineup(
            Map<String, PlayerInLineup> fielderEntries, Player player) {
        PlayerInLineup batter = fielderEntries.get(player.getId());
        if (batter == null) {
            // This batter has no fielding position, so it bats as an extra hitter
            batter = new PlayerInLineup(
                    -1,
                    new PlayerAndPosition(
                            new UIPlayer(player),
                            Position.EXTRA_HITTER));
        }
        return batter;
    }

    /**
     * Inverts the stored position-to-player map into player id to entry and drops ids that are not
     * on the roster. If one player is stored at two positions, the entry seen last in the map's
     * iteration wins.
     */
    private HashMap<String, PlayerInLineup> buildFielderMap(
            Lineup loadedLineup,
            Map<String, Player> indexedPlayers) {
        HashMap<String, PlayerInLineup> fielders = new HashMap<>();
        for (Map.Entry<Position, String> position_playerId
                : loadedLineup.getFielderPlayerIds().entrySet()) {
            Position position = position_playerId.getKey();
            String playerId = position_playerId.getValue();
            Player player;
            try {
                player = findRosterPlayer(playerId, indexedPlayers);
            } catch (EntityNotFoundException e) {
                continue;
            }
            PlayerInLineup fielder = new PlayerInLineup(
                    -1,
                    new PlayerAndPosition(
                            new UIPlayer(player),
                            position));
            fielders.put(playerId, fielder);
        }
        return fielders;
    }

    private List<PlayerInLineup> buildBatterList(
            Lineup loadedLineup,
            Map<String, Player> indexedPlayers,
            HashMap<String, PlayerInLineup> fielderEntries) {
        List<PlayerInLineup> newBatters = new ArrayList<>();
        for (String batterId : loadedLineup.getBatterPlayerIds()) {
            Player player;
            try {
                player = findRosterPlayer(batterId, indexedPlayers);
            } catch (EntityNotFoundException e) {
                continue;
            }

            PlayerInLineup batter = getOrCreatePlayerInLineup(fielderEntries, player);
            // Slots come from the list size, so skipped ids leave no gaps: ids [a, x, b] with x
            // off the roster give a slot 0 and b slot 1.
            batter.lineupSlot = newBatters.size();
            newBatters.add(batter);
        }
        return newBatters;
    }

    /**
     * Rebuilds pairings from the stored DH map of batter id to fielder id and skips entries whose
     * fielder is unknown. The matching batter is switched to DH and becomes the pairing's batting
     * player; if no batter matches, that stays null.
     */
    private Map<String, PlayerPairing> buildDesignatedHitterMap(
            Lineup loadedLineup,
            HashMap<String, PlayerInLineup> fielderEntries) {
        Map<String, PlayerPairing> dhMap = new HashMap<>();
        for (Map.Entry<String, String> batter_fielder : loadedLineup.getDhMap().entrySet()) {
            String dhPlayerId = batter_fielder.getKey();
            String fielderPlayerId = batter_fielder.getValue();
            PlayerInLineup fielder =
                    fielderPlayerId == null ? null : fielderEntries.get(fielderPlayerId);
            if (fielder == null) {
                continue;
            }
            PlayerPairing pairedFielder = new PlayerPairing(fielder.playerAndPosition, null);
            // Set DH position
            for (PlayerInLineup batter : state.batters) {
                if (batter.getPlayerId().equals(dhPlayerId)) {
                    batter.playerAndPosition =
                            batter.playerAndPosition.withNewPosition(Position.DESIGNATED_HITTER);
                    pairedFielder.uiPlayer = batter.getPlayer();
                    break;
                }
            }

            dhMap.put(dhPlayerId, pairedFielder);
        }
        return dhMap;
    }

    /**
     * Batter ids come first, then the id of each paired fielder.
     */
    private List<String> collectLineupPlayerIds() {
        List<String> lineupPlayerIds = new ArrayList<>();
        lineupPlayerIds.addAll(ListUtils.map(state.batters, PlayerInLineup::getPlayerId));
        lineupPlayerIds.addAll(ListUtils.map(
                new ArrayList<>(state.positionAssignments.values()),
                PlayerPairing::getPlayerId));
        return lineupPlayerIds;
    }

    /**
     * Searches only the pairings, because prepareForPosition handles the batters. With several
     * matches it returns the first in HashMap iteration order.
     */
    private PlayerPairing findPlayerAtPosition(Position position) {
        for (PlayerPairing batter : state.positionAssignments.values()) {
            if (batter.playerAndPosition.position == position) {
                return batter;
            }
        }
        return null;
    }

    private void rebuildAndSaveLineup() {
        // An empty batting order is never saved.
        if (state.batters.size() == 0) {
            return;
        }
        // Renumbers slots from list positions after any insert, move or removal.
        for (ListUtils.Pair2<Integer, PlayerInLineup> slotAndBatter : ListUtils.withIndex(state.batters)) {
            slotAndBatter.second.lineupSlot = slotAndBatter.first;
        }
        if (lineupIndex == -1) {
            // A new lineup is appended after the existing ones.
            lineupIndex = lineups.size();
        }
        Lineup lineup = toLineup(state);
        // Replaces the stored entry, or appends it the first time a new lineup is saved; after
        // that lineupIndex points at the new entry, so later saves replace it.
        if (lineupIndex < lineups.size()) {
            lineups.set(lineupIndex, lineup);
        } else {
            lineups.add(lineup);
        }
        saveLineups();
    }

    /**
     * Writes the full lineup list and the team's active lineup index together; the merged stream's
     * results are ignored and its errors are only logged.
     */
    private void saveLineups() {
        Subscription subscription =
                repository.saveLineups(teamId, lineups)
                        .mergeWith(repository.saveTeamWithListener(
                                teamId,
                                team -> team.setActiveLineupIndex(state.activeLineupIndex)))
                        .subscribe(Actions.empty(), Timber::e);
        compositeSubscription.add(subscription);
    }

    /**
     * Batters are read first, then pairings, so a paired fielder overwrites a batter listed at the
     * same position. EH, DH and unassigned entries are not fielding spots and are left out.
     */
    private Map<Position, String> buildFielderPlayerIds(LineupState state) {
        Map<Position, String> fielderPlayerIds = new HashMap<>();
        for (PlayerInLineup batter : state.batters) {
            Position position = batter.playerAndPosition.position;
            if (position == Position.EXTRA_HITTER
                    || position == Position.DESIGNATED_HITTER
                    || position == null) {
                continue;
            }
            fielderPlayerIds.put(position, batter.getPlayerId());
        }
        for (PlayerPairing fielder : state.positionAssignments.values()) {
            if (fielder == null) {
                continue;
            }
            Position position = fielder.playerAndPosition.position;
            if (position == Position.EXTRA_HITTER
                    || position == Position.DESIGNATED_HITTER
                    || position == null) {
                continue;
            }
            fielderPlayerIds.put(position, fielder.getPlayerId());
        }
        return fielderPlayerIds;
    }

    /**
     * Stored DH map: batting player id to the id of the fielder that player bats for.
     */
    private Map<String, String> buildDhPlayerIds(LineupState state) {
        Map<String, String> dhPlayerIds = new HashMap<>();
        for (Map.Entry<String, PlayerPairing> batter_fielder
                : state.positionAssignments.entrySet()) {
            String dhPlayerId = batter_fielder.getKey();
            PlayerPairing fielder = batter_fielder.getValue();
            if (fielder == null) {
                continue;
            }
            String fielderPlayerId = fielder.getPlayerId();
            dhPlayerIds.put(dhPlayerId, fielderPlayerId);
        }
        return dhPlayerIds;
    }

    /**
     * Runs again on each roster emission and replaces the UIPlayer objects with fresh ones from
     * the roster while keeping slots and positions.
     */
    private void loadPlayersIntoLineup() {
        Subscription subscription = repository.watchRosterPlayers(teamId)
                .map(this::attachPlayersToLineup)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> pushStateToView(), Timber::e);
        compositeSubscription.add(subscription);
    }

    private Void attachPlayersToLineup(List<Player> players) {
        Map<String, Player> indexedPlayers = indexPlayersById(players);
        for (PlayerInLineup batter : state.batters) {
            Player player = findRosterPlayerOrReport(batter.getPlayerId(), indexedPlayers);
            if (player == null) {
                continue;
            }
            UIPlayer uiPlayer = new UIPlayer(player);
            batter.playerAndPosition = batter.playerAndPosition.withNewUiPlayer(uiPlayer);
        }
        for (Map.Entry<String, PlayerPairing> fieldingId_fielder
                : state.positionAssignments.entrySet()) {
            String fieldingPlayerId = fieldingId_fielder.getKey();
            PlayerPairing fielder = fieldingId_fielder.getValue();
            Player fieldingPlayer = findRosterPlayerOrReport(fieldingPlayerId, indexedPlayers);
            Player fielderPlayer = findRosterPlayerOrReport(fielder.getPlayerId(), indexedPlayers);
            // The batting player (the map key) and the fielder must both be on the roster,
            // otherwise the pairing is left as it is.
            if (fieldingPlayer == null || fielderPlayer == null) {
                continue;
            }
            fielder.uiPlayer = new UIPlayer(fieldingPlayer);
            fielder.playerAndPosition =
                    fielder.playerAndPosition.withNewUiPlayer(new UIPlayer(fielderPlayer));
        }
        return null;
    }

    /**
     * Takes the first 9 Position constants in declaration order, or 10 with a short fielder.
     * Copying into an ArrayList makes the result growable, since the Arrays.asList view has a
     * fixed size.
     */
    private List<Position> getPositionsForLineup(boolean shortFielder) {
        List<Position> positions = Arrays.asList(Position.values());
        int numPositions = shortFielder ? 10 : 9;
        return new ArrayList<>(positions.subList(0, numPositions));
    }

    /**
     * True unless the team's short-fielder type is DISABLED; cached as a Single so every caller
     * shares one team read.
     */
    private Single<Boolean> observeHasShortFielder() {
        if (cachedShortFielder == null) {
            cachedShortFielder = repository.getTeamCached(teamId)
                    .map(team -> team.getShortFielderType() != Team.ShortFielderType.DISABLED)
                    .toSingle()
                    .cache();
        }
        return cachedShortFielder;
    }

    private void pushStateToView() {
        if (isViewAttached()) {
            getView().showLineup(state);
        }
    }

    private void observeShortFielderEnabled() {
        Subscription subscription = observeHasShortFielder()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(isEnabled -> {
                    if (isViewAttached()) {
                        getView().setLoading(isEnabled);
                    }
                }, Timber::e);
        compositeSubscription.add(subscription);
    }

    /**
     * Binds the view's position pickers only if the view is attached when initialize runs. The
     * non-hitter stream gets the positions plus EXTRA_HITTER and feeds assignPositionToBatter; the
     * other stream feeds moveBenchPlayerToPosition.
     */
    private void loadPositionOptions() {
        if (!isViewAttached()) {
            return;
        }
        Subscription subscription = getView().nonHitterPositionChanges(getFielderPositionsWithExtraHitter())
                .subscribe(this::assignPositionToBatter, Timber::e);
        compositeSubscription.add(subscription);
        subscription = getView().playerPositionChanges(getFielderPositions())
                .subscribe(this::moveBenchPlayerToPosition, Timber::e);
        compositeSubscription.add(subscription);
    }

    public void onDoneClicked() {
        if (isViewAttached()) {
            // With batters present the view is given the lineup name; with none the view is
            // closed.
            if (state.batters.size() > 0) {
                getView().showTitle(state.lineupName);
            } else {
                getView().finish();
            }
        }
    }

    public void onLineupNameClicked() {
        if (isViewAttached()) {
            getView().showError(state.lineupName);
        }
    }
}
