/*
 * Animates each play of a live game as a chain of Rx Completables that draw and move overlay
 * views: runner markers, a pitch image, a hit path image and call-out bubbles. FieldView supplies
 * the screen points of bases and fielders through the two listener callbacks, and nothing animates
 * until base locations have arrived. animatePlay first moves runner markers to match the state
 * before the play, then runs the animation for the event type, then moves markers to the state
 * after. Runner markers live in runnerViews, keyed by player id, and persist across updates.
 * Pitch, hit path and call-out views are added for one animation and removed when it ends.
 */
package com.gc.androidbats.gamestream.ui.live;

import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.gc.android.R;
import com.gc.androidbats.gamestream.pitch.GameEvent;
import com.gc.androidbats.gamestream.pitch.GameUpdate;
import com.gc.androidbats.gamestream.pitch.PlayCategory;
import com.gc.androidbats.gamestream.pitch.Player2;
import com.gc.androidbats.gamestream.ui.live.baserunner.BaseRunnerView;
import com.gc.androidbats.gamestream.ui.live.baserunner.CallOutView;
import com.gc.androidbats.gamestream.ui.live.image.LiveImageView;
import com.gc.androidbats.repository.models.basic.Player;
import com.gc.sabertooth.baseball.models.enums.Base;
import com.gc.sabertooth.baseball.models.enums.Position;
import com.gc.sabertooth.baseball.models.state.playbyplay.PlayType;

import app.util.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Completable;
import rx.android.schedulers.AndroidSchedulers;
import timber.log.Timber;

public class LiveFieldLayout extends RelativeLayout implements FieldView.BaseLocationListener, FieldView.PositionListener {

    /**
     * Selects softball drawables for the pitch and the hit paths; it starts false and only
     * enableSoftball sets it.
     */
    boolean softball;
    /**
     * Maps player id to marker view; entries survive between updates until removeStaleRunners
     * finds the id neither on a base nor batting.
     */
    Map<String, BaseRunnerView> runnerViews;
    /**
     * Null until FieldView's first base update has run on the UI thread; animatePlay does nothing
     * while it is null or empty.
     */
    Map<Base, Point> baseLocations;
    /**
     * The pitcher and catcher points drive the pitch path and the balk call-out.
     */
    Map<Position, Point> positions;

    public LiveFieldLayout(Context context) {
        super(context);

        initState();
    }

    public LiveFieldLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        initState();
    }

    /**
     * The call-out goes to the first base change's player with the event headline; with no base
     * changes there is no call-out runner or reason, and nothing is shown.
     */
    private Completable runnerMovesAnimation(GameEvent.BaseRunningEvent baseRunningEvent) {
        List<GameEvent.BaseChange> runners = baseRunningEvent.baseChanges();
        String callOutReason = baseRunningEvent.headline();
        String callOutRunner = null;

        if(runners.isEmpty()) {
            callOutReason = null;
        }
        else {
            callOutRunner = runners.get(0).playerId();
        }

        return animateRunners(runners, callOutRunner, callOutReason, true);
    }

    /**
     * Runners move without sliding and with no per-runner call-out or cleanup; the headline
     * appears over the pitcher only after every move ends.
     */
    private Completable balkAnimation(GameEvent.BalkEvent balkEvent) {
        List<GameEvent.BaseChange> runners = balkEvent.baseChanges();
        String callOutReason = balkEvent.headline();

        Completable movePlayers = animateRunners(runners, null, null, true, false);
        Completable showCall = showPitchCallOut(callOutReason);

        return movePlayers.andThen(showCall);
    }

    /**
     * The batter's id from the state before the play is the call-out runner, so the headline rides
     * on that marker if it moved.
     */
    private Completable fieldAnimation(GameEvent.PlayEvent playEvent, final String pitchCallOutRunnerId) {
        final String callOutReason = playEvent.headline();

        // Deferred so the hit path view is built and added only when this step is reached, after
        // the earlier runner sync, rather than when the chain is assembled.
        return Completable.defer(() -> {
            final Position m_position = playEvent.position();

            Completable batterAnimation = Completable.complete();
            Completable removeBatterView = Completable.complete();

            // Without a fielding position, or with category NONE, the play shows only the pitch
            // and the runner moves.
            if (m_position != null && playEvent.playCategory() != PlayCategory.NONE) {
                final LiveImageView hitView = createPlayView(playEvent.playType(), playEvent.position(), playEvent.playCategory());

                batterAnimation = batterAnimation(hitView);
                removeBatterView = RunnerAnimations.fadeOutView(hitView).andThen(removeViewAnimation(hitView));
            }

            // Order: pitch, hit path fade-in, runner moves with call-out, then the hit path fades
            // out and is removed.
            return pitchAnimation()
                    .andThen(batterAnimation)
                    .andThen(animateRunners(playEvent.baseChanges(), pitchCallOutRunnerId, callOutReason, false))
                    .andThen(removeBatterView);
        });
    }

    private LiveImageView createPlayView(PlayType pt, Position pos, PlayCategory position) {
        int drawResource = 0;

        // Home runs choose a drawable by position alone; other plays also use the play category.
        if (pt == PlayType.HOME_RUN) {
            drawResource = HitPathDrawables.getHomeRunDrawable(pos, softball);
        } else {
            drawResource = HitPathDrawables.getHitPathDrawable(position, pos, softball);
        }

        LiveImageView ground = new LiveImageView(getContext(), drawResource);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        // Puts the image's bottom edge on home plate; with a layout 900 pixels tall and home at y
        // 772, the margin is 128.
        params.bottomMargin = (int) (this.getHeight() - baseLocations.get(Base.HOME).y);

        ground.setLayoutParams(params);
        // Starts transparent so it appears only through the fade-in.
        ground.setAlpha(0f);

        addView(ground);

        return ground;
    }

    private Completable pitchAnimation() {
        // Deferred so the pitch view is created and the pitcher and catcher points are read at
        // subscription, when the newest positions are in place.
        return Completable.defer(() -> {
            final ImageView pitchView = getPitchAnimationView();

            Point pitcher = positions.get(Position.PITCHER);
            Point catcher = positions.get(Position.CATCHER);
            // The pitch duration equals the vertical pixel gap; with the pitcher at y 604 and the
            // catcher at y 730 it is 126. The catcher's offset is nearer the bottom, so the gap is
            // positive.
            int duration = catcher.y - pitcher.y;

            return ViewUtils.postAsCompletable(pitchView)
                    .andThen(RunnerAnimations.centerImageAt(pitcher, pitchView))
                    .andThen(RunnerAnimations.shrinkImage(pitchView))
                    .andThen(RunnerAnimations.animatePitch(pitchView, duration))
                    .andThen(RunnerAnimations.fadeOutView(pitchView))
                    .andThen(removeViewAnimation(pitchView));
        });
    }

    private Completable callOutAtHome(String callOutText) {
        // The call-out view is added, invisible, as soon as this method runs, and is removed only
        // when the returned chain reaches its end.
        CallOutView callOut = getCallOutView();
        callOut.setText(callOutText);

        Point homePoint = baseLocations.get(Base.HOME);

        return ViewUtils.postAsCompletable(callOut)
                .andThen(RunnerAnimations.centerCallOutAt(homePoint, callOut))
                .andThen(callOut.createHoldAnimation())
                .andThen(removeViewAnimation(callOut));
    }

    private Completable throwAnimation(GameEvent.PitchEvent pitchEvent) {
        return pitchAnimation().andThen(callOutAtHome(pitchEvent.template()));
    }

    private Completable playAnimation(GameUpdate gameUpdate) {
        // Deferred so the event is inspected and its views are created only after the pre-play
        // runner sync has finished.
        return Completable.defer(() -> {
            GameEvent event = gameUpdate.event();

            if (event instanceof GameEvent.PitchEvent) {
                return throwAnimation((GameEvent.PitchEvent) event);
            } else if (event instanceof GameEvent.PlayEvent) {
                return fieldAnimation((GameEvent.PlayEvent) event, gameUpdate.stateBefore().batter());
            } else if (event instanceof GameEvent.BaseRunningEvent) {
                return runnerMovesAnimation((GameEvent.BaseRunningEvent) event);
            }else if (event instanceof GameEvent.BalkEvent) {
                return balkAnimation((GameEvent.BalkEvent) event);
            }

            // Any other event type animates nothing.
            return Completable.complete();
        });
    }

    private Completable removeViewAnimation(View view) {
        // Wrapped so the removal happens in order after the preceding animation, not at once.
        return Completable.fromAction(() -> removeView(view));
    }

    private Completable showCallOut(BaseRunnerView runner, String callOutText) {
        CallOutView callOut = getCallOutView();
        callOut.setText(callOutText);

        return ViewUtils.postAsCompletable(callOut)
                .andThen(RunnerAnimations.positionCallOut(runner, callOut))
                .andThen(callOut.createHoldAnimation())
                .andThen(removeViewAnimation(callOut));
    }

    private Completable batterAnimation(LiveImageView image) {
        return ViewUtils.postAsCompletable(image)
                .andThen(RunnerAnimations.fadeInHitLocation(image));
    }

    private Completable showPitchCallOut(String callOutText) {
        CallOutView callOut = getCallOutView();
        callOut.setText(callOutText);

        Point pitcherPos = positions.get(Position.PITCHER);

        return ViewUtils.postAsCompletable(callOut)
                .andThen(RunnerAnimations.centerCallOutAt(pitcherPos, callOut))
                .andThen(callOut.createHoldAnimation())
                .andThen(removeViewAnimation(callOut));
    }

    private Completable runnerCallOut(String runnerId, String callOutText) {
        return Completable.defer(() -> {
            // Skips when either the id or the text is empty, or when no marker exists for the id.
            if (!TextUtils.isEmpty(runnerId) && !TextUtils.isEmpty(callOutText)) {
                BaseRunnerView runner = runnerViews.get(runnerId);

                if (runner != null) {
                    return showCallOut(runner, callOutText);
                }
            }

            return Completable.complete();
        }).subscribeOn(AndroidSchedulers.mainThread());
    }

    private void initState() {
        runnerViews = new HashMap<>();
        softball = false;
    }

    private CallOutView getCallOutView() {
        CallOutView callOut = new CallOutView(getContext());
        // Kept invisible until an animation positions and reveals it.
        callOut.setAlpha(0);
        addView(callOut);

        return callOut;
    }

    private ImageView getPitchAnimationView() {
        ImageView pitch = new ImageView(getContext());
        pitch.setImageDrawable(this.getResources().
                getDrawable(softball ? R.drawable.sb_pitch : R.drawable.pitch));
        pitch.setAlpha(0);
        addView(pitch);

        return pitch;
    }

    private Completable runnerHomeAnimation(String event, Player2 runner) {
        // The first argument is the batter's player id, and an empty id animates nothing;
        // otherwise the runner must be non-null, since its name is read.
        if (TextUtils.isEmpty(event)) {
            return Completable.complete();
        }

        // Player2.name() feeds the runner's label text.
        BaseRunnerView homeRunnerView = getOrCreateRunnerView(event, runner.name());

        return animateRunnerToBase(homeRunnerView, Base.HOME, runner);
    }

    private Completable animateRunnerChanges(Map<Base, String> onBases, Map<String, Player2> store, String runnerIdOnHome) {
        Completable result = Completable.defer(() -> {
            // Runs first so markers for players who left the bases are gone before the new moves
            // start.
            removeStaleRunners(onBases, runnerIdOnHome);

            List<Completable> animations = new ArrayList<>();
            for (Base b : onBases.keySet()) {
                String runnerId = onBases.get(b);
                // Each id on a base must be in store, because the player's name is read right
                // away.
                Player2 p = store.get(runnerId);
                BaseRunnerView r = getOrCreateRunnerView(runnerId, p.name());

                animations.add(animateRunnerToBase(r, b, store.get(runnerId)));
            }

            if (!TextUtils.isEmpty(runnerIdOnHome)) {
                animations.add(runnerHomeAnimation(runnerIdOnHome, store.get(runnerIdOnHome)));
            }

            // All base moves and the batter move run at the same time.
            return Completable.merge(animations);
        });

        // Subscribes on the main thread because views are added, removed and relabeled inside.
        return result.subscribeOn(AndroidSchedulers.mainThread());
    }


    private Completable animateRunnerToBase(BaseRunnerView runner, Base b, Player2 player) {
        if (runner == null) {
            return Completable.complete();
        }

        Completable postValue = ViewUtils.postAsCompletable(runner);

        //used later in move method
        runner.setBase(b);

        Completable res;
        if (b == Base.HOME) {
            // The last argument is true for any batting hand other than LEFT, including a null
            // hand.
            res = RunnerAnimations.moveToBatter(runner, baseLocations, player.batHand() != Player.Hand.LEFT);
        } else {
            res = RunnerAnimations.moveToBase(runner, baseLocations, b);
        }

        return postValue.andThen(res);
    }

    private void removeStaleRunners(Map<Base, String> currentBases, String runnerIdOnHome) {
        // Ids are collected first and removed in a second loop, because removing from runnerViews
        // while iterating its key set would throw ConcurrentModificationException.
        List<String> staleRunnerIds = new ArrayList<>();
        for (String oldRunnerId : runnerViews.keySet()) {
            boolean idInHome = runnerIdOnHome != null && oldRunnerId.equals(runnerIdOnHome);

            //not stale while still on a base or at home
            if (!currentBases.containsValue(oldRunnerId) && !idInHome) {
                staleRunnerIds.add(oldRunnerId);
            }
        }

        for (String removeId : staleRunnerIds) {
            BaseRunnerView old = runnerViews.get(removeId);
            runnerViews.remove(removeId);
            LiveFieldLayout.this.removeView(old);
        }
    }

    private BaseRunnerView getOrCreateRunnerView(String runnerId, String position) {
        // An empty id yields null, which animateRunnerToBase treats as nothing to animate.
        if (TextUtils.isEmpty(runnerId)) {
            return null;
        }

        if (runnerViews.containsKey(runnerId)) {
            BaseRunnerView r = runnerViews.get(runnerId);
            // A reused marker is relabeled with the current name.
            r.setText(position);
            return r;
        }

        BaseRunnerView runner = new BaseRunnerView(getContext());
        // New markers start invisible and tagged with the player id; the move animation places
        // them.
        runner.setVisibility(View.INVISIBLE);
        runner.setTag(runnerId);
        runner.setText(position);

        runnerViews.put(runnerId, runner);
        addView(runner);

        return runner;
    }

    public Completable animateRunners(List<GameEvent.BaseChange> movements, String callOutRunner, String callOutReason, boolean shouldSlide) {
        // Defaults to running the call-out and the fade or reset after each runner's move.
        return animateRunners(movements, callOutRunner, callOutReason, shouldSlide, true);
    }

    public Completable animateRunners(List<GameEvent.BaseChange> movements, String callOutRunner, String callOutReason, boolean shouldSlide, boolean showCallOutAfterMove) {
        List<Completable> animations = new ArrayList<>();

        // Each base change becomes its own animation, and merge runs them all concurrently.
        for (GameEvent.BaseChange baseChange : movements) {
            String runnerId = baseChange.playerId();
            BaseRunnerView runnerView = runnerViews.get(runnerId);
            // A change is logged and skipped when the runner has no marker, no current base or no
            // target base, so the other runners still animate.
            if (runnerView == null) {
                Timber.e("Trying to animate a runner that is not on screen");
                continue;
            }

            Base baseFrom = runnerView.getBase();
            Base baseTo = baseChange.base();

            if (baseFrom == null) {
                Timber.e("Trying to animate a runner that does not have its current position/base set");
                continue;
            }

            if (baseTo == null) {
                Timber.e("BaseTo was null");
                continue;
            }

            boolean isHomeInHome = false;
            // Only a home-to-home change that scored counts as home-in-home; home to home without
            // scoring does not.
            if (baseFrom == Base.HOME && baseTo == Base.HOME && baseChange.scored()) {
                isHomeInHome = true;
            }
            //animate
            Completable res = moveRunner(runnerView, baseFrom, baseTo, baseChange.active(), baseChange.scored(), shouldSlide, isHomeInHome);

            if (showCallOutAfterMove) {
                Completable callOut = Completable.complete();
                if (!TextUtils.isEmpty(callOutRunner) && runnerId.equals(callOutRunner)) {
                    callOut = runnerCallOut(callOutRunner, callOutReason);
                }

                Completable cleanup = Completable.complete();
                // Markers of runners who scored or are no longer active fade out; a still-active
                // call-out runner has its background reset instead.
                if (baseChange.scored() || !baseChange.active()) {
                    cleanup = RunnerAnimations.fadeOutView(runnerView);
                } else {
                    if (!TextUtils.isEmpty(callOutRunner) && runnerId.equals(callOutRunner)) {
                        cleanup = RunnerAnimations.resetBackground(runnerView);
                    }
                }

                // For each runner the steps run in sequence: move, then call-out, then cleanup.
                res = res.andThen(callOut)
                        .andThen(cleanup);
            }

            animations.add(res);
        }

        return Completable.merge(animations);
    }

    /**
     * staysOnBase receives baseChange.active(); the play result shows only when the runner scored
     * or is no longer active.
     */
    private Completable moveRunner(BaseRunnerView runner, Base from, Base to, boolean staysOnBase, boolean scored, boolean withSlide, boolean runnerHomeInHome) {
        Completable res =  RunnerAnimations.animateRunnerMove(
                runner, baseLocations, from, to, withSlide, runnerHomeInHome);

        if (scored || !staysOnBase) {
            res = res.andThen(RunnerAnimations.showPlayResult(runner, scored));
        }

        return res;
    }

    @Override
    public void onPositionsChanged(Map<Position, Point> positions) {
        // Stored as received; it is the map FieldView built for this update.
        this.positions = positions;
    }

    @Override
    public void onBaseLocationsChanged(Map<Base, Point> locations) {
        // Posted, so the new points take effect on the UI thread after any work already queued
        // there.
        post(() -> baseLocations = locations);
    }

    public Completable animatePlay(GameUpdate gameUpdate){
        // Without base points nothing can be placed, so the play is skipped and the returned
        // Completable finishes at once.
        if (baseLocations == null || baseLocations.isEmpty()) {
            return Completable.complete();
        }

        String beforeColor = gameUpdate.stateBefore().batter();
        String afterColor = gameUpdate.stateAfter().batter();


        // Three steps run in order; the before-state batter id is placed at home first, and the
        // after-state batter id at the end.
        return animateRunnerChanges(gameUpdate.stateBefore().getBaseRunners(), gameUpdate.game().getPlayers(), beforeColor)
                .andThen(playAnimation(gameUpdate))
                .andThen(animateRunnerChanges(gameUpdate.stateAfter().getBaseRunners(), gameUpdate.game().getPlayers(), afterColor));
    }

    public void enableSoftball() {
        // Only views created after this call, such as pitch and hit path images, use softball
        // drawables.
        softball = true;
    }
}
