/*
 * A game status header that inflates its own layout into itself and binds the child views. On
 * setSituation it writes the half, inning, ordinal, balls, strikes and outs from a GameSituation.
 * It is the view that SituationPresenter updates.
 */
package com.gc.androidbats.scorekeeping.ui.mainactivity;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gc.android.R;
import com.gc.androidbats.shared.ui.widget.HalfIndicator;
import com.gc.sabertooth.baseball.models.state.GameSituation;

import app.util.StringUtils;

public class StatusView extends LinearLayout implements SituationPresenter.SituationView {

  HalfIndicator half;

  TextView inning;

  TextView ordinal;

  TextView balls;

  TextView strikes;

  TextView outs;

  public StatusView(final Context context) {
    super(context);
    inflateLayout();
  }

  public StatusView(final Context context, final AttributeSet attrs) {
    super(context, attrs);
    inflateLayout();
  }

  public StatusView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inflateLayout();
  }

  /**
   * Every constructor calls this, so the children exist and are bound however the view is created,
   * including from XML.
   */
  private void inflateLayout() {
    inflate(getContext(), R.layout.partial_game_status, this);
    ButterKnife.bind(this);
  }

  @Override
  public void setSituation(final GameSituation situation) {
    half.setHalf(situation.getInningHalf());
    inning.setText(String.valueOf(situation.getInning()));
    ordinal.setText(StringUtils.getResourceString(getContext(), situation.getInning()));
    balls.setText(String.valueOf(situation.getBalls()));
    strikes.setText(String.valueOf(situation.getStrikes()));
    outs.setText(String.valueOf(situation.getOuts()));

    // Forces a redraw and a new measure pass, because the new text can change the widths of the
    // children.
    invalidate();
    requestLayout();
  }
}
