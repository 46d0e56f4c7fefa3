/*
 * ViewPager adapter whose pages are the views held by a list of Tab objects. instantiateItem
 * attaches a tab's own view and returns that view as the page key, isViewFromObject matches keys
 * to views by equality, and destroyItem removes the view again. After setTabs swaps the list,
 * notifyTabsChanged must be called so the pager reads the count, titles and positions again.
 */
package com.gc.androidbats.gamestream;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.view.ViewParent;

import androidx.viewpager.widget.PagerAdapter;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import com.gc.androidbats.gamestream.tabs.Tab;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public final class TabsPagerAdapter extends PagerAdapter {

    @NotNull
    private List<? extends Tab> tabs;

    public final void setTabs(@NotNull List<? extends Tab> tabs) {
        // The Kotlin-style check rejects a null list at run time, matching the @NotNull contract.
        Intrinsics.checkParameterIsNotNull(tabs, "<set-?>");
        this.tabs = tabs;
    }

    @NotNull
    public final List<Tab> getTabs() {
        return (List<Tab>) this.tabs;
    }

    @Override
    public int getCount() {
        // Read on every call; the pager expects it to match what it last saw until the data set is
        // reported changed.
        return this.tabs.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(o, "object");
        return Intrinsics.areEqual(view, o);
    }

    @Override
    public int getItemPosition(@NotNull Object object) {
        Intrinsics.checkParameterIsNotNull(object, "object");

        // -2 is PagerAdapter.POSITION_NONE
        int index = CollectionsKt.indexOf(this.tabs, object);
        return index < 0 ? -2 : index;
    }

    @Override
    @NotNull
    public CharSequence getPageTitle(int position) {
        CharSequence title = ((Tab)this.tabs.get(position)).getTitle();
        Intrinsics.checkExpressionValueIsNotNull(title, "tabs[position].title");
        return title;
    }

    @Override
    @NotNull
    public Object instantiateItem(@NotNull ViewGroup container, int position) {
        Intrinsics.checkParameterIsNotNull(container, "container");
        // Views belong to the tabs and are reused, so building this position again returns the
        // same view object.
        View view = ((Tab)this.tabs.get(position)).getView();
        Intrinsics.checkExpressionValueIsNotNull(view, "view");
        // detach the view from any previous parent before adding it
        ViewParent parent = view.getParent();
        Object parentManager = parent instanceof ViewManager ? parent : null;
        ViewManager manager = (ViewManager)parentManager;
        // A View can have only one parent, and addView throws if the view is still attached to an
        // old container.
        if (manager != null) {
            manager.removeView(view);
        }

        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem( @NotNull ViewGroup container, int position,  @NotNull Object view) {
        Intrinsics.checkParameterIsNotNull(container, "container");
        Intrinsics.checkParameterIsNotNull(view, "view");
        // A key that is not a View is passed to removeView as null.
        View child = view instanceof View ? (View)view : null;
        container.removeView(child);
    }

    /**
     * Tells the pager that the tab list was replaced, so it asks for every page again.
     */
    public final void notifyTabsChanged() {
        notifyDataSetChanged();
    }

    public TabsPagerAdapter(@NotNull List<? extends Tab> tabs) {
        super();
        // The list must be non-null; a null fails here rather than later in getCount.
        Intrinsics.checkParameterIsNotNull(tabs, "tabs");
        this.tabs = tabs;
    }
}
