/*
 * Sizes a ViewPager to its content height instead of the height its parent offers. Each child
 * whose visibility is not 8 is measured at the full width with unbounded height. Decor children
 * with gravity 48 or 80 add their heights together, every other child counts only through the
 * tallest one, and the pager is then measured at exactly that total.
 */
package com.gc.androidbats.shared.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import kotlin.collections.IntIterator;

import java.util.Iterator;

public final class WrapContentViewPager extends ViewPager {
    public WrapContentViewPager(Context context) {
        this(context, (AttributeSet) null);
    }

    public WrapContentViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxChildHeight = 0;
        int decorHeight = 0;
        // Kotlin's until yields indices 0 to childCount - 1, and none when there are no children,
        // in which case the exact height is 0.
        Iterable childIndices = kotlin.ranges.RangesKt.until(0, this.getChildCount());
        Iterator iterator = childIndices.iterator();

        while(iterator.hasNext()) {
            int i = ((IntIterator)iterator).nextInt();
            View child = this.getChildAt(i);
            if (child.getVisibility() != 8) {
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                // Non-decor children keep 17, which is neither 48 nor 80, so they always go to the
                // tallest-child branch.
                int gravity = 17;
                ViewGroup.LayoutParams lp = child.getLayoutParams();
                ViewPager.LayoutParams vlp = lp instanceof ViewPager.LayoutParams ? (ViewPager.LayoutParams) lp : null;
                if (vlp != null) {
                    if (vlp.isDecor) {
                        gravity = vlp.gravity;
                    }
                }

                if (gravity == 48 || gravity == 80) {
                    decorHeight += child.getMeasuredHeight();
                } else {
                    maxChildHeight = Math.max(maxChildHeight, child.getMeasuredHeight());
                }
            }
        }

        // For pages 300px and 450px tall plus a 48px decor strip with gravity 48, the pager is
        // measured at exactly 450 + 48 = 498px.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(maxChildHeight + decorHeight, MeasureSpec.EXACTLY));
    }
}
