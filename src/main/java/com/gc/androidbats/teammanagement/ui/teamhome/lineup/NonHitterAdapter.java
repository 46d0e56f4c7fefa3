package com.gc.androidbats.teammanagement.ui.teamhome.lineup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gc.android.R;
import com.gc.androidbats.shared.ui.lineup.NonHitterViewHolder;
import com.gc.androidbats.shared.ui.lineup.PlayerPairing;
import com.gc.androidbats.shared.ui.recyclerview.BaseListAdapter;

import o.g_2;
import o.n_2;

import p.a.a;

/**
 * Lists non-hitting players; primary and secondary row clicks come out as positions.
 */
class NonHitterAdapter extends BaseListAdapter<PlayerPairing, NonHitterViewHolder> {

  private n_2<? super Integer> secondaryClickSubscriber;

  private n_2<? super Integer> primaryClickSubscriber;

  public NonHitterAdapter() {}

  @Override public void onBindViewHolder(final NonHitterViewHolder holder, int position) {
    super.onBindViewHolder(holder, position);
    holder.bind(getItem(position));
  }

  /**
   * Positions clicked with no subscriber are dropped.
   */
  void emit(n_2<? super Integer> subscriber, int position) {
    if (subscriber != null) {
      subscriber.onNext(position);
    }
  }

  public g_2<Integer> secondaryClicks() {
    return g_2.create(new g_2.a<Integer>() {

      @Override public void call(n_2<? super Integer> subscriber) {
        // Only the latest subscriber is kept; a new subscription replaces the previous one.
        secondaryClickSubscriber = subscriber;
      }
    });
  }

  @Override public NonHitterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    final View rowView = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_player_not_batting_in_single_lineup, parent, false);
    NonHitterViewHolder holder = new NonHitterViewHolder(rowView);
    // primaryClickSubscriber is never set by any method shown here, so these emits do nothing.
    holder.itemClicks().subscribe(position -> emit(primaryClickSubscriber, position), a::b);
    holder.positionClicks()
        .subscribe(position -> emit(secondaryClickSubscriber, position), a::b);
    return holder;
  }
}
