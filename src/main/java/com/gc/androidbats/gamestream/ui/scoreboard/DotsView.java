/*
 * Draws a horizontal row of dots, three by default, each a View with one drawable, and shows a
 * count by selecting dots from the left. Dot size and spacing are read from dimensions when the
 * view attaches.
 */
package com.gc.androidbats.gamestream.ui.scoreboard;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.gc.android.R;


import java.util.ArrayList;
import java.util.List;

public class DotsView extends LinearLayout {

  private List<View> dots;

  public DotsView(Context context, AttributeSet attrs) {
    super(context, attrs);

    setOrientation(HORIZONTAL);
    TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.DotsView);
    // attribute 1 holds the number of dots, attribute 0 their drawable
    int length = attributes.getInt(1, 3);
    int drawable = attributes.getResourceId(0, R.drawable.dot_red);

    attributes.recycle();

    dots = new ArrayList<>();
    for (int i = 0; i < length; i++) {
      View dot = new View(context);
      dot.setBackground(ContextCompat.getDrawable(context, drawable));
      dots.add(dot);
      addView(dot);
    }
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();

    int size = getResources().getDimensionPixelSize(R.dimen.xsmall);
    int gap = getResources().getDimensionPixelSize(R.dimen.xxsmall);

    for (View dot : dots) {
      LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(size, size);
      // Only a left margin is set, so each dot, the first included, has one gap before it.
      layoutParams.setMargins(gap, 0, 0, 0);
      dot.setLayoutParams(layoutParams);
    }
  }

  public void setCount(int count) {
    for (int i = 0; i < dots.size(); i++) {
      // Example: with 3 dots and count 2, dots 0 and 1 are selected and dot 2 is not.
      dots.get(i).setSelected(i < count);
    }
  }
}
