/*
 * Lets callers turn finger swiping between pages on and off; swiping starts enabled in both
 * constructors.
 */
package com.gc.androidbats.shared.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class SwipeLockableViewPager extends ViewPager {

    private boolean swipingEnabled;

    @SuppressWarnings("unused")
    public SwipeLockableViewPager(Context context) {
        super(context);
        enableSwiping();
    }

    @SuppressWarnings("unused")
    public SwipeLockableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        enableSwiping();
    }

    private void enableSwiping() {
        this.swipingEnabled = true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // When locked, the pager neither intercepts touches, so they still reach its children, nor
        // handles them itself, so it does not scroll. Page changes made from code are unaffected.
        if (swipingEnabled) {
            return super.onInterceptTouchEvent(event);
        }

        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (swipingEnabled) {
            return super.onTouchEvent(event);
        }

        return false;
    }

    public void setSwipeable(boolean swipeable) {
        this.swipingEnabled = swipeable;
    }

}
