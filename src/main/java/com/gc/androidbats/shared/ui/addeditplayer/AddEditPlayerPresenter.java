/*
 * Drives an add/edit player screen. It keeps the UIPlayer being edited, reassigns it to whatever
 * each playerWith* call returns, and shows the result on the attached AddEditPlayerView. A player
 * must be set up first through startNewPlayer, setPlayer or setLookupId, because the setters and
 * pickers dereference the field and would throw a NullPointerException on null. Pickers subscribe
 * to option observables that the view supplies. Saving runs currentPlayer into persist, moves to
 * the main thread, and hands the player back through finishWithPlayer. Subclasses supply
 * persistence, lookup and the sport, and the sport gates the F10 position and the DP/Flex control.
 */
package com.gc.androidbats.shared.ui.addeditplayer;

import com.gc.androidbats.core.models.enums.Sport;
import com.gc.androidbats.core.ui.BasePresenter;
import com.gc.androidbats.scorekeeping.ui.model.DpFlexState;
import com.gc.androidbats.scorekeeping.ui.model.UIPlayer;
import com.gc.sabertooth.baseball.models.enums.Position;

import app.error.ResolveException;
import app.util.ListUtils;
import app.util.StringUtils;

import java.util.Arrays;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public class AddEditPlayerPresenter extends BasePresenter<AddEditPlayerView> implements AddEditPlayerMarker {

    /**
     * The player under edit. Every setter and picker reassigns it to the value returned by a
     * playerWith* call, and save reports whatever it holds when persistence completes.
     */
    private UIPlayer player;
    /**
     * Id passed to fetchPlayer by loadPlayer and reported back through finishWithPlayerId.
     */
    private String lookupId;
    /**
     * Selects what onSave does: true after startNewPlayer, false after setLookupId, whichever ran
     * last; false before either.
     */
    private boolean newPlayer;

    /**
     * Blocks a second save while one is running. It is cleared on error and by attach but not on
     * completion, so after a successful save further saves are ignored until a view is attached
     * again.
     */
    private boolean saving;

    protected AddEditPlayerPresenter() {
    }

    /**
     * Builds the picker list from every Position constant. F10 is kept only when getSport reports
     * softball, SHORT_FIELDER is always dropped, and all others pass. With the default baseball
     * sport, F10 is left out too.
     */
    private List<Position> positionOptions() {
        String teamId = getPlayer().teamId;
        List<Position> values = Arrays.asList(Position.values());


        return ListUtils.filter(values, new ListUtils.Predicate<Position>() {
            @Override
            public boolean test(Position position) {
                switch (position) {
                    case F10:
                        return getSport() == Sport.SOFTBALL;
                    case SHORT_FIELDER:
                        return false;
                    default:
                        return true;
                }
            }
        });
    }

    /**
     * The code is not interpreted here; it is passed unchanged to finishWithPlayer, 11 from onSave
     * for a new player and 10 from saveAndFinish.
     */
    private void save(final int code) {
        if (saving) {
            return;
        }

        saving = true;

        // Reads the player through the overridable currentPlayer, persists it, and delivers the
        // outcome on the main thread, where the view is touched.
        Subscription subscription = currentPlayer()
                .flatMap(new Func1<UIPlayer, Observable<Void>>() {
                    @Override
                    public Observable<Void> call(UIPlayer player) {
                        return persist(player);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<Void>() {

                    @Override
                    public void onCompleted() {
                        AddEditPlayerView view = getView();
                        if (view == null) return;

                        // Reports the presenter's field, not the emitted player; they differ only
                        // if an edit landed after save started.
                        view.finishWithPlayer(player, code);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Clearing the guard here lets the user retry after any failure, including
                        // a duplicate.
                        saving = false;
                        // ResolveException is shown to the user as a duplicate player, and
                        // PlayerException is swallowed. Anything else is passed to Timber.e.
                        if (e instanceof ResolveException) {
                            AddEditPlayerView view = getView();
                            if (view == null) return;

                            view.showDuplicateError(player);
                        } else if (e instanceof PlayerException) {
                            // not logged
                        } else {
                            timber.log.Timber.e(e);
                        }
                    }

                    @Override
                    public void onNext(Void aVoid) {

                    }
                });

        // Kept in the shared compositeSubscription together with the picker subscriptions.
        compositeSubscription.add(subscription);
    }

    public void onSave() {
        AddEditPlayerView view = getView();
        if (view == null) return;

        // A new player is saved at once with code 11. An existing one is not saved here; the view
        // is asked to show its delete confirmation for the current player instead.
        if (newPlayer) {
            save(11);
        } else {
            view.showDeleteConfirmation(player);
        }
    }

    public void pickThrowingHand() {
        AddEditPlayerView view = getView();
        if (view == null) return;

        // The view is read again inside the callback because the picker may emit after the view
        // has detached; the player is updated either way.
        view.throwingHandOptions().subscribe(throwingSide -> {
            player = player.playerWithThrowingHand(throwingSide);

            AddEditPlayerView view1 = getView();
            if (view1 == null) return;

            view1.showThrowingHand(throwingSide);
        }, timber.log.Timber::e);
    }

    protected Observable<UIPlayer> currentPlayer() {
        // Emits the player held when the pipeline is subscribed.
        return Observable.just(player);
    }

    protected Observable<Void> persist(UIPlayer player) {
        throw new NullPointerException();
    }

    public void applyEditState(EntryScope scope, EntryKind kind) {
        boolean single = scope == EntryScope.SINGLE;
        boolean lineup = kind == EntryKind.LINEUP;

        // Delete is offered only outside single scope and never for a pregame lineup. For example,
        // a non-single LINEUP entry shows it and a non-single PREGAME_LINEUP entry does not.
        boolean delete = !single && kind != EntryKind.PREGAME_LINEUP;

        // Nothing is applied without a view, so this call must be repeated after attach.
        if (!isViewAttached()) {
            return;
        }

        // Single scope shows Done; any other scope shows the requirement line and Save and Close
        // instead. Batting and throwing are always visible.
        getView().setRequirementVisible(!single);
        getView().setBattingAndThrowingVisible(true);
        getView().setDoneVisible(single);
        getView().setSaveAndCloseVisible(!single);
        getView().setDeleteVisible(delete);
        getView().setPositionVisible(lineup);
        // DP/Flex appears only for a lineup entry in softball, so with the default baseball sport
        // it stays hidden.
        boolean dpFlexVisible = lineup && getSport() == Sport.SOFTBALL;
        getView().setDpFlexVisible(dpFlexVisible);
    }

    public void attach(AddEditPlayerView view) {
        super.attachView(view);
        // Clears the save guard so a newly attached view can save again after an earlier completed
        // save.
        saving = false;
    }

    public void setPlayer(UIPlayer player) {
        this.player = player;
    }

    protected Observable<Void> fetchPlayer(String id) {
        return null;
    }

    public void startNewPlayer(String teamId) {
        // Starts from a player carrying only the team id, and shows its initial position and
        // DP/Flex state at once if a view is attached.
        this.player = new UIPlayer(teamId, null, null, null);
        this.newPlayer = true;

        if (isViewAttached()) {
            getView().showPosition(player.position);
            getView().showDpFlex(player.dpFlexState);
        }
    }

    public void setLookupId(String lookupId) {
        this.lookupId = lookupId;
        // Switches onSave to the existing-player path; the player itself is loaded separately
        // through loadPlayer.
        this.newPlayer = false;
    }

    public void setFirstName(String name) {
        // Each name or number passes through StringUtils.trimOrNull before being stored in the
        // returned player.
        player = player.playerWithFirstName(StringUtils.trimOrNull(name));
    }

    public void setJerseyNumber(String number) {
        player = player.playerWithJerseyNumber(StringUtils.trimOrNull(number));
    }

    public void setLastName(String name) {
        player = player.playerWithLastName(StringUtils.trimOrNull(name));
    }

    public UIPlayer getPlayer() {
        return player;
    }

    public UIPlayer getPlayer2() {
        return getPlayer();
    }

    /**
     * Baseball by default; a subclass returns SOFTBALL to enable the F10 position and the DP/Flex
     * control.
     */
    protected Sport getSport() {
        return Sport.BASEBALL;
    }

    public void pickBattingSide() {
        AddEditPlayerView view = getView();
        if (view == null) return;

        view.battingSideOptions().subscribe(battingSide -> {
            player = player.playerWithBattingSide(battingSide);

            AddEditPlayerView view1 = getView();
            if (view1 == null) return;

            view1.showBattingSide(battingSide);
        }, timber.log.Timber::e);
    }

    public void loadPlayer() {
        // Completion closes the screen with the current lookupId, and errors are only logged.
        Subscription subscription = fetchPlayer(lookupId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<Void>() {

                    @Override
                    public void onCompleted() {
                        AddEditPlayerView view = getView();
                        if (view == null) return;

                        view.finishWithPlayerId(lookupId);
                    }

                    @Override
                    public void onError(Throwable e) {
                        timber.log.Timber.e(e);
                    }

                    @Override
                    public void onNext(Void aVoid) {

                    }
                });

        compositeSubscription.add(subscription);
    }

    public void saveAndFinish() {
        // Same pipeline as a new-player onSave, but with code 10 and no newPlayer check.
        save(10);
    }

    public void onDpFlexClick() {
        if (!isViewAttached()) return;

        // Designated and extra hitters take no DP/Flex state, so a warning is shown instead of the
        // options. onPositionClick keeps that rule by clearing the state when either position is
        // picked.
        if (player.position == Position.DESIGNATED_HITTER || player.position == Position.EXTRA_HITTER) {
            if (isViewAttached()) {
                getView().showPositionWarning(player);
            }

            return;
        }
        Subscription subscription = getView().dpFlexOptions()
                .subscribe(dpFlexState -> {
                    // Shows the state the player now holds rather than the emitted value.
                    player = player.playerWithDpFlexState(dpFlexState);
                    if (isViewAttached()) {
                        getView().showDpFlex(player.dpFlexState);
                    }
                }, timber.log.Timber::e);

        compositeSubscription.add(subscription);
    }

    public void onPositionClick() {
        if (!isViewAttached()) return;

        Subscription subscription = getView().positionOptions(positionOptions())
                .subscribe(position -> {
                    player = player.playerWithPosition(position);
                    // Picking DESIGNATED_HITTER or EXTRA_HITTER resets DP/Flex to NEITHER, so this
                    // picker never leaves a DP/Flex role on those positions.
                    if (position == Position.DESIGNATED_HITTER || position == Position.EXTRA_HITTER) {
                        player = player.playerWithDpFlexState(DpFlexState.NEITHER);
                    }

                    // The player is already updated when the view has detached; only the display
                    // is skipped.
                    if (!isViewAttached()) return;

                    getView().showPosition(player.position);
                    getView().showDpFlex(player.dpFlexState);

                }, timber.log.Timber::e);

        compositeSubscription.add(subscription);
    }
}
