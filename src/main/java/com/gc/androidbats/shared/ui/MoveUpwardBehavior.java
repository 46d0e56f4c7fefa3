/*
 * The coordinator pairs this behavior with any Snackbar layout in the same CoordinatorLayout. Each
 * time that Snackbar moves, the child's vertical translation is recomputed from the Snackbar's
 * position.
 */
package com.gc.androidbats.shared.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.core.view.ViewCompat;

import com.google.android.material.snackbar.Snackbar;

/**
 * A Behavior that moves a view upward to stay above a Snackbar.
 */
public class MoveUpwardBehavior extends CoordinatorLayout.Behavior<View> {

    @SuppressWarnings("unused")
    public MoveUpwardBehavior() {
    }

    @SuppressWarnings("unused")
    public MoveUpwardBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        // Returning true for Snackbar layouts makes the coordinator call onDependentViewChanged
        // whenever one moves or resizes.
        return dependency instanceof Snackbar.SnackbarLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        // Lifts the child by as much of the Snackbar as is showing: a 150px Snackbar at
        // translationY 150 gives 0, and at translationY 0 gives -150. min keeps the child from
        // ever moving down, and returning true reports that the child moved.
        ViewCompat.setTranslationY(child,
                Math.min(0, ViewCompat.getTranslationY(dependency) - dependency.getHeight()));
        return true;
    }
}
