/*
 * The contract between the presenter and the widgets. Values cross as text, so parsing and range
 * checks happen outside the view, and the show methods report rejected balls, strikes, outs or
 * innings. getEvents signals when a field has been edited or a reset confirmed.
 */
package com.gc.androidbats.scorekeeping.ui.manualoverrides;

import com.gc.sabertooth.baseball.models.enums.InningHalf;

import rx.Observable;

public interface ManualOverridesView {

  CharSequence getInning();

  CharSequence getOuts();

  CharSequence getStrikes();

  CharSequence getBalls();

  CharSequence getTeam1Score();

  CharSequence getTeam2Score();

  InningHalf getInningHalf();

  void setInning(CharSequence value);

  void setOuts(CharSequence value);

  void setStrikes(CharSequence value);

  void setBalls(CharSequence value);

  void setTeam1ScoreTitle(CharSequence value);

  void setTeam2ScoreTitle(CharSequence value);

  void setTeam1Score(CharSequence value);

  void setTeam2Score(CharSequence value);

  void setInningHalf(InningHalf value);

  void showInvalidBalls();

  void showInvalidStrikes();

  void showInvalidOuts();

  void showInvalidInnings(int maxInnings);

  Observable<ManualOverrideEvent> getEvents();
}
