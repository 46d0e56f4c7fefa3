/*
 * Compound view showing the game status, both team names and both scores. Every constructor
 * inflates the summary layout into this layout and binds its five text views, and after that the
 * setters only write text.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.schedule.gamestats;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gc.android.R;

public class GameScoreSummaryView extends RelativeLayout {

  TextView gameStatusView;

  TextView homeTeamNameView;
  TextView homeTeamScoreView;

  TextView awayTeamNameView;
  TextView awayTeamScoreView;

  public GameScoreSummaryView(Context context) {
    super(context);
    initView();
  }

  public GameScoreSummaryView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView();
  }

  public GameScoreSummaryView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView();
  }

  public GameScoreSummaryView(Context context, AttributeSet attrs, int defStyleAttr,
      int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    initView();
  }

  /**
   * Must run in every constructor, because the setters dereference the text views that
   * ButterKnife.bind assigns.
   */
  private void initView() {
    inflate(getContext(), R.layout.partial_game_score_summary, this);
    ButterKnife.bind(this);
  }

  /**
   * String.valueOf is needed because TextView.setText(int) would treat the score as a string
   * resource id.
   */
  public void setScores(int homeScore, int awayScore) {
    homeTeamScoreView.setText(String.valueOf(homeScore));
    awayTeamScoreView.setText(String.valueOf(awayScore));
  }

  public void setTeamNames(String homeTeamName, String awayTeamName) {
    homeTeamNameView.setText(homeTeamName);
    awayTeamNameView.setText(awayTeamName);
  }

  public void setGameStatus(String gameStatus) {
    gameStatusView.setText(gameStatus);
  }
}
