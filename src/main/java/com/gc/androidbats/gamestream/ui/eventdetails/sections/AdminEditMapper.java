/*
 * Turns each click on the admin edit button into the shared EditAction instance and ignores the
 * Void click payload.
 */
package com.gc.androidbats.gamestream.ui.eventdetails.sections;

import com.gc.androidbats.gamestream.ui.eventdetails.EventDetailsAction;

import rx.functions.Func1;

final class AdminEditMapper implements Func1<Void, EventDetailsAction.EditAction> {
   public static final AdminEditMapper INSTANCE = new AdminEditMapper();

   @Override
   public final EventDetailsAction.EditAction call(Void it) {
      return EventDetailsAction.EditAction.INSTANCE;
   }
}
