/*
 * Static helpers that build rx Completables for the live game view. They move base runners along
 * base paths, place runners on a base or beside home as the batter, position call-out bubbles and
 * images, and fade or animate the pitch and hit-location images. Most build Android AnimatorSets
 * and hand them to ViewAnimations.animateCompletable, so the returned Completable ends when that
 * helper signals. The placement helpers set coordinates directly when subscribed. Runner positions
 * come from a Map of base points minus an offset from the view, so views should be laid out before
 * subscription, since widths and heights are read then.
 */
package com.gc.androidbats.gamestream.ui.live;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.graphics.Point;
import android.util.Size;
import android.view.View;
import android.widget.ImageView;

import com.gc.android.R;
import com.gc.androidbats.gamestream.pitch.BaseStatus;
import com.gc.androidbats.gamestream.ui.live.baserunner.BaseRunnerView;
import com.gc.androidbats.gamestream.ui.live.baserunner.CallOutView;
import com.gc.androidbats.scorekeeping.ui.scoring.runners.RunnerPaths;
import com.gc.sabertooth.baseball.models.enums.Base;

import app.util.animation.ViewAnimations;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import rx.Completable;

class RunnerAnimations {

    /**
     * The animator list is built only at subscription, so the runner's size and the base offsets
     * are read then. The animators play one after another, and an empty list occurs when the
     * runner stays on the same base without a steal.
     */
    static Completable animateRunnerMove(final BaseRunnerView baseRunnerView, final Map<Base, Point> offsets,
                               final Base fromBase, final Base toBase, final boolean isHomeRun, final boolean isSteal) {
        return Completable.create((Completable.OnSubscribe) subscriber -> {
            final AnimatorSet animatorSet = ViewAnimations.playSequentially(
                    createRunnerAnimators(baseRunnerView, offsets, fromBase, toBase, isHomeRun, isSteal));
            ViewAnimations.animateCompletable(baseRunnerView.getContext(), animatorSet)
                    .subscribe(subscriber);
        });
    }

    static Completable shrinkImage(final ImageView imageView) {
        return Completable.fromAction(() -> {
            final Animator animator = ViewAnimations.scaleAnimator(imageView, 0.5f, 0.5f, 0);
            final AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.play(animator);
        });
    }

    /**
     * Centers the call-out horizontally over the runner's reference point and puts its bottom edge
     * at the runner's top. Example: runner x=100 with width 40 (offset.x=20) and call-out width 60
     * gives x = 100+20-30 = 90. Integer division drops the odd pixel, so width 61 also subtracts
     * 30.
     */
    static Completable positionCallOut(final BaseRunnerView runnerView, final CallOutView calloutView) {
        return Completable.fromAction(() -> {
            final float x = runnerView.getX();
            final float y = runnerView.getY();
            final Point offset = runnerView.getTopLeftOffset();
            final int calloutWidth = calloutView.getWidth();
            final int calloutHeight = calloutView.getHeight();
            calloutView.setX(x + offset.x - (calloutWidth / 2));
            calloutView.setY(y - calloutHeight);
        });
    }

    private static List<Animator> createRunnerAnimators(final BaseRunnerView runnerView, final Map<Base, Point> offsets,
                                                        final Base fromBase, final Base toBase, final boolean isHomeRun, final boolean isSteal) {
        // The same base without a steal needs no movement. A steal that starts and ends on the
        // same base still goes through computeBasePath.
        if (fromBase == toBase && !isSteal) {
            return Collections.emptyList();
        }
        final Size size = new Size(runnerView.getWidth(), runnerView.getHeight());
        // The running duration comes from an integer resource, so each path segment is animated
        // with that configured value.
        final int duration = runnerView.getResources().getInteger(R.integer.game_stream_running_animation_duration);
        return RunnerPaths.createRunnerAnimations(runnerView,
                RunnerPaths.computeBasePath(fromBase, toBase, offsets, isHomeRun, isSteal), size, duration);
    }

    /**
     * Places the call-out's bottom-center on the point. Example: point (200,150) with a call-out
     * of 80x30 gives x=160 and y=120.
     */
    static Completable centerCallOutAt(final Point where, final CallOutView view) {
        return Completable.fromAction(() -> {
            final int width = view.getWidth();
            final int height = view.getHeight();
            view.setX(where.x - (width / 2));
            view.setY(where.y - height);
        });
    }

    /**
     * Places the image's top-center on the point. width/2 is integer division done before the
     * float conversion, so a width of 25 subtracts 12.
     */
    static Completable centerImageAt(final Point where, final ImageView view) {
        return Completable.fromAction(() -> {
            final int width = view.getWidth();
            final float x = where.x - (width / 2);
            final float y = where.y;
            view.setX(x);
            view.setY(y);
        });
    }

    /**
     * Unlike the other helpers, the fade animator is built when this method is called, not at
     * subscription, so the duration resource is read immediately.
     */
    static Completable fadeOutView(final View view) {
        final AnimatorSet animator = new AnimatorSet();
        animator.play(
                ViewAnimations.fadeOutAnimator(view,
                        view.getResources().getInteger(R.integer.game_stream_fade_animation_duration)));

        return ViewAnimations.animateCompletable(view.getContext(), animator);
    }

    static Completable fadeInHitLocation(final ImageView imageView) {
        return Completable.create((Completable.OnSubscribe) subscriber -> {
            final Animator fadeInAnimator = ViewAnimations.fadeInAnimator(imageView,
                    imageView.getResources().getInteger(R.integer.game_stream_hit_location_appear_duration));
            final AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.play(fadeInAnimator);
            ViewAnimations.animateCompletable(imageView.getContext(), animatorSet)
                    .subscribe(subscriber);
        });

    }

    /**
     * Fade-in, translation and scaling back to 1 run together with the same pitch duration. The
     * translation target is strikeTopPosition minus the image height, for example 300 - 40 = 260.
     */
    static Completable animatePitch(final ImageView imageView, final int strikeTopPosition) {
        return Completable.create((Completable.OnSubscribe) subscriber -> {
            final Animator fadeInAnimator = ViewAnimations.fadeInAnimator(imageView,
                    imageView.getResources().getInteger(R.integer.game_stream_pitch_animation_duration));
            final Animator translateAnimator = ViewAnimations.translateAnimator(imageView, 0,
                    strikeTopPosition - imageView.getHeight(),
                    imageView.getResources().getInteger(R.integer.game_stream_pitch_animation_duration));
            final Animator scaleAnimator = ViewAnimations.scaleAnimator(imageView, 1f, 1f,
                    imageView.getResources().getInteger(R.integer.game_stream_pitch_animation_duration));
            final AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(fadeInAnimator, translateAnimator, scaleAnimator);
            ViewAnimations.animateCompletable(imageView.getContext(), animatorSet)
                    .subscribe(subscriber);
        });
    }

    /**
     * Crossfades back to the normal runner background instead of setting it instantly, as
     * setStatus would.
     */
    static Completable resetBackground(final BaseRunnerView view) {
        return view.animateBackground(R.drawable.gamestream_base_runner_normal,
                view.getResources().getInteger(R.integer.game_stream_background_change_animation_duration));
    }

    /**
     * The offsets map must contain an entry for the base, because placeRunner reads the point's
     * coordinates. The runner's center lands on the base point, and its status is reset to NONE.
     */
    static Completable moveToBase(final BaseRunnerView view, final Map<Base, Point> offsets, final Base base) {
        return Completable.create((Completable.OnSubscribe) subscriber -> {
            final Point position = offsets.get(base);
            final Point positionOffset = view.getTopLeftOffset();
            placeRunner(view, position, positionOffset);
            view.setStatus(BaseStatus.NONE);
            if (subscriber != null) subscriber.onCompleted();
        });
    }

    /**
     * Uses the HOME point with the batter offset, so the runner sits beside home on the side
     * chosen by isLeft, and its background switches to the batting state.
     */
    static Completable moveToBatter(final BaseRunnerView view, final Map<Base, Point> offsets,
                          final boolean isLeft) {
        return Completable.create((Completable.OnSubscribe) subscriber -> {
            final Point position = offsets.get(Base.HOME);
            final Point positionOffset = view.getBatterOffset(isLeft);
            placeRunner(view, position, positionOffset);
            view.setStatus(BaseStatus.BATTING);
            if (subscriber != null) subscriber.onCompleted();
        });

    }

    /**
     * Crossfades to the safe background when isSafe is true and to the out background otherwise,
     * using the shared background-change duration.
     */
    static Completable showPlayResult(final BaseRunnerView view, final boolean isSafe) {
        return view.animateBackground(isSafe ? R.drawable.gamestream_base_runner_safe :
                        R.drawable.gamestream_base_runner_out,
                view.getResources().getInteger(R.integer.game_stream_background_change_animation_duration));
    }

    /**
     * Subtracts the view's offset so that its reference point, not its top-left corner, lands on
     * the position. Example: position (200,300) with offset (25,15) places the view at (175,285).
     * The view is made visible after it is moved.
     */
    private static void placeRunner(final BaseRunnerView view, final Point position, final Point positionOffset) {
        final int offsetX = position.x - positionOffset.x;
        final int offsetY = position.y - positionOffset.y;
        view.setX(offsetX);
        view.setY(offsetY);
        view.setVisibility(View.VISIBLE);
    }
}
