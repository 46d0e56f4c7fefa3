/*
 * Fills a view holder for a given adapter position.
 */
package com.gc.androidbats.shared.ui.recyclerview;

import androidx.recyclerview.widget.RecyclerView;

public interface ViewHolderBinder<V extends RecyclerView.ViewHolder> {
  void bind(V viewHolder, int position);
}
