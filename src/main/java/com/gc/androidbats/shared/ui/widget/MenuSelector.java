/*
 * Builds a popup menu anchored to a view and turns the user's choice into an Observable. Calls to
 * addItem append entries, using each item's list position as its menu id. show hides the keyboard
 * and returns an Observable that stores its subscriber and opens the popup when subscribed. A
 * click emits the item found by that id, and dismissing the popup completes the stream.
 */
package com.gc.androidbats.shared.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import app.util.KeyboardUtilsKt;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class MenuSelector<T> {

    private PopupMenu popupMenu;
    private Context context;
    /**
     * Holds only the latest subscriber; a second subscription to show's Observable replaces the
     * first.
     */
    private Subscriber<? super T> subscriber;

    private List<T> items = new ArrayList<>();

    public MenuSelector(View anchorView) {
        this.context = anchorView.getContext();
        this.popupMenu = new PopupMenu(this.context, anchorView, Gravity.START);

        this.popupMenu.setOnMenuItemClickListener(item -> {
            subscriber.onNext(this.items.get(item.getItemId()));
            return true;
        });

        this.popupMenu.setOnDismissListener(event -> {
            subscriber.onCompleted();
        });
    }

    public MenuSelector<T> addItem(int title, T item) {
        // The menu id equals the item's index in items, which the click listener relies on to look
        // the item up; the third item added gets id 2.
        this.popupMenu.getMenu().add(Menu.NONE, this.items.size(), Menu.NONE, title);
        this.items.add(item);
        return this;
    }

    public MenuSelector<T> addItem(String title, T item) {
        this.popupMenu.getMenu().add(Menu.NONE, this.items.size(), Menu.NONE, title);
        this.items.add(item);
        return this;
    }

    public Observable<T> show() {
        // The cast requires the anchor view's context to be an Activity.
        KeyboardUtilsKt.hideKeyboard((Activity) context, null);

        return Observable.create(new Observable.OnSubscribe<T>() {
                @Override
                public void call(Subscriber<? super T> s) {
                    subscriber = s;
                    popupMenu.show();
                }
            })
            .subscribeOn(AndroidSchedulers.mainThread());
    }
}
