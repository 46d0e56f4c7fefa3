/*
 * Backs the team's list of lineups: each row shows a lineup's name, or a fixed unnamed label when
 * the name is blank, and one row at a time is highlighted as active. Each holder's row clicks and
 * overflow clicks are forwarded as positions to whichever subscriber last subscribed to
 * clickEvents or selectionEvents. An overflow click also moves the highlight to that row.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.lineup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gc.android.R;
import com.gc.androidbats.repository.models.basic.Lineup;
import com.gc.androidbats.shared.ui.recyclerview.BaseListAdapter;

import app.util.StringUtils;

import rx.Observable;
import rx.Subscriber;

import timber.log.Timber;

class LineupAdapter extends BaseListAdapter<Lineup, LineupHolder> {

  private Subscriber<? super Integer> clickSubscriber;

  private Subscriber<? super Integer> selectionSubscriber;

  /**
   * Position of the highlighted row; it starts at 0, so the first row shows as active until told
   * otherwise.
   */
  private int selectedIndex = 0;

  @Override public void onBindViewHolder(final LineupHolder holder, int position) {
    Lineup lineup = getItem(position);

    String lineupName = lineup.getName();
    if (StringUtils.isBlank(lineupName)) {
      holder.setTitle(R.string.unnamed_lineup);
    } else {
      holder.setTitle(lineup.getName());
    }

    holder.setActive(selectedIndex == position);
  }


  /**
   * Redraws only the two rows involved: going from 0 to 2 rebinds rows 0 and 2, so row 0 loses its
   * highlight and row 2 gains it. An unchanged index returns early.
   */
  public void setSelectedIndex(int index) {
    if (index == selectedIndex) {
      return;
    }

    int previous = selectedIndex;
    selectedIndex = index;
    notifyItemChanged(previous);
    notifyItemChanged(index);
  }

  /**
   * Observable that sends an event when a lineup is selected as the active one.
   *
   * @return Observable of positions of selected items.
   */
  public Observable<Integer> selectionEvents() {
    // Each new subscription replaces the stored subscriber, so only the latest one receives
    // positions; clickEvents works the same way.
    return Observable.create(new Observable.OnSubscribe<Integer>() {
      @Override public void call(Subscriber<? super Integer> subscriber) {
        selectionSubscriber = subscriber;
      }
    });
  }

  /**
   * Observable that sends an event when a lineup is clicked.
   *
   * @return Observable of positions of clicked items.
   */
  public Observable<Integer> clickEvents() {
    return Observable.create(new Observable.OnSubscribe<Integer>() {
      @Override public void call(Subscriber<? super Integer> subscriber) {
        clickSubscriber = subscriber;
      }
    });
  }

  @Override public LineupHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View v = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_lineup, parent, false);
    LineupHolder holder = new LineupHolder(v);
    holder.itemClicks().subscribe(position -> {
      if (clickSubscriber != null) {
        clickSubscriber.onNext(position);
      }
    }, Timber::e);
    holder.overflowClicks().subscribe(position -> {
      // With no selection subscriber the click is dropped and the highlight stays where it was.
      if (selectionSubscriber != null) {
        selectionSubscriber.onNext(position);
        setSelectedIndex(position);
      }
    }, Timber::e);

    return holder;
  }
}
