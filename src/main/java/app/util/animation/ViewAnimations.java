/*
 * Factory methods that return unstarted animators with a set duration. Callers combine them with
 * playSequentially or an AnimatorSet and run them through animateCompletable, which starts the
 * animator on the main looper and completes when it ends. crossfadeBackground and showThenHide are
 * finished sequences built the same way. Animators given only a target value (fade out, scale,
 * slide, translate, center-on) start from the property's value when they start, so they carry on
 * from wherever the view is.
 */
package app.util.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Handler;
import android.util.Size;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import java.util.List;

import rx.Completable;

/**
 * Builds the property animators the live field and scoring views play, and wraps them in
 * completables that finish when the animation ends.
 */
public final class ViewAnimations {
    private ViewAnimations() {
    }

    /** Makes the view visible and fades it from transparent to opaque. */
    public static Animator fadeInAnimator(final View view, int duration) {
        // Giving both 0 and 1 makes the fade always begin fully transparent, even if the view was
        // partly visible.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f);
        animator.setDuration(duration);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Visibility changes when the animation starts, not when the animator is built.
                // Under a start delay or a sequence, the view keeps its old visibility until its
                // turn.
                view.setVisibility(View.VISIBLE);
            }
        });
        return animator;
    }

    /** Fades the view from its current alpha to transparent. */
    public static Animator fadeOutAnimator(View view, int duration) {
        // The animator has only a target value, so it fades from the alpha the view has when it
        // starts. It never changes visibility.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.ALPHA, 0f);
        animator.setDuration(duration);
        return animator;
    }

    /** Grows the view to 1.2 times its size and back. */
    public static Animator pulseAnimator(View view, int duration) {
        // Three values are spread evenly over the duration, so the view is largest at half of it.
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.2f, 1f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.2f, 1f));
        animator.setDuration(duration);
        return animator;
    }

    /** Turns the view one full turn while fading it out. */
    public static Animator spinFadeAnimator(View view, int duration) {
        // The rotation always restarts from 0 degrees, while the alpha fades from its current
        // value.
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.ROTATION, 0f, 360f),
                PropertyValuesHolder.ofFloat(View.ALPHA, 0f));
        animator.setDuration(duration);
        return animator;
    }

    /** Scales the view to the given factors. */
    public static Animator scaleAnimator(View view, float scaleX, float scaleY, int duration) {
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.SCALE_X, scaleX),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, scaleY));
        animator.setDuration(duration);
        return animator;
    }

    /** Moves the view's left edge to x. */
    public static Animator slideXAnimator(View view, int x, int duration) {
        // View.X is the left position plus translationX. The animator reaches x by changing
        // translation, not layout.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.X, x);
        animator.setDuration(duration);
        return animator;
    }

    /** Shifts the view by the given translation from its laid-out position. */
    public static Animator translateAnimator(View view, int translationX, int translationY, int duration) {
        // These are absolute translation values, not steps added to the current translation.
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_X, translationX),
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, translationY));
        animator.setDuration(duration);
        return animator;
    }

    /** Moves the view so that a box of the given size placed at its top-left is centred on the point. */
    public static Animator centerOnAnimator(View view, Point point, Size size, int duration) {
        // Integer division rounds odd sizes down, as PointUtils.centerPoint does. For example,
        // point (100, 100) with size 30 × 20 ends at X 85, Y 90.
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.X, point.x - size.getWidth() / 2),
                PropertyValuesHolder.ofFloat(View.Y, point.y - size.getHeight() / 2));
        animator.setDuration(duration);
        return animator;
    }

    /** A set that plays the animators one after another, in list order. */
    public static AnimatorSet playSequentially(List<Animator> animators) {
        AnimatorSet set = new AnimatorSet();
        set.playSequentially(animators);
        return set;
    }

    /**
     * Starts the animator on the context's main thread when subscribed and completes when it ends
     * or is cancelled.
     */
    public static Completable animateCompletable(final Context context, final Animator animator) {
        // Each subscription adds a new listener and posts another start of the same animator, so
        // subscribe once per animator.
        return Completable.create(subscriber -> {
            animator.addListener(new AnimatorListenerAdapter() {
                // The flag makes onCompleted fire once even if the end is reported again. Removing
                // the listener keeps later runs of a reused animator from calling this subscriber.
                private boolean done;

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (!done) {
                        done = true;
                        animation.removeListener(this);
                        subscriber.onCompleted();
                    }
                }
            });
            // Animators must run on a looper thread, so the start is posted to the main looper
            // from whatever thread subscribes. The listener is attached before this post, so even
            // a zero-length animation reports its end.
            new Handler(context.getMainLooper()).post(animator::start);
        });
    }

    /**
     * Cross-fades the layout's background to the drawable, then keeps the drawable as the
     * background and completes.
     */
    public static Completable crossfadeBackground(final FrameLayout layout, final int drawableResource, final int duration) {
        // The whole swap runs in a post on the layout's UI thread, and only once subscribed.
        return Completable.create(subscriber -> layout.post(() -> {
            Drawable next = ContextCompat.getDrawable(layout.getContext(), drawableResource);
            Drawable current = layout.getBackground();
            // With no current background or a duration of 0 or less, the new drawable is set at
            // once and the Completable completes immediately.
            if (current == null || duration <= 0) {
                layout.setBackground(next);
                subscriber.onCompleted();
                return;
            }
            TransitionDrawable transition = new TransitionDrawable(new Drawable[]{current, next});
            // With cross-fade on, the old layer fades out while the new one fades in. Without it,
            // the old layer would stay opaque under the new one.
            transition.setCrossFadeEnabled(true);
            layout.setBackground(transition);
            transition.startTransition(duration);
            // After the duration the TransitionDrawable is replaced by the plain drawable. The
            // next cross-fade then starts from that drawable, not from a nested transition.
            layout.postDelayed(() -> {
                layout.setBackground(next);
                subscriber.onCompleted();
            }, duration);
        }));
    }

    /**
     * Fades the view in, holds it for the given time, fades it out and leaves it invisible.
     */
    public static Completable showThenHide(final View view, int holdDuration) {
        // The system short animation time is used for both fades. The whole run takes twice that
        // plus holdDuration; for example, 1400 ms if it is 200 ms and the hold is 1000 ms.
        int fadeDuration = view.getResources().getInteger(android.R.integer.config_shortAnimTime);
        Animator fadeOut = fadeOutAnimator(view, fadeDuration);
        // Inside the sequence the delay starts after the fade-in ends, so it is the time the view
        // stays fully shown.
        fadeOut.setStartDelay(holdDuration);
        fadeOut.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // INVISIBLE keeps the view's layout space, and its alpha stays at 0.
                view.setVisibility(View.INVISIBLE);
            }
        });
        AnimatorSet set = new AnimatorSet();
        set.playSequentially(fadeInAnimator(view, fadeDuration), fadeOut);
        return animateCompletable(view.getContext(), set);
    }
}
