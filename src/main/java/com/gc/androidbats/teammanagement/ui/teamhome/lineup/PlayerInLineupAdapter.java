/*
 * Lists PlayerInLineup rows in PlayerInLineupViewHolder rows and forwards each holder's item
 * clicks and position clicks as row positions to the stored subscribers. secondaryClicks sets the
 * subscriber for position clicks.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.lineup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gc.android.R;
import com.gc.androidbats.scorekeeping.ui.model.PlayerInLineup;
import com.gc.androidbats.shared.ui.lineup.PlayerInLineupViewHolder;
import com.gc.androidbats.shared.ui.recyclerview.BaseListAdapter;

import rx.Observable;
import rx.Subscriber;

import timber.log.Timber;

class PlayerInLineupAdapter extends BaseListAdapter<PlayerInLineup, PlayerInLineupViewHolder> {

  private Subscriber<? super Integer> secondaryClickSubscriber;

  private Subscriber<? super Integer> primaryClickSubscriber;

  public PlayerInLineupAdapter() {}

  @Override public void onBindViewHolder(final PlayerInLineupViewHolder holder, int position) {
    super.onBindViewHolder(holder, position);
    // Rows are numbered from one: position 0 is shown as 1, and position 8 as 9.
    holder.bind(getItem(position), position + 1, false);
  }

  /**
   * A click with no stored subscriber is dropped rather than queued.
   */
  void emit(Subscriber<? super Integer> subscriber, int position) {
    if (subscriber != null) {
      subscriber.onNext(position);
    }
  }

  public Observable<Integer> secondaryClicks() {
    return Observable.create(new Observable.OnSubscribe<Integer>() {

      @Override public void call(Subscriber<? super Integer> subscriber) {
        // Each subscription overwrites the previous subscriber; earlier subscribers stop receiving
        // position clicks.
        secondaryClickSubscriber = subscriber;
      }
    });
  }

  @Override public PlayerInLineupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View rowView = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_player_in_single_lineup, parent, false);

    PlayerInLineupViewHolder holder = new PlayerInLineupViewHolder(rowView);
    // These subscriptions are made once per created holder, not on each bind.
    holder.itemClicks().subscribe(position -> emit(primaryClickSubscriber, position), Timber::e);
    holder.positionClicks()
        .subscribe(position -> emit(secondaryClickSubscriber, position), Timber::e);
    return holder;
  }
}
