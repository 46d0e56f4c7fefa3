/*
 * Fills HighlightTableCell's text and bottomBorder fields from the inflated layout when
 * ButterKnife binds the cell, and clears them again on unbind.
 */
package com.gc.androidbats.shared.ui.linescore;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gc.android.R;

public class HighlightTableCell_ViewBinding implements Unbinder {
  private HighlightTableCell target;

  public HighlightTableCell_ViewBinding(HighlightTableCell target, View source) {
    this.target = target;
    // Required lookups fail if the view is missing or is of another type.
    target.text = Utils.findRequiredViewAsType(source, R.id.table_cell_text, "field 'text'", TextView.class);
    target.bottomBorder = Utils.findRequiredView(source, R.id.table_cell_bottom_border, "field 'bottomBorder'");
  }

  @Override
  public void unbind() {
    HighlightTableCell target = this.target;
    // A second unbind fails because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.text = null;
    target.bottomBorder = null;
  }
}
