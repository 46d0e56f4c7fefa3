/*
 * Contract for the notify-community presenter: bind a view, preset or clear the recipient groups,
 * enable the switch, and read back the chosen groups. ContractHelper.detachPresenter passes a
 * contract to Releasable.Subscriptions.unsubscribe.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.schedule.notifycommunity;

import com.gc.androidbats.core.network.models.enums.Recipients;

import app.util.Releasable;

import java.util.List;

public interface NotifyCommunityContract extends Releasable {
   void bindView(NotifyCommunityView view);

   void setRecipients(List<? extends Recipients> recipients);

   void setEnabledState(boolean enabled);

   List<Recipients> getSelectedRecipients();

   public static final class ContractHelper {
      public static void detachPresenter(NotifyCommunityContract contract) {
         Releasable.Subscriptions.unsubscribe(contract);
      }
   }
}
