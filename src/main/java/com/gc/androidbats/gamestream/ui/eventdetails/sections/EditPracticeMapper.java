/*
 * Maps edit-practice clicks to the shared EditAction instance, the same action the general admin
 * edit button produces.
 */
package com.gc.androidbats.gamestream.ui.eventdetails.sections;

import com.gc.androidbats.gamestream.ui.eventdetails.EventDetailsAction;

import rx.functions.Func1;

final class EditPracticeMapper implements Func1<Void, EventDetailsAction.EditAction> {
   public static final EditPracticeMapper INSTANCE = new EditPracticeMapper();

   @Override
   public final EventDetailsAction.EditAction call(Void it) {
      return EventDetailsAction.EditAction.INSTANCE;
   }
}
