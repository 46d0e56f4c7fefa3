/*
 * Shows a live-game status badge, an icon and a colored label, which setStatus chooses from the
 * game status; showNoConnection sets a third badge on demand.
 */
package com.gc.androidbats.gamestream.ui.scoreboard;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.gc.android.R;
import com.gc.androidbats.gamestream.pitch.GameStatus;

public class StatusView extends LinearLayout{

  ImageView statusIcon;
  TextView statusText;

  public StatusView(Context context, AttributeSet attrs) {
    super(context, attrs);

    inflate(context, R.layout.partial_status_gs, this);
    ButterKnife.bind(this);

    setOrientation(HORIZONTAL);
  }

  private void showDelayed() {
    statusIcon.setImageResource(R.drawable.gamestream_activity_delayed);
    statusText.setText(R.string.delayed);
    setTextColor(R.color.gray_dark);
  }

  private void showLive() {
    statusIcon.setImageResource(R.drawable.gamestream_activity_live);
    statusText.setText(R.string.live);
    setTextColor(R.color.red);
  }

  private void setTextColor(int color) {
    // Resolves a color resource id to a color int for the current context before applying it.
    color = ContextCompat.getColor(getContext(), color);
    statusText.setTextColor(color);
  }

  /**
   * Visibility is not changed here, so after a pregame or final status the badge stays hidden.
   */
  public void showNoConnection() {
    statusIcon.setImageResource(R.drawable.gamestream_activity_no_connection);
    statusText.setText(R.string.no_connection);
    setTextColor(R.color.red);
  }

  public void setStatus(GameStatus status) {
    // A status with no case here leaves both visibility and badge unchanged.
    switch (status) {
      case PREGAME:
      case FINAL:
        // Invisible rather than gone, so the layout keeps its space.
        setVisibility(INVISIBLE);
        break;
      case LIVE:
        setVisibility(VISIBLE);
        showLive();
        break;
      case DELAYED:
        setVisibility(VISIBLE);
        showDelayed();
        break;
    }
  }

}
