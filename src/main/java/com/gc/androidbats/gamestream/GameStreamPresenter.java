/*
 * Drives the live game screen from two published Rx streams. One combines the game, the user's
 * admin role, the RSVP event, event access and game details into parameters for the details screen
 * and team names. The other turns push payloads into game updates, which go one at a time to the
 * view and to any attached radio service. Polling is counted by the set of stream targets:
 * navigateTo starts the update subscription when the set goes from empty to non-empty, and
 * setTarget stops it when the set empties again. The radio service attaches and detaches through
 * callbacks that register and release the RADIO target.
 */
package com.gc.androidbats.gamestream;

import android.content.Context;

import com.gc.androidbats.core.models.enums.AccessLevel;
import com.gc.androidbats.core.services.rsvp.RSVPService;
import com.gc.androidbats.core.ui.BasePresenter;
import com.gc.androidbats.gamestream.pitch.GameStreamParams;
import com.gc.androidbats.gamestream.pitch.GameStatus;
import com.gc.androidbats.gamestream.pitch.GameUpdate;
import com.gc.androidbats.gamestream.pitch.Toggle;
import com.gc.androidbats.gamestream.ui.eventdetails.EventDetails;
import com.gc.androidbats.gamestream.ui.radio.RadioService;
import com.gc.androidbats.repository.models.basic.Game;
import com.gc.androidbats.repository.models.basic.Team;
import com.gc.androidbats.shared.ui.community.CommunityMemberView;
import com.gc.androidbats.teammanagement.ui.teamhome.TeamHomeHelper;

import app.game.sync.TeamRepository;
import app.holder.GameWithTeams;
import app.holder.UserTeamRole;
import app.team.refresh.TeamRefreshService;
import app.util.BridgeFactory;
import app.util.RxUtils;

import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Completable;
import rx.Observable;
import rx.Single;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Actions;
import rx.observables.ConnectableObservable;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import kotlin.Pair;
import timber.log.Timber;

public class GameStreamPresenter extends BasePresenter<GameStreamView> implements GameStreamPresenter2 {

    private final GameStreamLoader pushService;
    private final TeamRepository gameRepository;
    private final String gameId, broadcastId;
    private final TeamRefreshService accountProvider;
    private final RSVPService rsvpService;
    /**
     * Last update seen on the update stream, cached before the main-thread hop so a radio service
     * attaching later can be handed the current state at once.
     */
    private GameUpdate latestUpdate;
    /**
     * Built lazily and published, so nothing flows until showNotice calls connect after its
     * subscribers are in place.
     */
    private ConnectableObservable<GameStreamParams> eventDetailsStream;
    /**
     * Built lazily by getUpdates and shared by the render subscription and bindTeamNames;
     * startPolling connects it.
     */
    private ConnectableObservable<GameUpdate> updates;
    /**
     * Targets that currently want updates; a non-empty set means polling is, or should be,
     * running.
     */
    private HashSet<StreamTarget> pollingSources = new HashSet<>();
    /**
     * Null exactly when polling is stopped, which is how startPolling and stopPolling tell the
     * state apart.
     */
    private CompositeSubscription playerSubscription;
    private RadioService radioService;


    public GameStreamPresenter(GameStreamLoader pushService,
                               TeamRepository gameRepository, String gameId, String broadcastId,
                               TeamRefreshService accountProvider, RSVPService rsvpService) {
        this.pushService = pushService;
        this.gameRepository = gameRepository;
        this.gameId = gameId;
        this.broadcastId = broadcastId;
        this.accountProvider = accountProvider;
        this.rsvpService = rsvpService;
    }


    private Boolean isRadioAttached() {
        return radioService != null;
    }


    /**
     * Does nothing while a subscription exists, so repeated calls never open a second stream. Old
     * radio logs are cleared from the repository before subscribing.
     */
    private void startPolling() {
        if (playerSubscription == null) {
            showTitle("[Presenter] pollStream -> starting subscription");
            gameRepository.clearAll();

            // subscribeToUpdates must run before updates.connect(): it calls getUpdates, which
            // creates the updates field, so the connect would hit a null field if the order were
            // swapped.
            playerSubscription = new CompositeSubscription();

            // main stream subscription
            playerSubscription.add(
                    subscribeToUpdates()
            );
            playerSubscription.add(updates.connect());
        }
    }

    private void refreshAccessState() {
        // Game-level free access is checked before account-level free access.
        // RxUtils.firstOrDefaultWhere reduces the two flags with predicate !it and default true,
        // and the result goes to setLive.
        Single.concat(observeGameFreeAccess(), observeFreeAccess())
                .compose(RxUtils.firstOrDefaultWhere(it -> !it, true))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        e -> {
                            if (isViewAttached()) {
                                getView().setLive(e);
                            }
                        },
                        Timber::e
                );
    }

    private void startRadio() {
        if (isViewAttached()) {
            // Casts the view to Context, so the attached view must be an Android Context.
            RadioService.start((Context)getView(), broadcastId, gameId);
        }
    }

    private void stopRadio() {
        if (isRadioAttached()) {
            // Only acts when a radio service is attached, so stopping an inactive radio is a
            // no-op.
            RadioService.stop((Context) radioService);
        }
    }

    /**
     * LIVE maps to GAME and NEW maps to PREGAME; every other status, including ones added later,
     * falls to POSTGAME.
     */
    private EventDetails.GamePhase mapPlayStatus(Game.PlayStatus playStatus) {
        switch (playStatus) {
            case LIVE:
                return EventDetails.GamePhase.GAME;
            case NEW:
                return EventDetails.GamePhase.PREGAME;
            default:
                return EventDetails.GamePhase.POSTGAME;
        }
    }


    /**
     * Lets UnsupportedStreamException through as an error so it ends the stream and reaches
     * handleStreamError. Any other failure is logged and swallowed, so one failed render or radio
     * update does not end the subscription.
     */
    private Completable toFallbackCompletable(Throwable throwable) {
        if (throwable instanceof BridgeFactory.UnsupportedStreamException) {
            return Completable.error(throwable);
        }
        Timber.e(throwable);
        return Completable.complete();
    }

    private void handleStreamError(Throwable throwable) {
        // An unsupported stream with a view attached asks the view to refresh the stream; every
        // other error, including an unsupported stream with no view, is only logged.
        if (throwable instanceof BridgeFactory.UnsupportedStreamException && isViewAttached()) {
            getView().refreshStream();
            return;
        }

        Timber.e(throwable);
    }

    /**
     * Completes at once when no view is attached, so the merge in subscribeToUpdates still
     * finishes and later updates are not blocked.
     */
    private Completable renderUpdate(GameUpdate gameUpdate) {
        if (isViewAttached()) {
            return getView().updateRecord(gameUpdate);
        }
        return Completable.complete();
    }


    /**
     * Completes at once when no radio is attached, for the same reason as renderUpdate.
     */
    private Completable updateRadio(GameUpdate update) {
        if (isRadioAttached()) {
            return radioService.playUpdate(update);
        }
        return Completable.complete();
    }

    private void stopPolling() {
        if (playerSubscription != null) {
            showTitle("[Presenter] cancelStream -> ending subscription");
            playerSubscription.unsubscribe();
            // Nulling the field lets a later startPolling subscribe again; the published updates
            // field is kept and connected again.
            playerSubscription = null;
        }
    }

    private ConnectableObservable<GameStreamParams> getEventDetailsStream() {
        if (eventDetailsStream == null) {
            Observable<Game> game = gameRepository.watchGame(gameId);
            // Without a broadcast id the user is treated as not admin, so that source still emits
            // and combineLatest can produce values.
            Observable<Boolean> isAdmin = broadcastId != null ? gameRepository.getTeamRole(broadcastId)
                    .map(UserTeamRole::isAdmin) : Observable.just(false);
            Observable<RSVPService.Event> rsvpEvent = rsvpService.watchEvent(gameId);
            Observable access = rsvpService.getEventAccess();
            Observable<GameWithTeams> details = observeEventDetails(gameId, broadcastId);
            // combineLatest emits only after all five sources have emitted at least once.
            // distinctUntilChanged then drops parameters equal to the previous ones.
            eventDetailsStream = Observable.combineLatest(game, isAdmin, rsvpEvent, access, details, GameStreamParamsFactory.INSTANCE)
                    .observeOn(AndroidSchedulers.mainThread())
                    .distinctUntilChanged()
                    .doOnNext(e -> Timber.d("Got event details update: %s", e.toString()))
                    .publish();
        }
        return eventDetailsStream;
    }


    private Subscription subscribeToUpdates() {
        // concatMap waits until both the render and the radio completables finish before taking
        // the next update, so updates never overlap on the view or the radio.
        return getUpdates().doOnNext(u -> latestUpdate = u)
                .observeOn(AndroidSchedulers.mainThread())
                .concatMap(u ->
                        Observable.merge(
                                renderUpdate(u).onErrorResumeNext(this::toFallbackCompletable).toObservable(),
                                updateRadio(u).onErrorResumeNext(this::toFallbackCompletable).toObservable()
                        ).observeOn(AndroidSchedulers.mainThread()))
                .concatMap(u -> Observable.timer(1L, TimeUnit.SECONDS))
                .doOnError(Timber::e)
                .subscribe(Actions.empty(), this::handleStreamError);

    }

    private ConnectableObservable<GameUpdate> getUpdates() {
        if (updates == null) {
            // The push connection is subscribed on the io scheduler, and payloads are mapped into
            // updates on the computation scheduler so parsing stays off the main thread.
            updates =
                    pushService.streamUpdates()
                            .subscribeOn(Schedulers.io())
                            .doOnNext(e -> Timber.d("Got push payload"))
                            .observeOn(Schedulers.computation())
                            .compose(GameStreamMapper::buildEventStream)
                            .doOnNext(e -> Timber.d("Got update: %s", e.toString()))
                            .publish();
        }
        return updates;
    }

    private Single<Boolean> observeFreeAccess() {
        return gameRepository.createSyncTask().getAccessLevel().map(a -> a == AccessLevel.FREE);
    }

    private Single<Boolean> observeGameFreeAccess() {
        // True only if both the home and the away team have FREE access; first() takes just the
        // first pair of cached teams.
        return gameRepository.getGame(gameId)
                .flatMap(g -> Observable.zip(
                        gameRepository.getTeamCached(g.getHomeTeamId()),
                        gameRepository.getTeamCached(g.getAwayTeamId()),
                        (a, b) -> a.getAccessLevel() == AccessLevel.FREE && b.getAccessLevel() == AccessLevel.FREE))
                .first()
                .toSingle();
    }

    private void bindTeamNames() {
        // Shows home and away team names until the first update whose status is not PREGAME
        // arrives. That update comes only once startPolling has connected the update stream.
        // distinctUntilChanged on the name pair skips repeat view calls.
        compositeSubscription.add(
                getEventDetailsStream()
                        .filter(e -> isViewAttached())
                        .takeUntil(getUpdates().filter(e -> e.getStatus() != GameStatus.PREGAME))
                        .flatMap(update -> Observable.zip(
                                gameRepository.getTeamCached(update.getGame().getHomeTeamId()),
                                gameRepository.getTeamCached(update.getGame().getAwayTeamId()),
                                (h, a) -> new Pair<>(h.getName(), a.getName())
                        ))
                        .distinctUntilChanged()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(i -> getView().showStatusMessage(i.getFirst(), i.getSecond()), Timber::e));
    }

    @Override
    public Observable<Team> observeTeamOne() {
        // Looks up the game's home team; observeTeamTwo does the same for the away team.
        return gameRepository.getGame(gameId)
                .map(Game::getHomeTeamId)
                .flatMap(gameRepository::getTeamCached);
    }

    @Override
    public void showStreamData(Toggle toggle) {
        // Any other toggle value falls through the switch and does nothing.
        switch (toggle) {
            case ON:
                showTitle("[Presenter] Radio set ON");
                startRadio();
                break;
            case OFF:
                showTitle("[Presenter] Radio set OFF");
                stopRadio();
                break;
        }
    }

    /**
     *
     * RadioService callback methods
     */
    @Override
    public void attachRadio(RadioService radioService) {
        showTitle("[Presenter] RadioService did attach");

        this.radioService = radioService;

        // Hands the radio the cached update so it starts from the current state without waiting
        // for the next push.
        if (latestUpdate != null) {
            this.radioService.onUpdate(latestUpdate);
        }
        if (isViewAttached()) {
            getView().showStreamState(Toggle.ON);
        }

        // Registers RADIO as a target so polling keeps running while the radio is attached, even
        // after other targets leave.
        navigateTo(StreamTarget.RADIO);
    }

    @Override
    public void stopStream() {
        showTitle("[Presenter] RadioService did detach");

        this.radioService = null;
        if (isViewAttached()) {
            getView().showStreamState(Toggle.OFF);
        }

        // Releases the RADIO target; polling stops only if no other target remains.
        setTarget(StreamTarget.RADIO);
    }

    @Override
    public void startStream() {
        refreshAccessState();
    }

    @Override
    public void navigateTo(StreamTarget target) {
        showTitle("[Presenter] pollStreamFor " + target.toString());
        // Measured before the add, so polling starts only on the empty-to-non-empty change. For
        // example, navigateTo(X) on an empty set starts polling, and a later navigateTo(RADIO)
        // just joins it.
        boolean isInactive = pollingSources.isEmpty();
        if (!pollingSources.contains(target)) {
            pollingSources.add(target);
        }

        if (isInactive) {
            startPolling();
        }
    }


    @Override public void attachView(GameStreamView view) {
        super.attachView(view);
        showTitle("[Presenter] GameStreamActivity did attach");
    }

    /**
     * Logs the tag, passes it to clearTeam, turns the radio off (a no-op without one) and scrolls
     * the view to the latest entry.
     */
    @Override public void showMessage(String tag) {
        gameRepository.clearTeam(tag);
        Timber.e(tag);
        showStreamData(Toggle.OFF);
        if (isViewAttached()) {
            getView().scrollToLatest();
        }
    }

    @Override public void showInviteDialog(String teamId, RSVPService.Invite invite, CommunityMemberView.RsvpChoice rsvpChoice) {
        // Sends the RSVP response first, then reloads the event's RSVPs for the team and game with
        // the flag set to true.
        Completable completable = rsvpService
                .respond(invite, rsvpChoice.getResponse())
                .andThen(gameRepository.getEventRsvps(teamId, gameId, true).toCompletable());

        compositeSubscription.add(completable.subscribe());
    }

    @Override public void showNotice(String gameId, String gameEvent) {
        // Both subscribers, this one and bindTeamNames, are added before the connect, so they see
        // the first combined value. A deleted game closes the view instead of showing details.
        compositeSubscription.add(getEventDetailsStream().filter(e -> isViewAttached())
                .subscribe(response -> {
                    final RSVPService.Event event = response.getEvent();
                    final GameWithTeams details = response.getDetails();
                    if (response.getGame().getStatus() != Game.Status.DELETED) {
                        getView().setEventDetails(
                                new EventDetails(mapPlayStatus(details.getPlayStatus()),
                                        details.getMyTeam().getName(),
                                        response.getGame().getStartDate(),
                                        new EventDetails.RsvpState(response.getEventAccess(), event.getInvites()),
                                        response.getGame().getNote(),
                                        response.getGame().getGeocodedLocation()),
                                response.isAdmin());
                    } else {
                        getView().close();
                    }
                },
        e -> {
            Timber.e(e);
        }));
        bindTeamNames();
        compositeSubscription.add(getEventDetailsStream().connect());
    }

    @Override public void showLineup(List<String> alerts) {
        for (String alert : alerts) {
            Timber.i(alert);
        }
        // Every alert string is logged, then the whole list is passed to evictTeams.
        gameRepository.evictTeams(alerts);
    }

    @Override
    public void setLoading(boolean isLoading) {
        // Loading with a view attached marks the stream not live. Not loading, or loading with no
        // view, re-checks access instead.
        if (isLoading && isViewAttached()) {
            getView().setLive(false);
        }else {
            refreshAccessState();
        }
    }

    @Override
    public Observable<Game> observeGame(String teamId) {
        return gameRepository.getGame(teamId);
    }

    @Override
    public void dismissDialog() {
        // Acts as a toggle: an attached radio is switched off, otherwise the radio is started.
        showStreamData(isRadioAttached() ? Toggle.OFF : Toggle.ON);
    }

    @Override
    public void setTarget(StreamTarget target) {
        showTitle("[Presenter] cancelStreamFor " + target.toString());
        if (pollingSources.contains(target)) {
            pollingSources.remove(target);
        }
        if (pollingSources.isEmpty()) {
            stopPolling();
        }
    }

    @Override
    public void openLink(String teamId, String gameId) {
        // If the game lookup fails, all account details are refreshed and the game is fetched
        // again through getGameWithFallback.
        Observable<Game> game = gameRepository.getGame(teamId)
                .onErrorResumeNext(accountProvider.refreshAllDetails()
                        .flatMap(it -> gameRepository.getGameWithFallback(teamId, false)));

        Observable<GameStreamActivity.GameSnapshot> stream =
                game
                        .doOnNext(a -> refreshAccessState())
                        .flatMap(g -> Observable.zip(
                                gameRepository.getTeamCached(g.getHomeTeamId()),
                                gameRepository.getTeamCached(g.getAwayTeamId()),
                                (a, b) -> new GameStreamActivity.GameSnapshot(g, a, b, null))
                        );

        compositeSubscription.add(stream
                        .observeOn(AndroidSchedulers.mainThread())
                        .filter(a -> isViewAttached())
                        .subscribe(
                                d -> getView().showStreamEvent(d),
                                Timber::e));
    }

    @Override public void refresh() {
        if (isViewAttached()) {
            getView().showPlaybackError();
        }
    }

    /**
     * Used as the log call for the presenter's lifecycle messages; each message is also passed to
     * gameRepository.clearTeam.
     */
    @Override public void showTitle(String tag) {
        Timber.i(tag);
        gameRepository.clearTeam(tag);
    }

    @Override public void showAlert(String tag, String commentId) {
        // Loads details for the tag, with commentId as the optional argument, then hands them to
        // showEventDetails.
        compositeSubscription.add(
                observeEventDetails(tag, commentId)
                    .subscribe(this::showEventDetails, Timber::e));
    }

    private void showEventDetails(GameWithTeams details) {
        // Passes the current view to TeamHomeHelper.openUrlCompletable; getView() is read without
        // an attach check.
        compositeSubscription.add(
                TeamHomeHelper.openUrlCompletable(gameRepository, details, getView()).subscribe());
    }

    @Override
    public Observable<GameWithTeams> observeEventDetails(String key, String optional) {
        // Resolves the game with the fallback flag set to false, then builds its details from the
        // optional argument.
        return gameRepository.getGameWithFallback(key, false)
                .flatMap(game -> gameRepository.buildGameDetails(game, optional));
    }

    @Override public void detachView() {
        super.detachView();
        showTitle("[Presenter] GameStreamActivity did detach");
    }


    @Override
    public Observable<Team> observeTeamTwo() {
        return gameRepository.getGame(gameId)
                .map(Game::getAwayTeamId)
                .flatMap(gameRepository::getTeamCached);
    }

    @Override
    public void showEmptyState() {
        compositeSubscription.add(
                gameRepository.getRecap(gameId)
                        .retryWhen(RxUtils.retryWithBackoff(5, 2L, TimeUnit.SECONDS))
                        .filter(a -> isViewAttached())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(recap -> getView().showRecap(recap), Timber::e));
    }

}
