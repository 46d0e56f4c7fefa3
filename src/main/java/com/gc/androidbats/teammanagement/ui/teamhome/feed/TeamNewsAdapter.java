/*
 * RecyclerView adapter that shows TeamFeedItem rows with a single layout. Each holder binds its
 * text views through ButterKnife when created, and fills the headline and date from its item on
 * each bind.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.feed;

import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.gc.android.R;
import com.gc.androidbats.shared.ui.recyclerview.BaseListAdapter;

class TeamNewsAdapter extends BaseListAdapter<TeamFeedItem, RecyclerView.ViewHolder> {

    @Override
    public int getItemViewType(int position) {
        // Every row uses the item_teamnews layout, so a single view type covers all positions.
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        TeamFeedItem item = getItemViewType(position) == 0 ?
                getItem(position) :
                getItem(position);
        ((TeamNewsViewHolder) holder).bind(item);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View teamNewsView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_teamnews, parent, false);
        TeamNewsViewHolder viewHolder = new TeamNewsViewHolder(teamNewsView);
        return viewHolder;
    }

    static class TeamNewsViewHolder extends RecyclerView.ViewHolder {

        TextView headline;

        TextView datetime;

        TeamNewsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(TeamFeedItem item) {
            // Game items build their generated headline from string resources, so the row's own
            // context is passed in.
            headline.setText(item.getHeadline(headline.getContext()));
            // The pattern gives the full month name, the day, a two-digit 12-hour time and the
            // am/pm marker.
            datetime.setText(DateFormat.format("MMMM d, hh:mm aaa", item.getDate()));
        }
    }
}
