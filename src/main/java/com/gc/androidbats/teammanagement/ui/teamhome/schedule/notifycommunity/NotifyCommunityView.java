/*
 * Display side driven by the presenter: it emits user events as an Observable and takes the switch
 * state, per-group checks and member counts.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.schedule.notifycommunity;

import rx.Observable;

public interface NotifyCommunityView {
   Observable<NotifyEvent> getEventStream();

   void setNotifyEnabled(boolean enabled);

   void setCounts(Integer players, Integer family, Integer fans);

   void setSelections(boolean notify, boolean players, boolean family, boolean fans);
}
