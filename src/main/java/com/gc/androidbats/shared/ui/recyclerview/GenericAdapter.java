/*
 * Inflates the generic item layout into an ItemViewHolder for every view type, so subclasses only
 * bind data.
 */
package com.gc.androidbats.shared.ui.recyclerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gc.android.R;

public abstract class GenericAdapter<T> extends BaseListAdapter<T, ItemViewHolder> {

  @Override
  public ItemViewHolder onCreateViewHolder(ViewGroup parent, int type) {
    View v = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_generic, parent, false);
    return new ItemViewHolder(v);
  }
}
