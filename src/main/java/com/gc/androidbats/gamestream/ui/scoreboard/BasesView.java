/*
 * Draws the three bases as small squares in a 2x2 grid that is rotated into a diamond, and marks
 * each occupied square through its selected state. setBases and setOccupied only toggle selection,
 * so the drawable background_base_gs decides how an occupied base looks; sizes and margins are set
 * once the view is attached.
 */
package com.gc.androidbats.gamestream.ui.scoreboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridLayout;

import androidx.core.content.ContextCompat;

import com.gc.android.R;
import com.gc.sabertooth.baseball.models.enums.Base;

import java.util.Collection;

public class BasesView extends GridLayout {

  private View firstBase, secondBase, thirdBase;

  public BasesView(Context context) {
    this(context, null);
  }

  public BasesView(Context context, AttributeSet attrs) {
    super(context, attrs);

    setColumnCount(2);
    setRowCount(2);

    // the 2x2 grid is turned into a diamond: second base on top, first to the right, third to the left
    setRotation(45f);

    firstBase = createBaseView();
    secondBase = createBaseView();
    thirdBase = createBaseView();

    // GridLayout fills cells in the order views are added, so this order places second, first and
    // third at top-left, top-right and bottom-left; the fourth cell stays empty.
    addView(secondBase);
    addView(firstBase);
    addView(thirdBase);
  }

  private View createBaseView() {
    View base = new View(getContext());
    base.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.background_base_gs));
    return base;
  }

  public void setOccupied(boolean first, boolean second, boolean third) {
    firstBase.setSelected(first);
    secondBase.setSelected(second);
    thirdBase.setSelected(third);
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    int size = getResources().getDimensionPixelSize(R.dimen.xsmall);
    int padding = getResources().getDimensionPixelSize(R.dimen.line_weight);

    GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();
    layoutParams.width = size;
    layoutParams.height = size;
    layoutParams.setMargins(padding, padding, padding, padding);

    // Each base gets its own copy of the params rather than sharing one instance.
    firstBase.setLayoutParams(new LayoutParams(layoutParams));
    secondBase.setLayoutParams(new LayoutParams(layoutParams));
    thirdBase.setLayoutParams(new LayoutParams(layoutParams));
  }

  public void setBases(Collection<Base> occupiedBases) {
    // A base that is not in the collection is cleared.
    setOccupied(occupiedBases.contains(Base.FIRST),
        occupiedBases.contains(Base.SECOND), occupiedBases.contains(Base.THIRD));
  }
}
