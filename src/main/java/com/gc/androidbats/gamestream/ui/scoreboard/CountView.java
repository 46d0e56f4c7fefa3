/*
 * Lays out three dot rows for balls, strikes and outs from partial_count_gs; setCounts fills the
 * first n dots of each row.
 */
package com.gc.androidbats.gamestream.ui.scoreboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.gc.android.R;

public class CountView extends LinearLayout {

  DotsView balls;
  DotsView strikes;
  DotsView outs;

  public CountView(Context context, AttributeSet attrs) {
    super(context, attrs);

    inflate(getContext(), R.layout.partial_count_gs, this);
    ButterKnife.bind(this);

    setOrientation(HORIZONTAL);
    setGravity(Gravity.CENTER_VERTICAL);
  }

  /**
   * A count above a row's dot total lights every dot, and zero or a negative count lights none.
   */
  public void setCounts(int ballCount, int strikeCount, int outCount) {
    balls.setCount(ballCount);
    strikes.setCount(strikeCount);
    outs.setCount(outCount);
  }
}
