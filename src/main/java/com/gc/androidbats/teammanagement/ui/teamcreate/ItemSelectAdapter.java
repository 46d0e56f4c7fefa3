/*
 * Shows a list of selectable rows, each with a label and a check mark, and tracks one selected row
 * by its position. The fragment supplies the items and a click listener, and each click is passed
 * on with the row's current position. selectItem stores the new index and redraws every row, so
 * only the selected row shows its check, and only if that row is enabled.
 */
package com.gc.androidbats.teammanagement.ui.teamcreate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.gc.android.R;
import com.gc.androidbats.shared.ui.recyclerview.BaseListAdapter;
import com.gc.androidbats.teammanagement.ui.teamcreate.models.ItemSelectItem;

class ItemSelectAdapter extends BaseListAdapter<ItemSelectItem, ItemSelectAdapter.ItemSelectViewHolder>
{
    /**
     * Index of the selected row; -1 means none, and getSelectedItem returns null for any negative
     * value.
     */
    private int selectedPosition = -1;

    @Override
    public ItemSelectViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType)
    {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_team_create_select, parent, false);

        return new ItemSelectViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ItemSelectViewHolder holder, final int position)
    {
        super.onBindViewHolder(holder, position);

        final ItemSelectItem item = getItem(position);
        holder.text.setText(item.displayName);
        holder.setItemEnabled(item.enabled);
        holder.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(final View v)
            {
                if (itemClickListener != null)
                {
                    // The position is read when the click happens, because the position captured
                    // at bind time can be stale after rows move.
                    final int pos = holder.getAdapterPosition();
                    itemClickListener.onItemClick(getItem(pos), pos);
                }
            }
        });

        // INVISIBLE keeps the check's space so labels line up; a selected but disabled row shows
        // no check.
        int checkVis = position == selectedPosition && item.enabled ? View.VISIBLE : View.INVISIBLE;
        holder.checkImage.setVisibility(checkVis);
    }

    void selectItem(ItemSelectItem item)
    {
        // indexOf matches by equals, so an item that is not in the list gives -1 and clears the
        // selection.
        selectedPosition = items.indexOf(item);
        notifyDataSetChanged();
    }

    ItemSelectItem getSelectedItem()
    {
        return selectedPosition < 0 ? null : getItem(selectedPosition);
    }

    class ItemSelectViewHolder extends RecyclerView.ViewHolder
    {
        TextView text;

        ImageView checkImage;

        ItemSelectViewHolder(final View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
            checkImage.setVisibility(View.GONE);
        }

        public void setItemEnabled(boolean enabled)
        {
            int disabledColor = androidx.core.content.ContextCompat.getColor(text.getContext(), R.color.cool_gray);
            int enabledColor = androidx.core.content.ContextCompat.getColor(text.getContext(), R.color.off_black);
            // This only changes the text color; clicks on disabled rows are filtered out by the
            // fragment's click listener.
            text.setTextColor(enabled ? enabledColor : disabledColor);
        }
    }
}
