/*
 * An image of an upward triangle that points up for the top half of an inning and is turned 180
 * degrees to point down for the bottom half.
 */
package com.gc.androidbats.shared.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.gc.android.R;
import com.gc.sabertooth.baseball.models.enums.InningHalf;

public class HalfIndicator extends AppCompatImageView {

  public HalfIndicator(Context context) {
    super(context);
    init();
  }

  public HalfIndicator(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public HalfIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  private void init() {
    setImageResource(R.drawable.up_triangle);
    // FIT_XY stretches the triangle to the view's bounds whatever their aspect ratio.
    setScaleType(ScaleType.FIT_XY);
  }

  public void rotateToBottom() {
    setRotation(180f);
  }

  public void rotateToTop() {
    setRotation(0f);
  }

  public void setHalf(InningHalf half) {
    // A null half, like any value other than TOP or BOTTOM, leaves the current rotation unchanged.
    if (half == null) return;

    switch (half) {
      case TOP:
        rotateToTop();
        break;
      case BOTTOM:
        rotateToBottom();
        break;
    }
  }
}
