/*
 * Lists player pairings in NonHitterViewHolder rows. Each holder's item clicks and position clicks
 * become positions, which emit routes to the matching stored subscriber. secondaryClicks installs
 * the subscriber for position clicks.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.lineup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gc.android.R;
import com.gc.androidbats.shared.ui.lineup.NonHitterViewHolder;
import com.gc.androidbats.shared.ui.lineup.PlayerPairing;
import com.gc.androidbats.shared.ui.recyclerview.BaseListAdapter;

import rx.Observable;
import rx.Subscriber;

import timber.log.Timber;

class NonHitterAdapter extends BaseListAdapter<PlayerPairing, NonHitterViewHolder> {

  /**
   * Replaced by each new subscription to secondaryClicks, so only the latest subscriber gets
   * positions.
   */
  private Subscriber<? super Integer> secondaryClickSubscriber;

  private Subscriber<? super Integer> primaryClickSubscriber;

  public NonHitterAdapter() {}

  @Override public void onBindViewHolder(final NonHitterViewHolder holder, int position) {
    // Calls the base binding first, then the holder fills the row from the pairing at that
    // position.
    super.onBindViewHolder(holder, position);
    holder.bind(getItem(position));
  }

  /**
   * Drops the event when no subscriber is stored, so clicks made before anyone subscribes are
   * lost.
   */
  void emit(Subscriber<? super Integer> subscriber, int position) {
    if (subscriber != null) {
      subscriber.onNext(position);
    }
  }

  public Observable<Integer> secondaryClicks() {
    return Observable.create(new Observable.OnSubscribe<Integer>() {

      @Override public void call(Subscriber<? super Integer> subscriber) {
        secondaryClickSubscriber = subscriber;
      }
    });
  }

  @Override public NonHitterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    final View rowView = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_player_not_batting_in_single_lineup, parent, false);
    NonHitterViewHolder holder = new NonHitterViewHolder(rowView);
    holder.itemClicks().subscribe(position -> emit(primaryClickSubscriber, position), Timber::e);
    holder.positionClicks()
        .subscribe(position -> emit(secondaryClickSubscriber, position), Timber::e);
    return holder;
  }
}
