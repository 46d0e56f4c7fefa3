/*
 * View holder for one row of a lineup list. It shows a title and an optional active marker, and
 * exposes Rx streams for row taps and for an overflow menu. Both streams report the holder's
 * adapter position rather than a lineup object, so subscribers have to look the lineup up by
 * index.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.lineup;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.gc.android.R;
import com.gc.androidbats.shared.ui.widget.MenuSelector;

import app.util.RxUtils;
import com.jakewharton.rxbinding.view.RxView;

import rx.Observable;

class LineupHolder extends RecyclerView.ViewHolder {

  TextView title;
  TextView accessory;
  ImageButton overflowButton;

  LineupHolder(View itemView) {
    super(itemView);

    ButterKnife.bind(this, itemView);
  }

  /**
   * Each overflow tap builds a new one-item menu whose value is the adapter position at the time
   * of the tap. MenuSelector::show, composed through RxUtils.flatMapBounded, turns that menu into
   * the emitted value.
   */
  Observable<Integer> overflowClicks() {
    return RxView.clicks(overflowButton)
        .map(__ -> {
          MenuSelector<Integer> menu = new MenuSelector<>(overflowButton);
          menu.addItem(R.string.activate_lineup, getAdapterPosition());
          return menu;
        })
        .compose(RxUtils.flatMapBounded(MenuSelector::show));
  }

  void setTitle(int title) {
    this.title.setText(title);
  }

  void setTitle(String title) {
    this.title.setText(title);
  }

  void setActive(boolean active) {
    if (active) {
      accessory.setText(R.string.active_lineup);
    } else {
      // Clearing to null blanks the accessory, so a recycled row does not keep a marker from an
      // earlier lineup.
      accessory.setText(null);
    }
  }

  Observable<Integer> itemClicks() {
    // The position is read at click time, so it reflects moves since binding. RecyclerView reports
    // NO_POSITION for a row that is being removed.
    return RxView.clicks(itemView).map(__ -> getAdapterPosition());
  }

}
