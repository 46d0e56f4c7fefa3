/*
 * Adds one trailing footer slot to the list adapter, plus a flag that records whether the footer
 * is shown. The count includes the slot whatever the flag says, so position items.size() always
 * exists and needs a view. The nested holder shows its row for a limited time.
 */
package com.gc.androidbats.shared.ui.recyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import timber.log.Timber;

public abstract class FooterAdapter<T, V extends RecyclerView.ViewHolder> extends BaseListAdapter<T, V> {
  private boolean footerShown;

  public FooterAdapter() {
    setFooterShown(false);
  }

  public void setFooterShown(boolean show) {
    footerShown = show;
  }

  public boolean isFooterShown() {
    return footerShown;
  }

  @Override
  public int getItemCount() {
    // always count the footer holder (even if it's not visible)
    return super.getItemCount() + 1;
  }

  public static class TimedVisibilityViewHolder extends RecyclerView.ViewHolder {
    private Subscription hideSubscription;

    public TimedVisibilityViewHolder(View itemView) {
      super(itemView);
    }

    /**
     * Hides the row five seconds later on the main thread; any timer error is logged.
     */
    private void scheduleAutoHide() {
      hideSubscription = Observable.timer(5, TimeUnit.SECONDS)
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(tick -> itemView.setVisibility(View.GONE), Timber::e);
    }

    public void setVisibleTemporarily(boolean visible) {

      // Cancels a pending hide first, so each call restarts the five second timer, or keeps a
      // hidden row hidden.
      if (hideSubscription != null && !hideSubscription.isUnsubscribed()) {
        hideSubscription.unsubscribe();
      }

      if (visible) {
        itemView.setVisibility(View.VISIBLE);
        scheduleAutoHide();
      } else {
        itemView.setVisibility(View.GONE);
      }
    }
  }

}
