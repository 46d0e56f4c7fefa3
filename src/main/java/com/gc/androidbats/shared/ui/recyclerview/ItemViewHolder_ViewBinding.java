/*
 * Used by ButterKnife.bind for ItemViewHolder: it assigns the holder's three text fields from
 * their view ids and nulls them again on unbind.
 */
package com.gc.androidbats.shared.ui.recyclerview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gc.android.R;

public class ItemViewHolder_ViewBinding implements Unbinder {
  private ItemViewHolder target;

  public ItemViewHolder_ViewBinding(ItemViewHolder target, View source) {
    this.target = target;
    // Each lookup fails if the id is missing or the view is not a TextView; the quoted field name
    // appears in that error.
    target.text = Utils.findRequiredViewAsType(source, R.id.tv_item_text, "field 'text'", TextView.class);
    target.detail = Utils.findRequiredViewAsType(source, R.id.tv_item_detail, "field 'detail'", TextView.class);
    target.accessory = Utils.findRequiredViewAsType(source, R.id.tv_item_accessory, "field 'accessory'", TextView.class);
  }

  @Override
  public void unbind() {
    ItemViewHolder target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.text = null;
    target.detail = null;
    target.accessory = null;
  }
}
