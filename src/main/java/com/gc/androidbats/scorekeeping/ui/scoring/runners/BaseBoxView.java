/*
 * Shows a base box with a safe label over an out label and decides, from a runner's on-screen
 * rectangle, which label to highlight. Callers pass the rectangle to updateHighlight, which gets a
 * zone from computeHighlight and shows both labels only when a zone is hit. It then sets the hit
 * label solid and the other semi-transparent, and records the zone for getHighlightedLabelType.
 * Nothing is highlighted until setEnabled(true) is called.
 */
package com.gc.androidbats.scorekeeping.ui.scoring.runners;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.gc.android.R;
import com.gc.sabertooth.baseball.models.enums.Base;

import app.util.MathUtils;
import app.util.ResourceUtils;

import me.grantland.widget.AutofitTextView;

public class BaseBoxView extends RelativeLayout {
  AutofitTextView safeLabel;
  AutofitTextView outLabel;
  View baseBox;

  private Base base;

  private Rect visibleRect;
  private Rect safeRect;
  private Rect outRect;

  private int solidAlpha;
  private int semiTransparentAlpha;

  private boolean enabled;
  private HighlightType highlightedLabelType;

  public BaseBoxView(Context context) {
    super(context);
    initView();
  }

  public enum HighlightType {
    NONE, SAFE, OUT
  }

  private void initView() {
    inflate(getContext(), R.layout.field_base_box, this);
    // Fills safeLabel, outLabel and baseBox; every line below that uses them depends on this
    // running first.
    ButterKnife.bind(this);

    enabled = false;

    GradientDrawable bgShape = (GradientDrawable) baseBox.getBackground();
    bgShape.setColor(getResources().getColor(android.R.color.transparent));

    GradientDrawable safeBgShape = (GradientDrawable) safeLabel.getBackground();
    safeBgShape.setColor(getResources().getColor(R.color.green));

    GradientDrawable outBgShape = (GradientDrawable) outLabel.getBackground();
    outBgShape.setColor(getResources().getColor(R.color.red));

    solidAlpha = MathUtils.toAlpha(
        ResourceUtils.getFloat(getContext(), R.dimen.scorekeeping_highlight_solid_alpha));
    semiTransparentAlpha = MathUtils.toAlpha(
        ResourceUtils.getFloat(getContext(), R.dimen.scorekeeping_highlight_semi_transparent_alpha));

    setLabelsVisible(false);

    visibleRect = new Rect();
    safeRect = new Rect();
    outRect = new Rect();

    highlightedLabelType = HighlightType.NONE;
  }

  private void highlightLabel(HighlightType type) {
    highlightedLabelType = type;
    switch (type) {
      case SAFE:
        safeLabel.getBackground().setAlpha(solidAlpha);
        outLabel.getBackground().setAlpha(semiTransparentAlpha);
        break;
      case OUT:
        safeLabel.getBackground().setAlpha(semiTransparentAlpha);
        outLabel.getBackground().setAlpha(solidAlpha);
        break;
      default:
        safeLabel.getBackground().setAlpha(semiTransparentAlpha);
        outLabel.getBackground().setAlpha(semiTransparentAlpha);
    }
  }

  private void setLabelsVisible(boolean visible) {
    safeLabel.setVisibility(visible ? VISIBLE : GONE);
    outLabel.setVisibility(visible ? VISIBLE : GONE);
  }

  /**
   * The top 48% of the box is the safe zone and the bottom 48% the out zone; the runner's
   * vertical midpoint has to lie within 5px of a zone for it to be highlighted.
   */
  public HighlightType computeHighlight(Rect runnerRect) {
    // Global coordinates, so runnerRect must be global too; a partly clipped box gets zones sized
    // from its visible part only.
    getGlobalVisibleRect(visibleRect);

    int t = visibleRect.bottom - visibleRect.top;
    // Example: a visible height of 100 gives labelHeight 48, so the safe zone covers top..top+48
    // and the out zone covers bottom-48..bottom.
    int labelHeight = (int) (0.48f * t);

    safeRect.set(visibleRect.left,
        visibleRect.top,
        visibleRect.right,
        visibleRect.top + labelHeight);
    outRect.set(visibleRect.left,
        visibleRect.bottom - labelHeight,
        visibleRect.right,
        visibleRect.bottom);

    // SAFE is tested first and wins ties: with top 0 and height 100, a runner spanning 40..60
    // overlaps both zones, and its midpoint 50 passes 50 <= 53 before 50 >= 47 is ever checked.
    if (Rect.intersects(runnerRect, safeRect)) {
      int h = (runnerRect.bottom - runnerRect.top) / 2;
      // Odd heights truncate when halved, so top 0, bottom 5 gives h 2 and r 3.
      int r = runnerRect.bottom - h;
      if (r <= safeRect.bottom + 5) {
        return HighlightType.SAFE;
      }
    }
    if (Rect.intersects(runnerRect, outRect)) {
      int h = (runnerRect.bottom - runnerRect.top) / 2;
      int r = runnerRect.bottom - h;
      if (r >= outRect.top - 5) {
        return HighlightType.OUT;
      }
    }

    return HighlightType.NONE;
  }

  public boolean updateHighlight(Rect runnerRect, boolean hideLabels) {
    // Returns hideLabels here: false when the view is merely disabled, true when hiding was asked
    // for, even though nothing is highlighted.
    if (!enabled || hideLabels) {
      setLabelsVisible(false);
      highlightLabel(HighlightType.NONE);
      return hideLabels;
    } else {
      HighlightType highlightedType = computeHighlight(runnerRect);
      boolean hasHighlight = highlightedType != HighlightType.NONE;
      setLabelsVisible(hasHighlight);
      highlightLabel(highlightedType);
      return hasHighlight;
    }
  }

  public Base getBase() {
    return base;
  }

  public HighlightType getHighlightedLabelType() {
    return highlightedLabelType;
  }

  public void setBase(Base base) {
    this.base = base;
  }

  /**
   * Only the local flag changes; super.setEnabled is not called, so the view's own enabled state
   * stays as it was.
   */
  @Override public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }
}
