/*
 * Binds the four views of a column header cell from its inflated layout onto the holder's fields,
 * and clears those fields again in unbind. The constructor does the binding, and unbind may run
 * only once per binding.
 */
package com.gc.androidbats.shared.ui.stattable;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gc.android.R;

public class DataTable$ColumnHeaderCellViewHolder_ViewBinding implements Unbinder {
  private DataTable.ColumnHeaderCellViewHolder target;

  public DataTable$ColumnHeaderCellViewHolder_ViewBinding(final DataTable.ColumnHeaderCellViewHolder target,
      View source) {
    this.target = target;
    // Each lookup is a required one, so a layout without one of these ids fails here instead of
    // leaving a null field.
    target.textView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_header_text,
        "field 'textView'", TextView.class);
    target.upTriangle = butterknife.internal.Utils.findRequiredView(source, R.id.header_up_triangle,
        "field 'upTriangle'");
    target.downTriangle = butterknife.internal.Utils.findRequiredView(source, R.id.header_down_triangle,
        "field 'downTriangle'");
    target.underline = butterknife.internal.Utils.findRequiredView(source, R.id.header_underline,
        "field 'underline'");
  }

  @Override
  public void unbind() {
    DataTable.ColumnHeaderCellViewHolder target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.textView = null;
    target.upTriangle = null;
    target.downTriangle = null;
    target.underline = null;
  }
}
