/*
 * Shows base runners as draggable views over a set of base positions and drives their movement
 * with RxJava Completables. A caller first gives base coordinates through setBasePositions;
 * promptForAdvance then resets base occupancy and the waiting-scorer slots, places every runner
 * from a RunnerUpdateHandler, and, when a force out is possible, keeps animating runners as the
 * handler emits new runner lists. The shared touch listener lets the user drag a runner: once the
 * drag passes a small distance, the scrim and the reachable base boxes appear, and on release a
 * hit on a highlighted box goes to the presenter, while a short tap opens the pinch or courtesy
 * runner menu instead. Runners in a pending status wait for either a confirmation from their view
 * or the detach signal, then are removed or pulsed and the result goes to the handler. Dialogs,
 * hints and fielder choices go through the BaseRunningViewActionDelegate.
 */
package com.gc.androidbats.scorekeeping.ui.scoring.runners;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.util.Size;
import android.view.Gravity;
import android.view.MenuInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;

import com.gc.android.R;
import com.gc.androidbats.scorekeeping.base.exceptions.SessionException;
import com.gc.androidbats.scorekeeping.ui.mainactivity.ScorekeepingActivity;
import com.gc.androidbats.scorekeeping.ui.scoring.runners.BaseBoxView.HighlightType;
import com.gc.androidbats.scorekeeping.ui.scoring.runners.Runner.RunnerStatus;
import com.gc.androidbats.scorekeeping.ui.scoring.runners.batterout.RunnerUpdateHandler;
import com.gc.androidbats.scorekeeping.ui.scoring.fielders.FielderLocation;
import com.gc.sabertooth.baseball.models.enums.Base;
import com.gc.sabertooth.baseball.models.enums.Position;
import com.gc.sabertooth.baseball.models.state.RunnerOutActionContext;
import com.gc.sabertooth.baseball.models.state.RunnerSafeActionContext;

import app.util.LoggedException;
import app.util.PointUtils;
import app.util.SpannableUtils;
import app.util.animation.ViewAnimations;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import rx.Completable;
import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Holds base boxes and runner views as direct children, so child loops pick runners out with
 * instanceof RunnerView.
 */
public class RunnerContainerLayout extends RelativeLayout
        implements RunnerContractView {

    /**
     * Fires from onAnimationsComplete and resetState; each pending confirmation stream merges it,
     * so a waiting runner resolves with null instead of waiting for ever. Being a PublishSubject,
     * it only reaches streams already subscribed.
     */
    private PublishSubject<Object> viewDetachedSubject = PublishSubject.create();
    /**
     * Built in setBasePositions, one box per position key; boxes stay INVISIBLE except while a
     * drag is showing reachable bases.
     */
    private EnumMap<Base, BaseBoxView> baseBoxViews;
    /**
     * Scratch rect refilled with a runner's on-screen bounds on each hit test, so move events do
     * not allocate a new Rect.
     */
    private Rect visibleRect;
    /**
     * Marks bases holding a live runner; it feeds getCoveredBases, the hint wording and which list
     * updates get animated. Every Base key is set in initialize, so lookups find a value.
     */
    private EnumMap<Base, Boolean> baseOccupied;

    /**
     * Handler from the latest promptForAdvance; null until then, which resetState checks for.
     */
    private RunnerUpdateHandler runnersState;
    /**
     * Set once the current drag has moved past the near-start threshold; on ACTION_UP it picks
     * between dispatching a base hit and opening the runner menu.
     */
    private boolean hintShown;
    private EnumMap<Base, Point> basePositions;
    /**
     * Filled by addPathPoints with home plus two points to its left; an index here matches the
     * same index in waitingScorerTaken.
     */
    private List<Point> waitingScorerPositions;
    private List<Boolean> waitingScorerTaken;
    private int runnerSize;

    /**
     * Presenter that receives base hits, menu choices and resets; it is set from outside this
     * file, and several call sites check it for null.
     */
    RunnerPresenter listener;
    private BaseRunningViewActionDelegate actionDelegate;

    /**
     * One listener, made in initialize, is shared by every runner view that addRunnerView creates.
     */
    private View.OnTouchListener runnerTouchListener;
    /**
     * While false, onInterceptTouchEvent takes every touch, so no runner view gets one.
     */
    private boolean touchAllowed;
    /**
     * View position when the drag began, used to send the runner back if the drop does not hit a
     * base.
     */
    private float dragStartX;
    private float dragStartY;
    private RunnerView activeRunnerView;
    /**
     * Raw touch point minus view position at ACTION_DOWN, so the runner keeps the same grip under
     * the finger: view x 200 touched at raw x 260 gives 60, and a later raw x 300 places the view
     * at 240.
     */
    private float dragOffsetX;
    private float dragOffsetY;

    /**
     * Every constructor ends in initialize, so the maps, scratch rect and touch listener exist
     * before any other method runs.
     */
    public RunnerContainerLayout(Context context) {
        super(context);
        initialize();
    }

    public RunnerContainerLayout(Context context,
                                 AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public RunnerContainerLayout(Context context,
                                 AttributeSet attrs,
                                 int defStyle) {
        super(context, attrs, defStyle);
        initialize();
    }

    public RunnerContainerLayout(Context context,
                                 AttributeSet attrs,
                                 int defStyleAttr,
                                 int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize();
    }

    @Override
    public void onAnimationsComplete() {
        // Any confirmation stream still waiting takes this signal as a null result and completes.
        viewDetachedSubject.onNext(null);
    }

    @Override
    public Completable moveRunner(Runner runner) {
        return animateRunnerToBase(runner);
    }

    @Override
    public Completable promptForAdvance(final RunnerUpdateHandler stateHandler,
                                        boolean useViewCoordinatesForPlacement) {
        // Occupancy is cleared first so placeAllRunners marks only the bases of runners that are
        // neither OUT nor SCORED.
        resetBaseOccupancy();
        // Stored before placement because pending confirmations call runnersState.onRunnerUpdate
        // and setHintVisibility reads it.
        runnersState = stateHandler;
        resetWaitingScorerSlots();
        // The flag chooses where each runner's path starts: true uses runner.getBase(), false uses
        // getCurrentBase().
        Completable initialSet = placeAllRunners(stateHandler,
                useViewCoordinatesForPlacement);
        setHintVisibility(stateHandler.isForceOutPossible());
        // The scrim turns off interaction with the rest of the activity until the handler's event
        // stream ends or fails.
        setScrimActive(stateHandler.isForceOutPossible());
        if (stateHandler.isForceOutPossible()) {
            // Any emitted event hides the hint; completion or error lifts the scrim. A
            // SessionException, direct or as the cause, is only logged at debug level as a
            // cancellation; other errors are logged and reported.
            stateHandler.eventUpdates()
                    .subscribe(
                            variant -> setHintVisibility(false),
                            error -> {
                                setScrimActive(false);
                                if (error instanceof SessionException
                                        || error.getCause() instanceof SessionException) {
                                    timber.log.Timber.d("Handler canceled");
                                } else {
                                    timber.log.Timber.i(error);
                                    LoggedException.report(error.getLocalizedMessage());
                                }
                            },
                            () -> setScrimActive(false));
            // Runs only after the first placement completes. Errors are logged and turned into an
            // empty list, so the returned Completable completes rather than failing.
            return initialSet.andThen(stateHandler.runnerListUpdates()
                    .doOnNext(variants -> {
                        // Each new list gets fresh waiting slots and a recomputed occupancy before
                        // any runner is animated, so slot claims and base checks reflect the new
                        // list.
                        resetWaitingScorerSlots();
                        updateOccupiedBases();
                        setHintVisibility(true);
                    })
                    .doOnError(timber.log.Timber::e)
                    .onErrorReturn(error -> new ArrayList<>())
                    .filter(variants -> variants != null)
                    .defaultIfEmpty(new ArrayList<>())
                    .flatMap(variants -> {
                        // Only runners whose base updateOccupiedBases marked are animated; for
                        // example, a runner whose status is SAFE on a base is moved there, while
                        // one that is OUT and alone on its base is not.
                        Completable update = Completable.complete();
                        for (Runner runner : variants) {
                            if (baseOccupied.get(runner.getBase())) {
                                update = Completable.merge(update,
                                        animateRunnerToBase(runner));
                            }
                        }
                        return update.toObservable();
                    }).toCompletable());
        }
        return initialSet;
    }

    /**
     * The play and fielder selectors hand the choice to the delegate, so
     * setBaseRunningViewActionDelegate must be called before any of them.
     */
    @Override
    public Observable<PlayPair> selectOutPlay(RunnerOutActionContext runner) {
        return actionDelegate.getRunnerOutResults(runner);
    }

    @Override
    public Observable<PlayPair> selectSafePlay(RunnerSafeActionContext runner) {
        return actionDelegate.getRunnerSafeResults(runner);
    }

    @Override
    public Observable<Position> selectFielders(List<Position> initialPositions,
                                               List<String> initialFielders) {
        return actionDelegate.selectPositions(initialPositions,
                initialFielders);
    }

    @Override
    public Observable<FielderLocation> getFieldersForOut() {
        return actionDelegate.getCourtesyFielderSelections();
    }

    public void onBaseSelected(Base base) {
        if (listener != null) {
            listener.showBatterBase(base);
        }
    }

    @Override
    public void showBatterAt(String selected, Base base) {
        actionDelegate.showMessageAtBase(selected, base);
    }

    @Override
    public void reportRunnerOut(String title, String message) {
        actionDelegate.showMessageWithTitle(title, message);
    }

    /**
     * Each position is passed with the icon and view sizes to PointUtils.centerPoint, and the
     * result becomes the box's left and top margins. The home position also seeds the
     * waiting-scorer slots, so HOME must be among the keys before any runner awaits scoring.
     */
    public void setBasePositions(EnumMap<Base, Point> positions,
                                 int baseIconSize,
                                 int viewSize) {
        basePositions = positions;
        baseBoxViews.clear();
        for (Base base : positions.keySet()) {
            Point basePoint = PointUtils.centerPoint(positions.get(base),
                    baseIconSize, viewSize);

            BaseBoxView boxView = new BaseBoxView(getContext());
            boxView.setBase(base);
            LayoutParams params = new LayoutParams(baseIconSize, baseIconSize);
            params.leftMargin = basePoint.x;
            params.topMargin = basePoint.y;
            boxView.setLayoutParams(params);
            boxView.setEnabled(true);
            baseBoxViews.put(base, boxView);
            addView(boxView);
        }
        // Boxes start hidden; the touch listener shows only the reachable ones during a drag.
        setBaseBoxesVisible(Arrays.asList(Base.values()), false);
        addPathPoints(basePositions.get(Base.HOME), runnerSize);
    }

    /**
     * Finds the view through the runner id tag; a runner with no view yields a Completable that
     * finishes at once. Unlike moveRunnerToBase, it moves in one straight animation, then applies
     * the status and clears the off-base flag.
     */
    public Completable animateRunnerToBase(Runner runner) {
        RunnerView runnerView = findViewWithTag(runner.id);
        if (runnerView != null) {
            runnerView.setPlayer(runner);
        } else {
            return Completable.complete();
        }
        Size viewSize = new Size(runnerSize, runnerSize);
        Point endPoint = basePositions.get(runner.getBase());
        // A runner awaiting the score at home claims the next free waiting slot instead of the
        // home point, so runners queue beside the plate.
        if (runner.isAwaitingScoreAtHome()) {
            endPoint = getNextAvailableWaitingScorerPosition();
        }
        Animator animation = ViewAnimations
                .centerOnAnimator(runnerView, endPoint, viewSize,
                        getResources().getInteger(R.integer.base_runner_movement_animation_duration_ms));
        List<Animator> animations = new ArrayList<>();
        animations.add(animation);
        return playRunnerAnimations(runnerView, animations, runner.getStatus())
                .andThen(Completable
                        .fromAction(() -> runnerView
                                .setOffBase(false)));
    }

    /**
     * Cancels handler updates and clears the presenter's pending state, then fires the detach
     * signal so pending confirmations resolve with null.
     */
    public void resetState() {
        if (runnersState != null) {
            runnersState.cancelRunnerUpdates();
        }

        if (listener != null) {
            listener.resetPending();
        }

        onAnimationsComplete();
    }

    @Override
    public void reportRunnerSafe(String title, String message) {
        actionDelegate.showSecondaryMessage(title, message);
    }

    @Override
    public Observable<FielderLocation> getFieldersForSafe() {
        return actionDelegate
                .getPinchFielderSelections();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return !touchAllowed;
    }

    @Override
    public Completable endInningAnimation() {
        Completable animation = Completable.complete();
        for (int i = 0; i < getChildCount(); i++) {
            View foundView = getChildAt(i);
            if (foundView instanceof RunnerView) {
                animation = Completable.merge(animation,
                        animateAndRemove(foundView));
            }
        }
        return animation;
    }

    /**
     * Also updates each runner view's alpha through setRunnerAlpha.
     */
    public void setAllowTouch(boolean allowTouch) {
        touchAllowed = allowTouch;
        setRunnerViewsDraggable(allowTouch);
    }

    public void setBaseRunningViewActionDelegate(
            BaseRunningViewActionDelegate providers) {
        actionDelegate = providers;
    }

    private BaseBoxView findHoveredBaseBox(RunnerView view) {
        // Each visible box updates its highlight, given the flag left by the boxes before it; the
        // first box after which the flag is true is returned. EnumMap iterates bases in
        // declaration order.
        view.getGlobalVisibleRect(visibleRect);
        BaseBoxView highlighted = null;
        boolean highlightFound = false;
        for (BaseBoxView boxView : baseBoxViews.values()) {
            if (boxView.getVisibility() != View.VISIBLE) {
                continue;
            }
            highlightFound =
                    boxView.updateHighlight(visibleRect, highlightFound);
            if (highlighted == null && highlightFound) {
                highlighted = boxView;
            }
        }

        return highlighted;
    }

    /**
     * The listener is added and the animator started only on subscription, so nothing moves until
     * the Completable is subscribed; each subscription adds another listener and starts the same
     * animator again.
     */
    private Completable toCompletable2(final Animator animator) {
        return Completable.create((Completable.OnSubscribe) subscriber -> {
            animator.addListener(new CompletionListener(RunnerContainerLayout.this, subscriber));
            animator.start();
        });
    }

    private Completable updateRunner(RunnerView runnerView,
            Runner runner) {
        runnerView.setPlayer(runner);
        if(runnerView.isOffBase()) {
            return animateRunnerToBase(runner);
        } else {
            return moveRunnerToBase(runnerView, runner.getCurrentBase(), runner);
        }
    }

    private Completable moveRunnerToBase(RunnerView view, Base base, Runner runner) {
        List<Animator> animations = new ArrayList<>();

        // Path runs from the given start base to runner.getBase(); the flagged and scored-at-home
        // states shape it inside RunnerPaths.
        List<Point>
                path =
                RunnerPaths.computeBasePath(base, runner.getBase(), basePositions, runner.isFlagged(),
                        runner.isScoredAtHome());
        // The final path point is swapped for a waiting slot, so a runner awaiting the score stops
        // beside home rather than on it.
        if (runner.isAwaitingScoreAtHome()) {
            path.remove(path.size() - 1);
            path.add(getNextAvailableWaitingScorerPosition());
        }
        animations.addAll(RunnerPaths.createRunnerAnimations(view, path,
                new Size(runnerSize, runnerSize), getResources().getInteger(R.integer.base_runner_movement_animation_duration_ms)));

        // With one animator or none, the runner is treated as not moving and only its status is
        // applied, without the RUNNING phase.
        if (animations.size() <= 1) {
            return setRunnerStatus(view, runner.getStatus());
        }
        return playRunnerAnimations(view, animations, runner.getStatus());
    }

    private Completable playRunnerAnimations(final RunnerView runnerView,
                                             List<Animator> animations, RunnerStatus defaultStatus) {
        AnimatorSet set = new AnimatorSet();
        set.playSequentially(animations);
        return setRunnerStatus(runnerView, RunnerStatus.RUNNING)
                .andThen(toCompletable2(set)
                        .andThen(setRunnerStatus(runnerView, defaultStatus)));
    }

    private Completable addRunnerView(Base base,
                                      Runner runner) {
        Point basePoint = PointUtils.centerPoint(basePositions.get(base), runnerSize, runnerSize);
        RunnerView runnerView = new RunnerView(getContext());
        runnerView.setTag(runner.id);
        runnerView.setMinimumHeight(runnerSize);
        runnerView.setMinimumWidth(runnerSize);
        LayoutParams runnerViewParams = new LayoutParams(runnerSize, runnerSize);
        runnerViewParams.leftMargin = basePoint.x;
        runnerViewParams.topMargin = basePoint.y;
        runnerView.setLayoutParams(runnerViewParams);
        runnerView.setOnTouchListener(runnerTouchListener);
        runnerView.setTag(runner.id);
        runnerView.setPlayer(runner);
        addView(runnerView);
        // post defers completion until the main thread's queue reaches it, so the move animation
        // starts only after the new view has been added.
        Completable addView = Completable.fromEmitter(subscriber -> post(subscriber::onCompleted));
        return addView.andThen(moveRunnerToBase(runnerView, base, runner));
    }

    private Completable placeRunner(Base base,
                                    Runner runner, boolean flagRunner) {
        View runnerView = findViewWithTag(runner.id);
        if (runnerView == null) {
            return addRunnerView(base, runner);
        }

        // When a tag out is not possible and the target is below the current base, the runner is
        // flagged: current base 3 and target 2 give 2 < 3, so it is flagged, and the flag goes
        // into path computation.
        if (!flagRunner && runner.getBase().toInt() < runner
                .getCurrentBase().toInt()) {
            runner.setFlagged(true);
        }
        return updateRunner((RunnerView) runnerView, runner);
    }

    /**
     * Three slots in a row to the left of the start point, spaced 1.1 diameters: diameter 100 at
     * home (500, 800) gives offset 110 and slots (500, 800), (390, 800), (280, 800). Each call
     * appends three more points.
     */
    private void addPathPoints(Point startingPoint, int diameter) {
        waitingScorerPositions.add(startingPoint);
        int offset = (int) (diameter * 1.1);
        Point nextPoint = new Point(startingPoint.x - offset, startingPoint.y);
        waitingScorerPositions.add(nextPoint);
        nextPoint = new Point(nextPoint.x - offset, startingPoint.y);
        waitingScorerPositions.add(nextPoint);
    }

    private void showHint(Spannable description, boolean mandatory) {
        actionDelegate.showHint(description, mandatory);
    }

    private void recordDragStart(View draggedView, float dragStartRawX,
                                 float dragStartRawY) {
        dragStartX = draggedView.getX();
        dragStartY = draggedView.getY();
        dragOffsetX = dragStartRawX - dragStartX;
        dragOffsetY = dragStartRawY - dragStartY;
    }

    /**
     * A duration of 0 moves the view at once, which ACTION_MOVE uses to track the finger.
     */
    private void animateViewTo(View view, float x, float y, boolean animate) {
        view.animate().x(x).y(y)
                .setDuration(animate ?
                        getResources().getInteger(R.integer.base_runner_movement_animation_duration_ms) : 0)
                .start();
    }

    /**
     * No hovered box, or a box whose highlight is neither SAFE nor OUT, clears the hint. Otherwise
     * the base name is put into the shared format string, and the "$" marker and matching icon go
     * to SpannableUtils.applySpanToAll; the hint shown is not mandatory.
     */
    private void updateHighlightHint(BaseBoxView runnerHovered) {
        if (runnerHovered == null) {
            hideHint();
            return;
        }
        String hint;
        ImageSpan imageSpan;
        BaseBoxView.HighlightType
                type = runnerHovered.getHighlightedLabelType();
        switch (type) {
            case SAFE:
                imageSpan = new ImageSpan(getContext(), R.drawable.safe);
                hint = String.format(
                        getResources().getString(R.string.scrim_at_base),
                        runnerHovered.getBase()
                                .toString());
                break;
            case OUT:
                imageSpan = new ImageSpan(getContext(), R.drawable.out);
                hint = String.format(
                        getResources().getString(R.string.scrim_at_base),
                        runnerHovered.getBase()
                                .toString());
                break;
            default:
                hideHint();
                return;
        }

        showHint(SpannableUtils
                .applySpanToAll(hint, "$", imageSpan), false);
    }

    /**
     * INVISIBLE keeps each box's place in the layout; bases without a box are skipped.
     */
    private void setBaseBoxesVisible(final List<Base> enabledBases,
                                     boolean visible) {
        for (Base base : enabledBases) {
            RelativeLayout boxView = baseBoxViews.get(base);
            if (boxView != null) {
                boxView.setVisibility(visible ? VISIBLE : INVISIBLE);
            }
        }
    }

    private void setRunnerViewsDraggable(boolean draggable) {
        for (int i = 0; i < getChildCount(); i++) {
            View runnerView = getChildAt(i);
            if (runnerView instanceof RunnerView) {
                ((RunnerView) runnerView).setRunnerAlpha(draggable);
            }
        }
    }

    /**
     * Compares squared distance to 1000, about 31.6 pixels: a move of (20, 20) gives 800 and still
     * counts as near, while (30, 20) gives 1300 and starts the base display.
     */
    private boolean isNearDragStart(View draggedView) {
        float xDiff = draggedView.getX() - dragStartX;
        float yDiff = draggedView.getY() - dragStartY;

        return (Math.pow(xDiff, 2) + Math
                .pow(yDiff, 2)) < 1000;
    }

    /**
     * The view is removed only at the end of the animation; a cancel leaves it attached.
     */
    private Completable animateAndRemove(final View view) {
        Animator animation = ViewAnimations.spinFadeAnimator(view, getResources().getInteger(R.integer.base_runner_movement_animation_duration_ms));
        animation.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                removeView(view);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        return toCompletable2(animation);
    }

    /**
     * The view mode is set before any extra step. OUT removes the view, SCORED pulses and removes
     * it, and both pending statuses wait for a confirmation; any other status only changes the
     * view mode.
     */
    private Completable setRunnerStatus(final RunnerView runnerView, final RunnerStatus status) {
        Runner runner = runnerView.getRunner();
        Completable updateView = Completable.fromAction(() -> runnerView.setViewMode(status));
        Completable additionalAction = Completable.complete();

        switch (status) {
            case OUT:
                additionalAction = animateAndRemove(runnerView);
                break;
            case SCORED:
                additionalAction = animateScoredRunner(runner);
                break;
            case PENDING_WITH_BACK:
            case PENDING:
                additionalAction = getConfirmationStream(runnerView)
                        .flatMap(result -> {
                            // A null result comes from the detach signal, so the stream ends
                            // without telling the handler.
                            if (result == null) {
                                return Observable.just(null);
                            }

                            Completable action;
                            // An OUT confirmation, or a SAFE one at HOME, takes the runner off the
                            // field and frees the base it was at; any other result leaves the view
                            // where it is.
                            if (result.outcome == RunnerView.ConfirmationOutcome.OUT) {
                                action = animateAndRemove(runnerView);
                                baseOccupied.put(runnerView.getRunner().getBase(), false);
                            } else if (result.runner.getBase() == Base.HOME && result.outcome == RunnerView.ConfirmationOutcome.SAFE) {
                                action = animateScoredRunner(runner);
                                baseOccupied.put(runnerView.getRunner().getBase(), false);
                            } else {
                                action = Completable.complete();
                            }
                            // The hint is reshown before the handler gets the result, which may
                            // change allRunnersResolved for the next hint check.
                            setHintVisibility(true);
                            return action
                                    .andThen(Completable
                                            .fromAction(() -> runnersState
                                                    .onRunnerUpdate(result)))
                                    .toObservable();
                        }).toCompletable();
                break;
        }

        return updateView.andThen(additionalAction);
    }

    private Completable placeAllRunners(final RunnerUpdateHandler stateHandler,
                                        boolean flagRunner) {
        // Completable.merge subscribes to every placement at once, so runners move together rather
        // than one after another.
        Map<String, Runner> runners =
                stateHandler.getRunners();
        Completable initialSet = Completable.complete();
        for (Runner runner : runners.values()) {
            // OUT and SCORED runners are still placed, so their view can animate out, but they do
            // not mark their base as occupied.
            if (runner.getStatus() != RunnerStatus.OUT && runner
                    .getStatus() != RunnerStatus.SCORED) {
                baseOccupied.put(runner.getBase(), true);
            }
            // Each placement is chained with Completable.merge into one combined completable.
            initialSet = Completable.merge(initialSet,
                    placeRunner((flagRunner
                            ? runner.getBase()
                            : runner.getCurrentBase()), runner,
                            stateHandler.isTagOutPossible()));
        }
        return initialSet;
    }

    /**
     * Context must be a ScorekeepingActivity, or the cast throws.
     */
    private void setScrimActive(boolean scrimActive) {
        ((ScorekeepingActivity)getContext()).setInteractionEnabled(!scrimActive);
        setScrimVisibility(scrimActive);
    }

    /**
     * Only the bases from getCoveredBases are tested, in that list's order, and the first with a
     * highlight other than NONE goes to the presenter with its safe flag. Returns true only when
     * the presenter received the hit; false makes the caller send the runner back.
     */
    private boolean dispatchBaseHit(RunnerView droppedView) {
        droppedView.getGlobalVisibleRect(visibleRect);
        List<Base> completedBases = getCoveredBases(droppedView.getRunner());
        for (Base base : completedBases) {
            HighlightType highlightType =
                    baseBoxViews.get(base)
                            .computeHighlight(visibleRect);
            if (highlightType != HighlightType.NONE) {
                boolean safe = highlightType == HighlightType.SAFE;
                if (listener != null) {
                    listener.handleBaseHit(droppedView.getRunner(), base, safe);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The view is found by runner id at call time; without one there is nothing to pulse.
     */
    private Completable animateScoredRunner(final Runner runner) {
        final View view = findViewWithTag(runner.id);
        if (view == null) {
            return Completable.complete();
        }

        Animator animation = ViewAnimations.pulseAnimator(view, getResources().getInteger(R.integer.base_runner_movement_animation_duration_ms));
        animation.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                removeView(view);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }
        });
        return toCompletable2(animation);
    }

    /**
     * Setting every key keeps later get calls from finding no value for any base.
     */
    private void resetBaseOccupancy() {
        for (Base value : Base.values()) {
            baseOccupied.put(value, false);
        }
    }

    /**
     * Every other runner view gets setRunnerAlpha(false), marking the dragged one apart; ACTION_UP
     * and ACTION_CANCEL restore all of them.
     */
    private void deselectOtherRunners(RunnerView selectedView) {
        for (int i = 0; i < getChildCount(); i++) {
            View runnerView = getChildAt(i);
            if (runnerView instanceof RunnerView) {
                if (!((RunnerView) runnerView).getRunner().id
                        .equals(selectedView.getRunner().id)) {
                    ((RunnerView) runnerView).setRunnerAlpha(false);
                }
            }
        }
    }

    // Bases reachable from the runner's base without passing an occupied one; home is always included
    private List<Base> getCoveredBases(Runner runner) {
        // Walks forward, stopping at the first occupied base other than index 4, then backward
        // towards 1. Runner on 2 with 3 free and 1 free gives [2, 3, 4, 1]; runner on 1 with 2
        // occupied gives only [1].
        List<Base> highlightedBases = new ArrayList<>();
        highlightedBases.add(runner.getBase());
        int startingPoint = runner.getBase().toInt();
        while (++startingPoint < 5) {
            Base nextBase = Base.get(startingPoint);
            if (!baseOccupied.get(nextBase) || startingPoint == 4) {
                highlightedBases.add(nextBase);
                continue;
            }
            break;
        }
        for (startingPoint = runner.getBase().toInt() - 1; startingPoint > 0; startingPoint--) {
            Base nextBase = Base.get(startingPoint);
            if (!baseOccupied.get(nextBase)) {
                highlightedBases.add(nextBase);
                continue;
            }
            break;
        }
        return highlightedBases;
    }

    private Observable<RunnerView.ConfirmationResult> getConfirmationStream(RunnerView runnerView) {
        // Whichever comes first wins, the view's confirmation or the detach signal mapped to null;
        // first() takes that one value and unsubscribes from both.
        return Observable.merge(runnerView
                        .getConfirmationResult(),
                viewDetachedSubject.map(detached -> null)).first();
    }

    private void hideHint() {
        actionDelegate.clearHint();
    }

    /**
     * Touch listener and runner size are set before any runner view exists, since addRunnerView
     * uses both.
     */
    private void initialize() {
        runnerTouchListener = getRunnerOnTouchListener();
        touchAllowed = true;
        runnerSize = getResources().getDimensionPixelOffset(R.dimen.base_runner_height);
        baseBoxViews = new EnumMap<>(Base.class);
        visibleRect = new Rect();
        baseOccupied = new EnumMap<>(Base.class);
        waitingScorerPositions = new ArrayList<>();
        resetBaseOccupancy();
    }

    private void resetWaitingScorerSlots() {
        // Three flags match the three slots from addPathPoints; the fixed-size list still allows
        // set, which getNextAvailableWaitingScorerPosition uses.
        waitingScorerTaken = Arrays.asList(false, false, false);
    }

    private void showRunnerMenu(RunnerView selectedRunner) {
        // Disabled runners get no menu.
        if (selectedRunner.isDisabled()) {
            return;
        }
        PopupMenu popup = new PopupMenu(getContext(), selectedRunner, Gravity.END | Gravity.BOTTOM);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.menu_pinch_runner, popup.getMenu());
        // Each choice goes to the presenter with the tapped runner; any other item is only
        // consumed.
        popup.setOnMenuItemClickListener((item) -> {
            switch (item.getItemId()) {
                case R.id.menu_item_courtesy_runner:
                    listener.requestCourtesyRunner(selectedRunner.getRunner());
                    break;
                case R.id.menu_item_pinch_runner:
                    listener.requestPinchRunner(selectedRunner.getRunner());
                    break;
            }
            return true;
        });
        popup.show();
        // The popup is handed to the runner view after it is shown.
        selectedRunner.setRunnerMenu(popup);
    }

    /**
     * Rebuilds occupancy from the handler's current runners: SAFE, DISABLED and both pending
     * statuses mark their base, while any other status, such as RUNNING, OUT or SCORED, leaves it
     * free.
     */
    private void updateOccupiedBases() {
        resetBaseOccupancy();
        for (Runner runner : runnersState.getRunners().values()) {
            if (runner.getStatus() != RunnerStatus.SAFE && runner.getStatus() != RunnerStatus.DISABLED
                    && runner.getStatus() != RunnerStatus.PENDING && runner.getStatus() != RunnerStatus.PENDING_WITH_BACK) {
                continue;
            }
            baseOccupied.put(runner.getBase(), true);
        }
    }

    // Falls back to home plate when all waiting positions are taken
    private Point getNextAvailableWaitingScorerPosition() {
        // Claims the first free slot, so two runners awaiting the score take slots 0 and 1; claims
        // last until resetWaitingScorerSlots.
        for (int i = 0; i < waitingScorerTaken.size(); i++) {
            if(!waitingScorerTaken.get(i)) {
                waitingScorerTaken.set(i, true);
                return waitingScorerPositions.get(i);
            }
        }
        return basePositions.get(Base.HOME);
    }

    private View.OnTouchListener getRunnerOnTouchListener() {
        return (touchedView, event) -> {
            RunnerView touchedRunner =
                    (RunnerView) touchedView;
            // Only the runner that received ACTION_DOWN handles events until ACTION_UP or
            // ACTION_CANCEL clears activeRunnerView. Other runners ignore touches during a drag.
            if (activeRunnerView != null && !touchedRunner.equals(activeRunnerView)) {
                return false;
            }
            // Touches on a disabled runner are consumed without any drag, so they do not fall
            // through.
            if (touchedRunner.isDisabled()) {
                return true;
            }
            // Stops parent views from taking the gesture as a scroll while a runner is being
            // handled.
            getParent().requestDisallowInterceptTouchEvent(true);

            float rawX = event.getRawX();
            float rawY = event.getRawY();

            // Masking drops the pointer-index bits, so the switch sees only the base action.
            int action = event.getAction() & MotionEvent.ACTION_MASK;
            switch (action) {
                // A new gesture records its grip, resets hintShown so the base display waits for
                // the threshold, and dims the other runners.
                case MotionEvent.ACTION_DOWN:
                    activeRunnerView = touchedRunner;
                    recordDragStart(touchedRunner, rawX, rawY);
                    hintShown = false;
                    deselectOtherRunners(activeRunnerView);
                    break;
                // The runner follows the finger with no animation. The first move past the
                // threshold shows the scrim and the reachable boxes; each later move updates the
                // highlight and hint.
                case MotionEvent.ACTION_MOVE:
                    animateViewTo(touchedRunner, rawX - dragOffsetX,
                            rawY - dragOffsetY, false);
                    if (hintShown) {
                        BaseBoxView runnerHovered =
                                findHoveredBaseBox(
                                        touchedRunner);
                        updateHighlightHint(runnerHovered);
                    } else if (!isNearDragStart(touchedView)) {
                        setScrimVisibility(true);
                        setBaseBoxesVisible(
                                getCoveredBases(
                                        touchedRunner
                                                .getRunner()),
                                true);
                        hintShown = true;
                    }
                    break;
                // A canceled gesture marks the runner off its base so its next update goes
                // straight to the base, animates it back, and clears all drag visuals.
                case MotionEvent.ACTION_CANCEL:
                    setRunnerViewsDraggable(true);
                    touchedRunner.setOffBase(true);
                    animateViewTo(touchedRunner, dragStartX,
                            dragStartY, true);
                    setBaseBoxesVisible(Arrays.asList(Base.values()),
                            false);
                    hideHint();
                    setScrimVisibility(false);
                    activeRunnerView = null;
                    break;
                // Drag visuals are cleared before the drop is judged, so they vanish whether or
                // not a base was hit.
                case MotionEvent.ACTION_UP:
                    setBaseBoxesVisible(Arrays.asList(Base.values()),
                            false);
                    setScrimVisibility(false);
                    setRunnerViewsDraggable(true);
                    hideHint();
                    // A drag past the threshold is treated as a drop: when no hit reaches the
                    // presenter, the runner animates back to where it started.
                    if (hintShown) {
                        boolean safe =
                                dispatchBaseHit(
                                        touchedRunner);
                        touchedRunner.setOffBase(true);
                        if (!safe) {
                            animateViewTo(touchedRunner,
                                    dragStartX,
                                    dragStartY,
                                    true);
                        }
                    } else {
                        // A short tap snaps the runner back without animation and opens the runner
                        // menu instead.
                        animateViewTo(touchedRunner, dragStartX,
                                dragStartY, false);
                        showRunnerMenu(touchedRunner);
                    }
                    // Clearing this lets any runner start the next gesture. It is cleared on UP
                    // and on CANCEL.
                    activeRunnerView = null;
                    break;
                default:
                    // Other actions, such as a second pointer, are not consumed.
                    return false;
            }
            return true;
        };
    }

    private void setHintVisibility(boolean visible) {
        // Needs runnersState to be set, so it runs only after promptForAdvance. An occupied HOME
        // asks whether the runner scored, otherwise who is out; this hint is mandatory.
        if (!visible || runnersState.allRunnersResolved()) {
            hideHint();
            return;
        }

        Spannable description;
        if(baseOccupied.get(Base.HOME)) {
            description = new SpannableString(getResources().getString(R.string.did_runner_score));
        } else {
            description = new SpannableString(getResources().getString(R.string.who_is_out));
        }
        showHint(description, true);
    }

    private void setScrimVisibility(boolean visible) {
        // Making the layout clickable while the scrim shows lets it consume taps that land outside
        // the runner views.
        setBackgroundColor(visible ?
                getResources().getColor(R.color.black_50) : Color.TRANSPARENT);
        setClickable(visible);
    }

    /**
     * Implemented by the host to provide play dialogs, fielder pickers, messages and the hint area
     * for this layout.
     */
    public interface BaseRunningViewActionDelegate {

        Observable<PlayPair> getRunnerOutResults(RunnerOutActionContext runner);

        Observable<PlayPair> getRunnerSafeResults(
                RunnerSafeActionContext runner);

        Observable<Position> selectPositions(List<Position> initialPositions,
                                             List<String> initialFielders);

        void showHint(Spannable description, boolean mandatory);

        void showMessageAtBase(String message, Base base);

        void showMessageWithTitle(String title, String message);

        void showSecondaryMessage(String title, String message);

        Observable<FielderLocation> getCourtesyFielderSelections();

        Observable<FielderLocation> getPinchFielderSelections();

        void clearHint();
    }
}
