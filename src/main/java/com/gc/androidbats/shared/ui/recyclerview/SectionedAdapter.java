/*
 * Flattens sections into one list in which each section is a header row followed by its items.
 * Subclasses supply counts, titles and item holders, and headers use a built-in holder.
 * updateSections must run before rows are typed or bound, and again whenever sections change. It
 * builds the cached sectionStarts that maps a flat position to a section and an item.
 */
package com.gc.androidbats.shared.ui.recyclerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.gc.android.R;

import java.util.ArrayList;
import java.util.List;

public abstract class SectionedAdapter<H extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  public static class SectionPosition {
    public final int   section;
    public final int   item;

    SectionPosition(int section, int element) {
      this.section = section;
      this.item = element;
    }
  }

  /**
   * Holds the flat position of each section's header; for item counts 2, 0 and 3 it is [0, 3, 4].
   */
  private List<Integer> sectionStarts;

  public abstract CharSequence getSectionTitle(int section);
  public abstract int getSectionItemCount(int section);
  public abstract int getSectionCount();

  public abstract H onCreateItemViewHolder(ViewGroup parent);
  public abstract void onBindItemViewHolder(H holder, SectionPosition position);

  /**
   * Returns the last section whose start is not past position. With starts [0, 3, 4], position 2
   * stops at index 1 and gives 0, while position 5 passes every start and gives 2.
   */
  private int findSectionIndex(int position) {
    for (int ndx = 1; ndx < getSectionCount(); ndx++) {
      if (sectionStarts.get(ndx) > position) {
        return ndx - 1;
      }
    }

    return getSectionCount() - 1;
  }

  protected SectionPosition getSectionPosition(int position) {
    int section = findSectionIndex(position);
    int startPosition = sectionStarts.get(section);

    position -= startPosition;

    // Position 5 in section 2 (start 4) becomes item 0. The header at 4 becomes -1, but header
    // binding uses only the section.
    int sectionPosition = --position; // minus header position

    return new SectionPosition(section, sectionPosition);
  }

  protected void updateSections() {
    sectionStarts = computeSectionStarts();
    notifyDataSetChanged();
  }

  private List<Integer> computeSectionStarts() {
    List<Integer> startPositions = new ArrayList<>();
    int offset = 0;

    for (int ndx = 0; ndx < getSectionCount(); ndx++) {
      startPositions.add(offset);
      offset += (getSectionItemCount(ndx) + 1); // add one for header
    }

    return startPositions;
  }

  @Override
  public int getItemCount() {
    int count = 0;

    for (int ndx = 0; ndx < getSectionCount(); ndx++) {
      // Computed straight from the subclass counts, not from sectionStarts: counts 2, 0 and 3 give
      // 8 rows.
      count += getSectionItemCount(ndx) + 1; // add one for header
    }

    return count;
  }

  @Override
  public int getItemViewType(int position) {
    // Type 0 marks a header and 1 an item; onCreateViewHolder relies on the same values.
    return sectionStarts.contains(position) ? 0 : 1;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    SectionPosition sectionPosition = getSectionPosition(position);

    if (holder instanceof HeaderViewHolder) {
      ((HeaderViewHolder) holder).setTitle(getSectionTitle(sectionPosition.section));
    } else {
      //noinspection unchecked
      onBindItemViewHolder((H) holder, sectionPosition);
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    if (viewType == 0) {
      View v = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.item_header, parent, false);

      return new HeaderViewHolder(v);
    } else {
      return onCreateItemViewHolder(parent);
    }
  }

  static class HeaderViewHolder extends RecyclerView.ViewHolder {
    TextView textView;

    HeaderViewHolder(View itemView) {
      super(itemView);

      ButterKnife.bind(this, itemView);
    }

    public void setTitle(CharSequence title) {
      textView.setText(title);
    }
  }
}
