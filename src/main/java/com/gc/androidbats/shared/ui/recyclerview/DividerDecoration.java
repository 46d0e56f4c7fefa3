/*
 * Draws a horizontal divider drawable below each visible row and reserves the divider's height
 * above every row except adapter item 0. The divider spans the parent's padded width. When
 * indented is set, its left edge moves in by the small dimension.
 */
package com.gc.androidbats.shared.ui.recyclerview;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.gc.android.R;

public class DividerDecoration  extends RecyclerView.ItemDecoration {
  private Drawable divider;
  private boolean drawLast;

  private boolean indented = false;

  public DividerDecoration(Drawable divider) {
    this(divider, false);
  }

  public DividerDecoration(Drawable divider, boolean drawLast) {
    this.divider = divider;
    this.drawLast = drawLast;
  }

  @Override
  public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
    int left = parent.getPaddingLeft();
    if (indented) {
      left += parent.getResources().getDimensionPixelSize(R.dimen.small);
    }

    int right = parent.getWidth() - parent.getPaddingRight();

    // Counts attached children, not adapter items, so with drawLast false the last visible row
    // gets no divider: five visible rows give four dividers.
    int childCount = parent.getChildCount() - (drawLast ? 0 : 1);
    for (int i = 0; i < childCount; i++) {
      View child = parent.getChildAt(i);

      RecyclerView.LayoutParams parentParams = (RecyclerView.LayoutParams) child.getLayoutParams();

      int top = child.getBottom() + parentParams.bottomMargin;
      int bottom = top + divider.getIntrinsicHeight();

      divider.setBounds(left, top, right, bottom);
      divider.draw(c);
    }
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    super.getItemOffsets(outRect, view, parent, state);

    if (parent.getChildAdapterPosition(view) == 0) {
      return;
    }

    // The gap equals the divider's intrinsic height, the same height onDraw gives each divider.
    outRect.top = divider.getIntrinsicHeight();
  }

  public void setIndented(boolean indented) {
    this.indented = indented;
  }
}
