package com.gc.androidbats.shared.ui.recyclerview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gc.android.R;

/**
 * Fills the holder's views by resource id; each must exist in the inflated layout before the
 * holder constructor uses them.
 */
public class ItemViewHolder_ViewBinding implements Unbinder {
  public ItemViewHolder_ViewBinding(ItemViewHolder target, View source) {
    // The field description is only used to name the field in the error raised for a missing or
    // mistyped view.
    target.text = Utils.findRequiredViewAsType(source, R.id.tv_item_text, "field 'text'", TextView.class);
    target.detail = Utils.findRequiredViewAsType(source, R.id.tv_item_detail, "field 'detail'", TextView.class);
    target.accessory = Utils.findRequiredViewAsType(source, R.id.tv_item_accessory, "field 'accessory'", TextView.class);
  }
}
