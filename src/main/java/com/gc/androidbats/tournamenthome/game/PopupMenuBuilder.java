/*
 * Collects display labels paired with values and shows them as an anchored popup menu that reports
 * the chosen value. addItem appends pairs in order and returns the builder for chaining. show
 * hides the soft keyboard when the anchor sits in an Activity, adds one menu entry per item using
 * its list position as the item id, and maps a click back to the value through that id.
 */
package com.gc.androidbats.tournamenthome.game;

import android.app.Activity;
import android.content.Context;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import app.util.KeyboardUtilsKt;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PopupMenuBuilder<T> {
    /**
     * Pairs are stored with the value first and the label second; the order of addition sets both
     * the menu order and the id lookup in show.
     */
    private final List<Pair<T, String>> items = new ArrayList();

    public final PopupMenuBuilder<T> addItem(String displayName, T item) {
        Intrinsics.checkParameterIsNotNull(displayName, "displayName");
        this.items.add(new Pair(item, displayName));
        return this;
    }

    public final void show(View anchor, Function1<? super T, Unit> onSelected) {
        Intrinsics.checkParameterIsNotNull(anchor, "anchor");
        Intrinsics.checkParameterIsNotNull(onSelected, "onSelected");
        Context context = anchor.getContext();
        Activity activity = context instanceof Activity ? (Activity)context : null;
        if (activity != null) {
            KeyboardUtilsKt.hideKeyboard(activity, (View)null);
        }

        PopupMenu popupMenu = new PopupMenu(anchor.getContext(), anchor, 8388611);
        int index = 0;
        Iterator iterator = this.items.iterator();

        while(iterator.hasNext()) {
            Object entry = iterator.next();
            int itemId = index++;
            // An index that wrapped past Integer.MAX_VALUE turns negative and is rejected rather
            // than used as an id.
            if (itemId < 0) {
                CollectionsKt.throwIndexOverflow();
            } else {
                Pair item = (Pair)entry;
                popupMenu.getMenu().add(0, itemId, 0, (CharSequence)item.getSecond());
            }
        }

        popupMenu.setOnMenuItemClickListener((PopupMenu.OnMenuItemClickListener)(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public final boolean onMenuItemClick(MenuItem it) {
                Function1 callback = onSelected;
                List entries = PopupMenuBuilder.this.items;
                Intrinsics.checkExpressionValueIsNotNull(it, "it");
                // Ids were assigned 0, 1, 2 in list order, so the clicked id indexes straight back
                // into items; returning true marks the click as handled.
                Object selected = ((Pair)entries.get(it.getItemId())).getFirst();
                callback.invoke(selected);
                return true;
            }
        }));
        popupMenu.show();
    }
}
