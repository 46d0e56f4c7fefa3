/*
 * Used by ButterKnife for the section header holder: it sets the holder's one text view from the
 * header layout's id and nulls it on unbind.
 */
package com.gc.androidbats.shared.ui.recyclerview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gc.android.R;

public class SectionedAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private SectionedAdapter.HeaderViewHolder target;

  public SectionedAdapter$HeaderViewHolder_ViewBinding(SectionedAdapter.HeaderViewHolder target, View source) {
    this.target = target;
    target.textView = Utils.findRequiredViewAsType(source, R.id.tv_header_text, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    SectionedAdapter.HeaderViewHolder target = this.target;
    // Unbinding twice throws, since the first call drops the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.textView = null;
  }
}
