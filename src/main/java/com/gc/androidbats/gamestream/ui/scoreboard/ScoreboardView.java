/*
 * Shows the game header: team names, scores, at-bat indicators, a base diamond, the
 * ball-strike-out count and a time or final label. Both update paths end in updateStatusText,
 * which picks one of three layouts by status: pregame hides the scores and shows the start time,
 * final shows the scores with a final label, and every other status shows bases and count. The
 * gameFinal flag is shared state: updateGameFromValues sets it, and once it is true updateGame
 * stops changing the score texts.
 */
package com.gc.androidbats.gamestream.ui.scoreboard;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gc.android.R;
import com.gc.androidbats.gamestream.pitch.GameDataSource;
import com.gc.androidbats.gamestream.pitch.GameState;
import com.gc.androidbats.gamestream.pitch.GameStatus;

import java.util.Date;

public class ScoreboardView extends LinearLayout {

  boolean gameFinal;
  TextView awayTeamName;
  TextView awayScore;
  ImageView awayAtBatIndicator;
  TextView homeTeamName;
  TextView homeScore;
  ImageView homeAtBatIndicator;
  TextView timeOrFinal;
  BasesView bases;
  CountView count;

  public ScoreboardView(Context context) {
    this(context, null);
  }

  public ScoreboardView(Context context, AttributeSet attrs) {
    super(context, attrs);

    inflate(getContext(), R.layout.partial_scoreboard_game_stream, this);
    ButterKnife.bind(this);

    setOrientation(VERTICAL);

    // The count stays hidden until a live layout shows it.
    count.setVisibility(INVISIBLE);
  }

  private static String formatTime(Date date) {
    // For example, 19:05 formats as 7:05 PM.
    return DateFormat.format("h:mm a", date).toString();
  }

  private void showLiveState() {
    setScoresVisible(true);
    timeOrFinal.setVisibility(GONE);
    bases.setVisibility(VISIBLE);
    count.setVisibility(VISIBLE);
  }

  private void updateStatusText(GameStatus status, Date startTime) {
    String text;
    switch (status) {
      case PREGAME:
        setScoresVisible(false);
        text = formatTime(startTime);
        setTimeOrFinal(text);
        return;
      case FINAL:
        setScoresVisible(true);
        text = getResources().getString(R.string.game_complete_final);
        setTimeOrFinal(text);
        return;
      default:
        showLiveState();
    }

  }

  private void setScoresVisible(boolean visible) {
    homeScore.setVisibility(visible ? VISIBLE : GONE);
    awayScore.setVisibility(visible ? VISIBLE : GONE);
  }

  private boolean isAwayBatting(GameStatus gameStatus, GameState gameState) {
    return gameStatus == GameStatus.LIVE
        && gameState.getFrame().getInningPart() == GameState.GameFrame.InningPart.TOP;
  }

  private boolean isHomeBatting(GameStatus gameStatus, GameState gameState) {
    return gameStatus == GameStatus.LIVE
        && gameState.getFrame().getInningPart() == GameState.GameFrame.InningPart.BOTTOM;
  }

  private void setTimeOrFinal(CharSequence text) {
    bases.setVisibility(GONE);
    // INVISIBLE keeps the count's space in the layout, while the bases are removed with GONE.
    count.setVisibility(INVISIBLE);
    timeOrFinal.setVisibility(VISIBLE);
    timeOrFinal.setText(text);
  }

  public void updateGame(GameStatus gameStatus, GameDataSource gameDataSource, GameState gameState) {
    homeTeamName.setText(gameDataSource.getHomeTeamName());
    awayTeamName.setText(gameDataSource.getAwayTeamName());
    // Count and bases are set before updateStatusText, which then decides whether they are
    // visible.
    count.setCounts(gameState.getBalls(), gameState.getStrikes(), gameState.getOuts());
    bases.setBases(gameState.getBaseRunners().keySet());

    if (!gameFinal) {
      awayScore.setText(String.valueOf(gameState.getAwayScore()));
      homeScore.setText(String.valueOf(gameState.getHomeScore()));
    }

    updateStatusText(gameStatus, gameDataSource.getStartTime());

    homeAtBatIndicator.setVisibility(isHomeBatting(gameStatus, gameState) ? VISIBLE : INVISIBLE);
    // The indicators show only while LIVE: TOP marks away, BOTTOM marks home, and MID and END mark
    // neither; getFrame is not called for any other status.
    awayAtBatIndicator.setVisibility(isAwayBatting(gameStatus, gameState) ? VISIBLE : INVISIBLE);
  }

  public void updateGameFromValues(GameStatus status, String awayTeamAbbr, String homeTeamAbbr,
      int awayScoreValue, int homeScoreValue, boolean[] basePositionsOccupied, Date startTime) {
    updateStatusText(status, startTime);

    awayTeamName.setText(awayTeamAbbr);
    homeTeamName.setText(homeTeamAbbr);
    // A negative score shows the dash string; for example, -1 shows the dash and 0 shows "0".
    awayScore.setText(awayScoreValue < 0 ? getResources().getString(R.string.dash) : String.valueOf(awayScoreValue));
    homeScore.setText(homeScoreValue < 0 ? getResources().getString(R.string.dash) : String.valueOf(homeScoreValue));
    // The array needs at least three entries, in first, second, third order; this path leaves the
    // count untouched.
    bases.setOccupied(basePositionsOccupied[0], basePositionsOccupied[1], basePositionsOccupied[2]);

    gameFinal = status == GameStatus.FINAL;
  }

  public void setTeamNames(String homeTeamAbbr, String awayTeamAbbr) {
    // Takes home before away, the reverse of updateGameFromValues.
    homeTeamName.setText(homeTeamAbbr);
    awayTeamName.setText(awayTeamAbbr);
  }
}
