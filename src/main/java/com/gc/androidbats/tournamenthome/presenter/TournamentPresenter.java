/*
 * Keeps one tournament's state for the tournament home screen and writes game changes back through
 * TeamRepository. The constructor binds the repository's watched tournament into a
 * BehaviorSubject, tournamentHolder, which caches the latest value. getTournament, findGame,
 * updateGame and deleteGame read that cache, and refreshGame re-publishes it. Game edits change
 * the cached tournament, save it, then save the game. The constructor, refreshGame and
 * refreshTournament register their subscriptions in one CompositeSubscription, which close() ends.
 */
package com.gc.androidbats.tournamenthome.presenter;

import app.game.sync.TeamRepository;
import app.util.RxExtensionsKt;

import com.gc.androidbats.core.models.enums.Sport;
import com.gc.androidbats.repository.models.basic.Game;
import com.gc.androidbats.repository.models.basic.Team;
import com.gc.androidbats.repository.models.basic.Tournament;
import com.gc.sabertooth.baseball.models.enums.InningHalf;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.List;

import rx.Completable;
import rx.Observable;
import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func3;
import rx.subjects.BehaviorSubject;
import rx.subscriptions.CompositeSubscription;

public final class TournamentPresenter {

    /**
     * Does nothing when no tournament has arrived yet or when its schedule has no game with this
     * id. Otherwise it loads the game and both teams with save set to true. Each emitted item,
     * including the null that loadGame emits after an error, re-publishes the cached tournament to
     * tournamentHolder's subscribers.
     */
    public void refreshGame(String gameId) {
        Tournament.Game gameNode = findGame(gameId);
        if (gameNode != null) {
            Tournament.GameTeam gameTeam = gameNode.getAway();
            Tournament.GameTeam homeTeam = gameNode.getHome();
            // The away id goes first and the home id second, matching loadGame's parameter order.
            // A team missing from the node passes null, which loadGame replaces with an empty
            // Team.
            Observable<Game> loadedGame = this.loadGame(gameId,
                    gameTeam != null ? gameTeam.getId() : null, homeTeam != null ? homeTeam.getId() : null, true);
            Subscription subscription = loadedGame.subscribe((item) -> getTournamentHolder().onNext(this.getTournament()),
                    new FunctionActionAdapter(RefreshErrorLogger.INSTANCE));
            Intrinsics.checkExpressionValueIsNotNull(subscription, "loadGame(gameId, it.away\u2026tournament) }, Timber::e)");
            RxExtensionsKt.disposeWith(subscription, (CompositeSubscription) this.subscriptions);
        }
    }

    // Zips the game with both teams so that all three are loaded, then keeps only the game
    private Observable<Game> loadGame(String gameId, String awayId, String homeId, boolean save) {
        Observable gameObservable;
        Observable awayObservable;
        Observable homeObservable;
        Func3 f3;
        // When save is true, the plain getGame2 and getTeam calls are used. Otherwise the
        // WithFallback variants are called with true as their flag.
        if (save) {
            gameObservable = this.getRepository().getGame2(gameId);
            if (awayId == null || (awayObservable = this.getRepository().getTeam(awayId)) == null) {
                // A placeholder Team stands in when there is no id or no observable, because zip
                // emits only after every source has emitted.
                awayObservable = Observable.just(new Team());
            }
            if (homeId == null || (homeObservable = this.getRepository().getTeam(homeId)) == null) {
                homeObservable = Observable.just(new Team());
            }
            f3 = GameOnlyZipperA.INSTANCE;
        } else {
            gameObservable = this.getRepository().getGameWithFallback(gameId, true);
            if (awayId == null || (awayObservable = this.getRepository().getTeamWithFallback(awayId, true)) == null) {
                awayObservable = Observable.just(new Team());
            }
            if (homeId == null || (homeObservable = this.getRepository().getTeamWithFallback(homeId, true)) == null) {
                homeObservable = Observable.just(new Team());
            }
            f3 = GameOnlyZipperB.INSTANCE;
        }
        // onErrorReturn turns an error from any of the three sources into one null item followed
        // by completion.
        Observable<Game> gameObservable2 = Observable.zip(gameObservable, awayObservable, homeObservable, f3).onErrorReturn(NullOnError.INSTANCE);
        return gameObservable2;
    }

    /**
     * For a game whose tournamentId equals this presenter's, takes the cached tournament once and
     * passes it a buildGame entry through updateSchedule. It then saves that tournament and,
     * through andThenCompletable, saves the game itself. Example: a presenter for "t1" given a
     * game with tournamentId "t2" or null returns a Completable that fails with the
     * not-in-tournament error.
     */
    public final Completable updateGame(final Game game) {
        Completable result;
        if (Intrinsics.areEqual(game.getTournamentId(), this.tournamentId)) {
            // take(1) on the BehaviorSubject uses the current tournament, or waits for the first
            // one, and then completes, so later tournament updates do not repeat the save.
            Observable observable = this.tournamentHolder.take(1).doOnNext(new Action1<Tournament>() {
                public final void call(Tournament it) {
                    TournamentPresenter presenter = TournamentPresenter.this;
                    Game game1 = game;
                    Intrinsics.checkExpressionValueIsNotNull(it, "it");
                    // The cached tournament object itself, not a copy, is passed to updateSchedule
                    // and then saved.
                    it.updateSchedule(presenter.buildGame(game1, it));
                }
            }).flatMapCompletable(new Func1<Tournament, Completable>() {
                public final Completable call(Tournament it) {
                    return TournamentPresenter.this.getRepository().saveTournament(it);
                }
            });
            Intrinsics.checkExpressionValueIsNotNull(observable, "tournamentHolder\n       \u2026ent(it)\n                }");
            Completable completable = Completable.fromAction(new Action0() {
                public final void call() {
                    TournamentPresenter.this.getRepository().saveGame(game, null);
                }
            });
            Intrinsics.checkExpressionValueIsNotNull(completable, "Completable.fromAction {\u2026, null)\n                }");
            result = RxExtensionsKt.andThenCompletable(observable, completable);
        } else {
            Completable error = Completable.error(this.createNotInTournamentError());
            Intrinsics.checkExpressionValueIsNotNull(error, "Completable.error(gameNo\u2026tOfTournamentException())");
            result = error;
        }

        return result;
    }

    /**
     * Loads the game through the fallback lookup and rejects it if its tournamentId differs from
     * this presenter's. For each game emitted, it removes gameId from the cached tournament and
     * saves the tournament, then sets the game's status to DELETED and saves it. The game record
     * is kept with that status rather than removed. toCompletable drops the items and reports only
     * completion or the first error.
     */
    public final Completable deleteGame(final String gameId) {

        Observable gameObservable = this.repository.getGameWithFallback(gameId, true).doOnNext(new Action1<Game>() {
            public final void call(Game it) {
                Intrinsics.checkExpressionValueIsNotNull(it, "it");
                if (!Intrinsics.areEqual(it.getTournamentId(), TournamentPresenter.this.getTournamentId())) {
                    // Throwing inside doOnNext turns into onError on the stream, so no later step
                    // runs for that game.
                    throw TournamentPresenter.this.createNotInTournamentError();
                }
            }
        }).flatMapCompletable(new Func1<Game, Completable>() {
            public final Completable call(final Game game) {
                final Observable observable = TournamentPresenter.this.getTournamentHolder().take(1).doOnNext(new Action1<Tournament>() {
                    public final void call(Tournament it) {
                        it.deleteGame(gameId);
                    }
                }).flatMapCompletable(new Func1<Tournament, Completable>() {
                    public final Completable call(Tournament it) {
                        return TournamentPresenter.this.getRepository().saveTournament(it);
                    }
                });
                Intrinsics.checkExpressionValueIsNotNull(observable, "tournamentHolder\n       \u2026                        }");

                Completable completable = Completable.fromAction(new Action0() {

                   public final void call() {
                       Game deletedGame = game;
                       Intrinsics.checkExpressionValueIsNotNull(deletedGame, "game");
                       deletedGame.setStatus(Game.Status.DELETED);
                       TournamentPresenter.this.getRepository().saveGame(game, null);
                   }

                });
                Intrinsics.checkExpressionValueIsNotNull(completable, "Completable.fromAction {\u2026                        }");
                return RxExtensionsKt.andThenCompletable(observable, completable);
            }

        });
        Completable completable = gameObservable.toCompletable();
        Intrinsics.checkExpressionValueIsNotNull(completable, "repository\n            .\u2026         .toCompletable()");
        return completable;
    }

    public final Observable<Tournament> getTournamentObservable() {
        return this.tournamentObservable;
    }

    // Appends the account built from the tournament's own state to the game's accounts
    public final Observable<List<Game.Account>> getAccounts(final Tournament.Game game) {
        Observable accounts;
        // A game without an id yields an Observable that errors with IllegalArgumentException, and
        // the repository is never called.
        if (game.getId() != null) {
            // If the account fetch fails, EmptyAccountsOnError substitutes an empty list, so the
            // local account is still returned. Example: repository accounts [a1, a2] give [a1, a2,
            // local], and a failed fetch gives [local].
            accounts = this.repository.getGameAccounts(game.getId()).onErrorReturn(EmptyAccountsOnError.INSTANCE).map(new Func1<List<Game.Account>, List<? extends Game.Account>>() {
                public final List<Game.Account> call(List<Game.Account> it) {
                    Intrinsics.checkExpressionValueIsNotNull(it, "it");
                    return CollectionsKt.plus((Collection) CollectionsKt.toMutableList(it),
                            TournamentPresenter.this.accountFor(game));
                }
            });
            if (accounts != null) {
                return accounts;
            }
        }
        accounts = Observable.error((Throwable) (new IllegalArgumentException("missing game id")));
        Intrinsics.checkExpressionValueIsNotNull(accounts, "Observable.error(Illegal\u2026ption(\"missing game id\"))");
        return accounts;
    }

    public final TeamRepository getRepository() {
        return this.repository;
    }

    public TournamentPresenter(String tournamentId, TeamRepository repository) {
        super();
        this.tournamentId = tournamentId;
        this.repository = repository;
        this.subscriptions = new CompositeSubscription();
        this.tournamentHolder = BehaviorSubject.create();
        Observable holderObservable = this.tournamentHolder.asObservable();
        Intrinsics.checkExpressionValueIsNotNull(holderObservable, "tournamentHolder.asObservable()");
        // Outside code gets this read-only view from getTournamentObservable, so only the
        // presenter can push into tournamentHolder.
        this.tournamentObservable = holderObservable;
        Observable watchedTournament = this.repository.watchTournament(tournamentId);
        Intrinsics.checkExpressionValueIsNotNull(watchedTournament, "repository\n             \u2026rTournament(tournamentId)");
        // Binds the repository's watched tournament into tournamentHolder, with ErrorLogger
        // handling errors, as soon as the presenter is constructed. The subscription is kept in
        // subscriptions until close().
        Subscription subscription = RxExtensionsKt.bindTo(watchedTournament, this.tournamentHolder, ErrorLogger.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(subscription, "repository\n             \u2026rnamentHolder, Timber::e)");
        RxExtensionsKt.disposeWith(subscription, this.subscriptions);
    }

    /**
     * Builds a Game.Account from the tournament's view of one game. It sets play status, scores,
     * inning and inning half, and leaves the id fields null.
     */
    private final Game.Account accountFor(Tournament.Game game) {
        Game.PlayStatus status;
        statusResolved:
        {
            newStatus:
            {
                // Status is read only when both teams are set and the state has a status.
                // Otherwise control leaves newStatus and the status is NEW.
                if (game.getHome() != null ? game.getAway() != null : false) {
                    Tournament.GameState currentState = game.getState();
                    if ((currentState != null ? currentState.getStatus() : null) != null) {
                        currentState = game.getState();
                        Tournament.PlayStatus tournamentStatus = currentState != null ? currentState.getStatus() : null;
                        if (tournamentStatus != null) {
                            // NEW leaves through newStatus to the NEW default, and LIV, ABD and
                            // CPT map to LIVE, ABANDONED and COMPLETE. Any other constant reaches
                            // NoWhenBranchMatchedException, so a new Tournament.PlayStatus value
                            // needs a case here.
                            switch (tournamentStatus) {
                                case NEW:
                                    break newStatus;
                                case LIV:
                                    status = Game.PlayStatus.LIVE;
                                    break statusResolved;
                                case ABD:
                                    status = Game.PlayStatus.ABANDONED;
                                    break statusResolved;
                                case CPT:
                                    status = Game.PlayStatus.COMPLETE;
                                    break statusResolved;
                                default:
                                    break;
                            }
                        }

                        throw new NoWhenBranchMatchedException();
                    }
                }
            }

            status = Game.PlayStatus.NEW;
        }

        Tournament.GameState state = game.getState();
        // Each score and the inning fall back to 0 when the state or that field is null. Example:
        // both teams set and a state with status CPT, homeScore 5, awayScore null, inning 7 and
        // inningHalf 1 give COMPLETE, 5, 0, 7, BOTTOM.
        int homeScore = state != null && ((state = game.getState()) != null ? state.getHomeScore() : null) != null && (state = game.getState()) != null ?
                state.getHomeScore() == null ? 0 : state.getHomeScore() : 0;
        state = game.getState();
        int awayScore = state != null && ((state = game.getState()) != null ? state.getAwayScore() : null) != null && (state = game.getState()) != null ?
                state.getAwayScore() == null ? 0 : state.getAwayScore() : 0;
        state = game.getState();
        int currentInning = state != null && ((state = game.getState()) != null ? state.getInning() : null) != null && (state = game.getState()) != null ?
                state.getInning() == null ? 0 : state.getInning() : 0;
        state = game.getState();
        Integer inningHalf = state != null ? state.getInningHalf() : null;
        // An inning half of 1 is the bottom; anything else, or none, is the top
        InningHalf half = inningHalf == null || inningHalf.intValue() != 1 ? InningHalf.TOP : InningHalf.BOTTOM;
        Game.Account account = new Game.Account(null, null, status, homeScore, awayScore, currentInning,
                half, null, null, 0.0, 0);
        return account;
    }

    /**
     * Converts a repository Game into the Tournament.Game schedule entry that updateGame stores.
     * The category name becomes a one-item list, or an empty list when there is no category, and
     * the sport becomes its name or null. Home and away teams are looked up in the given
     * tournament by id and converted with toGameTeam, or left null when not found. The game state
     * is taken from the tournament, not from the Game.
     */
    private final Tournament.Game buildGame(Game game, Tournament tournament) {
        String id = game.getId();
        Game.Category category = game.getCategory();
        String categoryCode = category != null ? category.name() : null;
        List<String> categoryCodes = CollectionsKt.listOfNotNull(categoryCode);
        Sport sport = game.getSport();
        String gameSportCode = sport != null ? sport.name() : null;
        Tournament.Game gameEntry = new Tournament.Game(id, game.getLocation(), game.getUtcStartTime(), categoryCodes, gameSportCode,
                null, game.getMinutesBefore(), game.getNote(), true,
                null, game.getSaveDateString(), tournament.teamWithId(game.getHomeTeamId()) != null ?
                tournament.teamWithId(game.getHomeTeamId()).toGameTeam() : null,
                tournament.teamWithId(game.getAwayTeamId()) != null ? tournament.teamWithId(game.getAwayTeamId()).toGameTeam() : null,
                tournament.gameState(game.getId()));
        return gameEntry;
    }

    /**
     * Shared by updateGame and deleteGame, so both report a game from another tournament with the
     * same exception type and message.
     */
    private final IllegalArgumentException createNotInTournamentError() {
        return new IllegalArgumentException("Game doesn't belong to this tournament");
    }

    /**
     * Fetches the tournament through the fallback lookup and ignores what it emits; this method
     * never pushes into tournamentHolder itself. Errors go to TournamentErrorLogger, and the
     * subscription is registered so close() ends it.
     */
    public final void refreshTournament() {
        Observable tournamentObserver = this.repository.getTournamentWithFallback(this.tournamentId, true);
        NoOpTournamentConsumer consumer = NoOpTournamentConsumer.INSTANCE;
        TournamentErrorLogger errorLogger = TournamentErrorLogger.INSTANCE;
        Subscription subscription = tournamentObserver.subscribe(consumer,
                (Action1) (errorLogger != null ? new PackageFunctionActionAdapter(errorLogger) : errorLogger));
        Intrinsics.checkExpressionValueIsNotNull(subscription, "repository\n             \u2026.subscribe({}, Timber::e)");
        RxExtensionsKt.disposeWith(subscription, this.subscriptions);
    }

    /**
     * Evicts the tournament id from the repository, then unsubscribes everything in subscriptions,
     * including the watch set up by the constructor. A CompositeSubscription stays unsubscribed,
     * so any subscription added to it later is unsubscribed at once.
     */
    public final void close() {
        this.repository.evictTeam(this.tournamentId);
        this.subscriptions.unsubscribe();
    }

    /**
     * Scans the cached tournament's schedule in order and returns the first game whose id equals
     * gameId. Returns null when there is no tournament yet, no schedule or no match.
     * Intrinsics.areEqual treats two nulls as equal, so a null gameId matches the first game with
     * a null id.
     */
    public final Tournament.Game findGame(String gameId) {
        Tournament tourney = this.getTournament();
        if (tourney != null) {
            Iterable schedule = tourney.getSchedule();
            if (schedule != null) {
                for (Object entry : schedule) {
                    Tournament.Game game = (Tournament.Game) entry;
                    if (Intrinsics.areEqual(game.getId(), gameId)) {
                        return game;
                    }
                }
            }
        }
        return null;
    }

    public final Tournament getTournament() {
        // Returns null, without blocking, until the first tournament arrives.
        return this.tournamentHolder.hasValue() ? this.tournamentHolder.getValue() : null;
    }

    public final String getTournamentId() {
        return this.tournamentId;
    }

    private final BehaviorSubject<Tournament> getTournamentHolder() {
        return this.tournamentHolder;
    }

    private final TeamRepository repository;
    private final String tournamentId;
    /**
     * Holds the subscriptions from the constructor, refreshGame and refreshTournament so close()
     * can end them together.
     */
    private final CompositeSubscription subscriptions;
    /**
     * Caches the latest tournament and replays it to new subscribers. It is fed by the
     * constructor's binding and re-published by refreshGame.
     */
    private final BehaviorSubject<Tournament> tournamentHolder;
    private final Observable<Tournament> tournamentObservable;
}
