/*
 * Chooses between fixed and scrolling tabs by comparing the minimum width all tabs need against
 * the screen width. The check runs when the view is attached, when it is bound to a ViewPager, and
 * again whenever that pager's adapter reports a data change, since the tab count can change then.
 */
package com.gc.androidbats.shared.ui;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.gc.android.R;
import com.google.android.material.tabs.TabLayout;

/**
 * A TabLayout that makes the tabs fill the parent width when they fit, and scrolls otherwise.
 */

public class AutoFitTabLayout extends TabLayout {
    @SuppressWarnings("unused")
    public AutoFitTabLayout(Context context) {
        super(context);
        initialize();
    }

    @SuppressWarnings("unused")
    public AutoFitTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    @SuppressWarnings("unused")
    public AutoFitTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize();
    }

    private void initialize() {
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.adjustTabMode();
    }

    @Override
    public void setupWithViewPager(ViewPager viewPager) {
        super.setupWithViewPager(viewPager);
        adjustTabMode();
        if (viewPager != null) {
            viewPager.getAdapter().registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    adjustTabMode();
                }
            });
        }
    }

    private void adjustTabMode() {
        // Posted so the check runs after pending work, once the tabs from the latest setup or data
        // change exist. With a 100px minimum tab width and a 1080px-wide screen, 10 tabs need
        // 1000px and become fixed and filled, while 11 tabs need 1100px and scroll.
        post(() -> {
            int totalWidth = getResources().getDimensionPixelSize(R.dimen.min_tab_width) * getTabCount();
            // Compares against the whole display width, not this view's own width.
            int deviceWidth = getContext().getResources().getDisplayMetrics().widthPixels;

            if (totalWidth <= deviceWidth) {
                setTabMode(TabLayout.MODE_FIXED);
                setTabGravity(TabLayout.GRAVITY_FILL);
                ViewGroup.LayoutParams layoutParams = getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                setLayoutParams(layoutParams);
            } else {
                setTabMode(TabLayout.MODE_SCROLLABLE);
            }

            requestLayout();
        });
    }
}
