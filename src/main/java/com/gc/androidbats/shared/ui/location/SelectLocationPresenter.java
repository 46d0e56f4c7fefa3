package com.gc.androidbats.shared.ui.location;

import app.util.Releasable;

/** Uses [LocationView] and [LocationSearch] to implement the business logic. */
public interface SelectLocationPresenter extends Releasable {
  /**
   * Default body for release: it unsubscribes the subscriptions of the presenter.
   */
  final class DefaultImpls {
    public static void release(SelectLocationPresenter $this) {
      Releasable.Subscriptions.unsubscribe($this);
    }
  }
}
