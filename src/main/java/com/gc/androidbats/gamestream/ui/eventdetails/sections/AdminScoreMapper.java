/*
 * Turns each score-button click into the shared ScoreGameAction instance, ignoring the Void click
 * payload, for AdminSection's merged stream.
 */
package com.gc.androidbats.gamestream.ui.eventdetails.sections;

import com.gc.androidbats.gamestream.ui.eventdetails.EventDetailsAction;

import rx.functions.Func1;

final class AdminScoreMapper implements Func1<Void, EventDetailsAction.ScoreGameAction> {
   public static final AdminScoreMapper INSTANCE = new AdminScoreMapper();

   @Override
   public final EventDetailsAction.ScoreGameAction call(Void it) {
      return EventDetailsAction.ScoreGameAction.INSTANCE;
   }
}
