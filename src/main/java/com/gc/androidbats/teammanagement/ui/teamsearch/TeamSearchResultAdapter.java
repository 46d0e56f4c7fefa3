/*
 * RecyclerView adapter for team search results built on FooterAdapter. Every position except the
 * last is a team row, and the last is a loading footer whose visibility follows isFooterShown.
 * Rows are bound from SearchedTeam fields, and a tap on a row reports that team to the
 * OnTeamClickListener.
 */
package com.gc.androidbats.teammanagement.ui.teamsearch;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.gc.android.R;
import com.gc.androidbats.core.models.enums.Sport;
import com.gc.androidbats.repository.models.basic.SearchedTeam;
import com.gc.androidbats.shared.ui.recyclerview.FooterAdapter;

public class TeamSearchResultAdapter extends FooterAdapter<SearchedTeam, RecyclerView.ViewHolder> {
    /**
     * Read when a row is tapped, not when it is bound, so the most recently set listener is the
     * one used.
     */
    private OnTeamClickListener listener;

    public void setOnTeamClickListener(OnTeamClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // For example, with getItemCount() of 11, position 10 is the footer (type 2) and positions
        // 0 to 9 are teams (type 1).
        if (position == getItemCount() - 1) {
            return 2; // footer
        }
        return 1; // team item
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case 2: // footer
                TimedVisibilityViewHolder timedVisibilityViewHolder = (TimedVisibilityViewHolder) holder;
                timedVisibilityViewHolder.setVisibleTemporarily(isFooterShown());
                break;

            default: // team item
                final SearchedTeam item = getItem(position);
                TeamSearchItemViewHolder itemHolder = (TeamSearchItemViewHolder) holder;
                itemHolder.bind(item);
                // The lambda captures this row's item, and a recycled holder gets a new listener
                // on every bind.
                itemHolder.itemView.setOnClickListener(v -> listener.onTeamClick(item));
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 2: // footer
                // The view type picks the layout: 2 inflates the spinner footer, anything else a
                // team row.
                return new TimedVisibilityViewHolder(inflater.inflate(R.layout.item_search_spinner, parent, false));

            default: // team item
                View itemView = inflater.inflate(R.layout.item_team_search, parent, false);
                return new TeamSearchItemViewHolder(itemView);
        }
    }


    /**
     * Callback for row taps; TeamSearchActivity points it at the presenter's onTeamSelected.
     */
    interface OnTeamClickListener {
        void onTeamClick(SearchedTeam team);
    }

    static class TeamSearchItemViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;

        TextView name;

        TextView location;

        TextView season;

        TextView role;

        TextView teamGroups;


        public TeamSearchItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(SearchedTeam team) {
            // Only BASEBALL gets the baseball icon; every other sport, null included, shows the
            // softball icon.
            if (team.sport == Sport.BASEBALL) {
                icon.setImageDrawable(icon.getContext().getDrawable(R.drawable.icon_baseball_team));
            } else {
                icon.setImageDrawable(icon.getContext().getDrawable(R.drawable.icon_softball_team));
            }
            name.setText(team.name);
            location.setText(team.location);
            season.setText(team.seasonSummary);
            role.setText(team.adminSummary);

            // The groups line is hidden when the summary is null or empty.
            teamGroups.setVisibility(team.teamGroupSummary != null && !team.teamGroupSummary.isEmpty() ? View.VISIBLE : View.GONE);
            teamGroups.setText(team.teamGroupSummary);
        }
    }
}
