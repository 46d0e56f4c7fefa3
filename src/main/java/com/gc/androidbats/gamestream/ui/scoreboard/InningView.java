/*
 * Shows either the game's formatted start date or a live inning label, which is the inning number
 * placed in a top, mid, bottom or end phrase. The loading string stays until setGameStatus first
 * sets text.
 */
package com.gc.androidbats.gamestream.ui.scoreboard;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.gc.android.R;
import com.gc.androidbats.gamestream.pitch.GameState;
import com.gc.androidbats.gamestream.pitch.GameStatus;

import app.util.DateTimeUtils;
import app.util.StringUtils;

import java.util.Date;

public class InningView extends AppCompatTextView {

  public InningView(Context context, AttributeSet attrs) {
    super(context, attrs);

    setText(R.string.loading);
  }

  private int getFramePartStringRes(GameState.GameFrame.InningPart inningPart) {
    switch (inningPart) {
      case TOP:
        return R.string.top_inn;
      case MID:
        return R.string.mid_inn;
      case BOTTOM:
        return R.string.bot_inn;
      case END:
        return R.string.end_inn;
      default:
        // Any inning part outside these four fails here rather than showing a wrong label.
        throw new IllegalStateException("Inning frame part was not top, mid, bottom, or end");
    }
  }

  public void setGameStatus(GameStatus status, Date startTime, GameState.GameFrame gameFrame) {
    String inningText;
    switch (status) {
      case PREGAME:
      case FINAL:
        if (startTime != null) {
          inningText = DateTimeUtils.formatDate(startTime, getContext());
        } else {
          // Without a start time the current text stays, so a pregame or final game can keep
          // showing the loading string.
          return;
        }
        break;
      case LIVE:
      // DELAYED and any other status also take this branch, so gameFrame must be non-null here.
      default:
        int frame = gameFrame.getInningNumber();
        String ordinal = gameFrame.getInningNumber() + StringUtils.getResourceString(getResources(), frame);
        String partString = getResources().getString(getFramePartStringRes(gameFrame.getInningPart()), ordinal);
        inningText = partString;
        break;
    }

    setText(inningText);
  }
}
