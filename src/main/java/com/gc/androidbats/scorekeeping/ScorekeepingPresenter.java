/*
 * Decides how scoring starts for a chosen game and drives the view through each outcome.
 * onGameSelected sends TBD-opponent games to the edit or TBD screens. Otherwise loadAccounts
 * fetches the game's accounts, and resolveAccountsList picks an existing stream, asks for
 * confirmation, or creates a stream. scoreStreamGame then shows scoring, a new-version prompt or a
 * score-game screen. attachView should come first, because every view call is skipped while view
 * is null. Its event stream feeds back into these same steps. All subscriptions go into one
 * CompositeSubscription, which dispose clears.
 */
package com.gc.androidbats.scorekeeping;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gc.androidbats.application.GameChangerApp;
import com.gc.androidbats.repository.models.basic.Game;
import com.gc.androidbats.repository.models.basic.Stream;
import com.gc.androidbats.repository.models.basic.Team;
import com.gc.androidbats.scorekeeping.ui.mainactivity.ScorekeepingActivity.LaunchReason;
import com.gc.androidbats.teammanagement.ui.teamhome.schedule.streamselector.StreamSelectorActivity;

import f.d.a.d.e.error.ConnectivityException;
import app.game.sync.StreamSyncer;
import app.game.sync.TeamRepository;
import app.holder.GameWithTeams;
import app.util.RxExtensionsKt;
import app.util.BridgeFactory;

import kotlin.Unit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

import java.util.List;

public final class ScorekeepingPresenter implements ScorekeepingPresenterTag, ScorekeepingTag {

    private final TeamRepository repository;
    /**
     * Passed unchanged to every showScoring call. It defaults to false until setAutoScoring
     * changes it.
     */
    private boolean autoScoring;
    /**
     * Null before attachView and after dispose. Every view call checks it, so a result that
     * arrives while no view is attached is dropped.
     */
    private ScorekeepingView view;
    /**
     * Optional; when it is unset, the finished notification is simply skipped.
     */
    private ScorekeepingListener listener;
    /**
     * Holds every subscription made here, including repository loads and the view's event stream,
     * so that dispose can cancel them together.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    public ScorekeepingPresenter(TeamRepository repository) {
        this.repository = repository;
    }

    /**
     * Returns true only for requests this presenter owns, so the caller can pass other results on.
     * Request 10 counts only when the result code is also 10; for example, request 10 with result
     * 0 returns false.
     */
    public boolean onActivityResult(@NonNull Context context, int requestCode, int resultCode,
                                    Intent data) {
        boolean handled = true;
        if (requestCode == 12) {
            // For request 12, the stored scorekeeping session is cleared first, and then the
            // feedback client decides whether to prompt.
            ScorekeepingManager.Companion.clearSession(context);
            GameChangerApp.getInstance(context).getFeedbackClient().showIfNeeded(context);
        } else if (requestCode == 10
                && resultCode == 10) {
            // a stream was picked in the stream selector
            StreamSelectorActivity.StreamSelectorExtras result = StreamSelectorActivity.parseExtras(data);
            // Only a complete selection starts scoring. A null or incomplete result is still
            // reported as handled.
            if (result != null && result.isComplete()) {
                loadGameAndScore(result.returnedStreamId, result.gameId, result.teamId);
            }
        } else {
            handled = false;
        }
        return handled;
    }

    /**
     * Returns Unit.INSTANCE when it acted. It returns null when the chosen branch needed a view
     * and none was attached. The account-loading branch always returns Unit.
     */
    public final Unit onGameSelected(@NonNull GameWithTeams game) {
        Unit unit = null;
        // The group-TBD check runs before the plain TBD check, so a game matching both shows the
        // edit screen.
        if (hasGroupTbdOpponent(game)) {
            if (view != null) {
                view.showEditGame(game);
                unit = Unit.INSTANCE;
            }
        } else {
            if (isOpponentTbd(game)) {
                if (view != null) {
                    view.showTbdOpponent(game);
                    unit = Unit.INSTANCE;
                }
            } else {
                loadAccounts(game);
                unit = Unit.INSTANCE;
            }
        }
        return unit;
    }

    /**
     * Clearing keeps the CompositeSubscription usable, so a host that disposes on pause can attach
     * the presenter again on resume.
     */
    public final void dispose() {
        // The listener and autoScoring are left as they are, so both survive a detach and a later
        // attach.
        subscriptions.clear();
        view = null;
    }

    /**
     * Entry point after the stream selector: fetches the game, expands it to GameWithTeams for the
     * given team, then scores the picked stream as resumed scoring.
     */
    private void loadGameAndScore(final String streamId, final String gameId, final String teamId) {
        Observable<GameWithTeams> obs = repository.getGame(gameId)
                .flatMap(new Func1<Game,
                Observable<? extends GameWithTeams>>() {
            @Override
            public Observable<? extends GameWithTeams> call(Game game) {
                // getRepository() returns the same repository field. Because this is a flatMap,
                // each emitted game gets its own details lookup.
                return getRepository().buildGameDetails(game, teamId);
            }
        });
        Subscription sub = obs.subscribe(new Action1<GameWithTeams>() {
            @Override
            public void call(GameWithTeams scheduleGameData) {
                scoreStreamGame(scheduleGameData, streamId, LaunchReason.RESUMED_SCORING);
            }
        }, new ErrorHandlerAction(StreamErrorLogger.INSTANCE));
        // Registered in subscriptions so that dispose cancels it.
        RxExtensionsKt.disposeWith(sub, subscriptions);
    }

    private void scoreStreamGame(final @NonNull GameWithTeams scheduleGameData,
                                 final @Nullable String streamId, final @NonNull LaunchReason reason) {
        // A null stream id ends the flow quietly, with no view call and no listener call. This
        // happens when resolveAccountsList finds accounts but selectLatestAccount returns null.
        if (streamId == null) {
            return;//early
        }
        // observeOn places both callbacks on the main thread, where the view calls are made.
        Subscription sub = repository.getStream(streamId)
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(new Action1<Stream>() {
                   @Override
                   public void call(Stream stream) {
                       // Only Sabertooth streams up to v4 go on to scoring; other Sabertooth
                       // streams show the newer-version dialog.
                       if (!stream.isSabertoothStream()) {
                           // Non-Sabertooth streams never reach showScoring and never notify the
                           // listener; the view gets showScoreGame instead.
                           if (view != null) {
                               view.showScoreGame(scheduleGameData);
                           }
                       } else if (!BridgeFactory.isSabertoothUpToV4(stream)) {
                           if (view != null) {
                               view.showNewVersion(scheduleGameData);
                           }
                       } else {
                           if (view != null) {
                               String gameId =
                                       scheduleGameData.game.getId();
                               String myTeamId = scheduleGameData.myTeamId;
                               view.showScoring(gameId, myTeamId, streamId, reason, isAutoScoring());
                           }
                           // Reading the field into a local means the null check and the call use
                           // the same value. The listener is told even when no view is attached.
                           ScorekeepingListener listener = ScorekeepingPresenter.this.listener;
                           if (listener != null) {
                               listener.onScorekeepingFinished();
                           }
                       }
                   }
               }, new Action1<Throwable>() {
                   @Override
                   public void call(final Throwable e) {
                       // Only a connectivity failure offers a retry, which passes back the same
                       // game, stream id and reason. Any other error is just logged, and the view
                       // gets nothing.
                       if (e instanceof ConnectivityException) {
                           if (view != null) {
                               view.showRetryStream(scheduleGameData, streamId, reason);
                           }
                       } else {
                           Timber.e(e);
                       }
                   }
               });
        RxExtensionsKt.disposeWith(sub, subscriptions);
    }

    private boolean hasGroupTbdOpponent(GameWithTeams game) {
        return game.getOpponent().isGroupTBD();
    }

    private boolean isOpponentTbd(GameWithTeams game) {
        // A TBD opponent is reported only when the game also has no account. With an account
        // present, the game goes on to account loading.
        return (game.getOpponent().getStatus() == Team.Status.TBD) && (game.account == null);
    }

    private void openGameView(@NonNull GameWithTeams game) {
        if (view != null) {
            view.openScorekeeping(game);
        }
    }

    /**
     * More than one Sabertooth account leads to the confirm prompt. Exactly one Sabertooth account
     * supplies its stream, even when other accounts exist. With no Sabertooth account but some
     * accounts, the latest account's stream is used. An empty list leads to stream creation. Every
     * non-empty path scores as RESUMED_SCORING.
     */
    private void resolveAccountsList(@NonNull GameWithTeams game, List<Game.Account> accounts) {
        List<Game.Account> sabertooths = StreamSyncer.sabertoothAccounts(accounts);
        if (sabertooths.size() > 1) {
            if (view != null) {
                view.showScoringConfirm(game);
            }
        } else {
            String streamId = null;
            if (sabertooths.size() == 1) {//only one
                Game.Account account = sabertooths.get(0);
                streamId = account.streamId;
            } else if (!accounts.isEmpty()) {
                Game.Account account = StreamSyncer.selectLatestAccount(accounts);
                if (account != null) {
                    streamId = account.streamId;
                }
            } else {
                // The return keeps scoreStreamGame from also running; createStream reports
                // NEW_SCORING on its own.
                createStream(game);
                return;
            }
            scoreStreamGame(game, streamId, LaunchReason.RESUMED_SCORING);
        }
    }

    /**
     * Forwards a retry event's values unchanged, so scoreStreamGame's null check and stream-type
     * branching apply again.
     */
    private void scoreStreamFor(@NonNull GameWithTeams game, @NonNull String streamId,
                                @NonNull LaunchReason reason) {
        scoreStreamGame(game, streamId, reason);
    }

    /**
     * Creates a stream for the user's team and game, then goes straight to scoring as NEW_SCORING.
     * Unlike scoreStreamGame, it does not check the stream type.
     */
    private void createStream(final @NonNull GameWithTeams game) {
        Subscription sub = repository.createStreamForGame(
                game.getMyTeam(), game.game)
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(new Action1<Stream>() {
                   @Override
                   public void call(Stream stream) {
                       if (view != null) {
                           view.showScoring(game.game.getId(), game.myTeamId,
                                   stream.getId(), LaunchReason.NEW_SCORING, isAutoScoring());
                       }
                       ScorekeepingListener listener = ScorekeepingPresenter.this.listener;
                       if (listener != null) {
                           listener.onScorekeepingFinished();
                       }
                   }
               }, new ErrorHandlerAction(NewStreamErrorLogger.INSTANCE));
        RxExtensionsKt.disposeWith(sub, subscriptions);
    }

    /**
     * The account list is resolved on the main thread. Errors are only logged through
     * AccountsErrorLogger and leave the view unchanged.
     */
    private void loadAccounts(final @NonNull GameWithTeams game) {
        Subscription sub = repository.getGameAccounts(game.game.getId())
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(new Action1<List<Game.Account>>() {
                   @Override
                   public void call(List<Game.Account> accounts) {
                       resolveAccountsList(game, accounts);
                   }
               }, new ErrorHandlerAction(AccountsErrorLogger.INSTANCE));
        RxExtensionsKt.disposeWith(sub, subscriptions);
    }

    public void setListener(@NonNull ScorekeepingListener listener) {
        this.listener = listener;
    }

    /**
     * Each call adds one more event subscription to subscriptions. Call dispose before attaching
     * again, or every event is handled once per attach.
     */
    public void attachView(@NonNull ScorekeepingView view) {
        this.view = view;
        Subscription sub = view.getEvents()
               .subscribe(new Action1<ScorekeepingEvent>() {
                   @Override
                   public void call(ScorekeepingEvent scorekeepingEvent) {
                       // Dispatches on the event's type; an event of any type not listed here is
                       // ignored.
                       if (scorekeepingEvent instanceof ScorekeepingEvent.ScoreGameConfirmed) {
                           ScorekeepingEvent.ScoreGameConfirmed event =
                                   (ScorekeepingEvent.ScoreGameConfirmed) scorekeepingEvent;
                           loadAccounts(event.getGame());
                       } else if (scorekeepingEvent instanceof ScorekeepingEvent.ScoreNewVersionClicked) {
                           ScorekeepingEvent.ScoreNewVersionClicked event =
                                   (ScorekeepingEvent.ScoreNewVersionClicked) scorekeepingEvent;
                           createStream(event.getGame());
                       } else if (scorekeepingEvent instanceof ScorekeepingEvent.RetryScoreStreamClicked) {
                           ScorekeepingEvent.RetryScoreStreamClicked event =
                                   (ScorekeepingEvent.RetryScoreStreamClicked) scorekeepingEvent;
                           scoreStreamFor(event.getGame(), event.getStreamId(),
                                   event.getLaunchReason());
                       } else if (scorekeepingEvent instanceof ScorekeepingEvent.EditGameClicked) {
                           ScorekeepingEvent.EditGameClicked event =
                                   (ScorekeepingEvent.EditGameClicked) scorekeepingEvent;
                           openGameView(event.getGame());
                       }
                   }
               }, new ErrorHandlerAction(SubscribeErrorLogger.INSTANCE));
        RxExtensionsKt.disposeWith(sub, subscriptions);
    }

    /**
     * The value is read when showScoring is called, so a change made after a load has started
     * still takes effect.
     */
    public void setAutoScoring(boolean autoScoring) {
        this.autoScoring = autoScoring;
    }

    public TeamRepository getRepository() {
        return repository;
    }

    public boolean isAutoScoring() {
        return autoScoring;
    }
}
