/*
 * Binds the category toggle, the subcategory toggle and the glossary from the source by id; each
 * view is required, and its type is checked. unbind nulls them and throws IllegalStateException if
 * they were already cleared. GameStatsView's binding extends this and runs it first.
 */
package com.gc.androidbats.shared.ui.stattable;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gc.android.R;
import com.gc.androidbats.shared.ui.widget.SegmentedControl;

public class StatsViewContainer_ViewBinding implements Unbinder {
    private StatsViewContainer target;

  /**
   * These views come from the container layout, which is inflated before the content stub, so they
   * exist before binding.
   */
  public StatsViewContainer_ViewBinding(StatsViewContainer target, View source) {
    this.target = target;
        target.categoryToggle = Utils.findRequiredViewAsType(source, R.id.segmented_control_category,
                "field 'categoryToggle'", SegmentedControl.class);
        target.subcategoryToggle = Utils.findRequiredViewAsType(source, R.id.segmented_control_subcategory,
                "field 'subcategoryToggle'", SegmentedControl.class);
        target.glossary = Utils.findRequiredViewAsType(source, R.id.stat_glossary,
                "field 'glossary'", StatGlossaryView.class);
    }

  @Override
  public void unbind() {
    StatsViewContainer target = this.target;
    // target is null after the first unbind, so a repeat call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.categoryToggle = null;
    target.subcategoryToggle = null;
    target.glossary = null;
  }
}
