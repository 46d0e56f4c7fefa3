/*
 * Adapts an Animator's lifecycle to an RxJava CompletableSubscriber. The subscriber completes when
 * the animation ends, and the start, cancel and repeat callbacks do nothing.
 */
package com.gc.androidbats.scorekeeping.ui.scoring.runners;

import android.animation.Animator;

import rx.CompletableSubscriber;

class CompletionListener implements Animator.AnimatorListener {
    final CompletableSubscriber subscriber;

    CompletionListener(RunnerContainerLayout layout, CompletableSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Android also calls onAnimationEnd after onAnimationCancel, so a cancelled animation
        // still completes the subscriber.
        subscriber.onCompleted();
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
