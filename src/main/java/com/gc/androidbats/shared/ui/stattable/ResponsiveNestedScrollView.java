/*
 * NestedScrollView that holds at most one listener and calls it after each scroll position change.
 * The callback named onScrollEnd therefore runs on every change, not only when scrolling stops.
 * Setting a new listener replaces the old one, and null silences it.
 */
package com.gc.androidbats.shared.ui.stattable;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

public class ResponsiveNestedScrollView extends NestedScrollView {
    private OnScrollEndListener scrollListener;

    public interface OnScrollEndListener {
        void onScrollEnd();
    }

    public ResponsiveNestedScrollView(Context context) {
        super(context);
    }

    public ResponsiveNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ResponsiveNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public OnScrollEndListener getOnEndScrollListener() {
        return scrollListener;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // super runs first, so the view's scroll state is already updated when the listener runs.
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onScrollEnd();
        }
    }

    public void setOnScrollListener(OnScrollEndListener onScrollListener) {
        scrollListener = onScrollListener;
    }
}
