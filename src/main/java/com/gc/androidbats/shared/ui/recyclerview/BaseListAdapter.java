/*
 * Keeps a mutable item list for a RecyclerView and adds item click callbacks and optional up/down
 * drag reordering. onBindViewHolder wires each row's click to the listener and, when a drag handle
 * provider is set, starts a drag when the handle is touched. enableDragAndSwipe must run before
 * any drag can start. It creates the ItemTouchHelper, whose callback sends moves to moveItem and
 * rebinds the dropped holder through the given binder.
 */
package com.gc.androidbats.shared.ui.recyclerview;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

public abstract class BaseListAdapter<T, V extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<V> {

  public interface OnItemClickListener<T> {
    void onItemClick(T data, int position);
  }

  protected OnItemClickListener<? super T> itemClickListener;
  protected List<T> items = new ArrayList<>();

  /**
   * Stays null until enableDragAndSwipe runs, which is why the handle touch listener checks it.
   */
  private ItemTouchHelper     itemTouchHelper;
  // when null, items are dragged by long press instead of by a handle
  private DragHandleProvider<V> dragHandleProvider;

  /**
   * Returns null for any position outside the list, including RecyclerView.NO_POSITION (-1).
   */
  public T getItem(int position) {
    if (isValidPosition(position)) {
      return items.get(position);
    }

    return null;
  }

  public void setOnItemClickListener(OnItemClickListener<? super T> listener) {
    itemClickListener = listener;
  }

  /**
   * Rows can be dragged up or down but never swiped; a null dragHandleProvider means rows are
   * dragged by long press.
   */
  public void enableDragAndSwipe(ViewHolderBinder<V> binder, RecyclerView recycler,
                                 DragHandleProvider<V> dragHandleProvider) {
    this.dragHandleProvider = dragHandleProvider;
    itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) {
      @Override
      public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        if (!isItemViewSwipeEnabled()) {
          Timber.e("onSwiped called; shouldn't be enabled");
        }
      }

      @Override
      public boolean isItemViewSwipeEnabled() {
        return false;
      }

      @Override
      public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder viewHolder1) {
        int from = viewHolder.getAdapterPosition();
        int to = viewHolder1.getAdapterPosition();

        return moveItem(from, to);
      }

      @Override
      public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return ItemTouchHelper.Callback.makeMovementFlags(
            ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
      }

      @Override
      public boolean isLongPressDragEnabled() {
        return dragHandleProvider == null;
      }

      @Override
      public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);

        // After a drag ends, the holder is rebound at its new adapter position; a holder that
        // reports NO_POSITION is skipped.
        int ndx = viewHolder.getAdapterPosition();

        if (ndx != RecyclerView.NO_POSITION) {
          //noinspection unchecked
          binder.bind((V) viewHolder, ndx);
        }
      }
    });

    itemTouchHelper.attachToRecyclerView(recycler);
  }

  public void addItems(List<T> items) {
    this.items.addAll(items);

    notifyDataSetChanged();
  }

  /**
   * Swaps neighbours one step at a time, so the items in between shift by one and keep their
   * order. Moving from 1 to 3 in [A,B,C,D] gives [A,C,B,D] and then [A,C,D,B]. Both positions must
   * lie inside the list.
   */
  public boolean moveItem(int from, int to) {
    if (from < to) {
      for (int i = from; i < to; i++) {
        Collections.swap(items, i, i + 1);
      }
    } else {
      for (int i = from; i > to; i--) {
        Collections.swap(items, i, i - 1);
      }
    }

    notifyItemMoved(from, to);
    return true;
  }

  private boolean isValidPosition(int position) {
    return position >= 0 && position < items.size();
  }

  /**
   * Replaces the whole content with data's elements, while addItems appends to what is there.
   */
  public void setItems(List<T> data) {
    items.clear();
    items.addAll(data);
    notifyDataSetChanged();
  }

  @Override
  public int getItemCount() {
    return items == null ? 0 : items.size();
  }

  @Override
  public void onBindViewHolder(V holder, int position) {
    if (itemClickListener != null) {
      holder.itemView.setOnClickListener(v -> {
        // The position is read at click time, not at bind time, so it stays correct after drags;
        // NO_POSITION fails the range check and the click is ignored.
        int ndx = holder.getAdapterPosition();

        if (isValidPosition(ndx)) {
          itemClickListener.onItemClick(getItem(ndx), ndx);
        }
      });
    }

    if (dragHandleProvider != null) {
      View dragHandle = dragHandleProvider.getDragHandle(holder);
      dragHandle.setOnTouchListener((v, event) -> {
        if (androidx.core.view.MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
          if (itemTouchHelper != null) {
            itemTouchHelper.startDrag(holder);
          }
        }
        // Returning false leaves the touch unconsumed, so the handle's own touch handling still
        // runs.
        return false;
      });
    }
  }

  public interface DragHandleProvider<V extends RecyclerView.ViewHolder> {
    View getDragHandle(V holder);
  }
}
