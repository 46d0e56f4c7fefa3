package com.gc.androidbats.teammanagement.ui.teaminfo;

import app.util.Releasable;

/**
 * Presenter contract for the team info screen; release comes from Releasable.
 */
public interface TeamInfoView2 extends Releasable {

  void attachView(RsvpView view);

  /**
   * Pushes the RSVP setting to the team; the outcome is not returned to the caller.
   */
  void setRsvpEnabled(boolean enabled);

  // Forwards to the default release implementation of Releasable.
  final class Helper {
    /**
     * A Java caller reaches the interface's default release only through Releasable.DefaultImpls,
     * so this helper forwards there.
     */
    public static void release(TeamInfoView2 view) {
      Releasable.Subscriptions.unsubscribe(view);
    }
  }
}
