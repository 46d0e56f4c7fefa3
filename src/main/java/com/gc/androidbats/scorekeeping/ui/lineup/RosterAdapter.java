/*
 * Binds each roster player with a lineup, field or bench label, using the same row layout as
 * NotInLineupAdapter. The status text goes where that adapter shows its DH line, and the position
 * views are always hidden.
 */
package com.gc.androidbats.scorekeeping.ui.lineup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gc.android.R;
import com.gc.androidbats.shared.ui.recyclerview.BaseListAdapter;

/**
 * Roster rows: each player with whether they are in the lineup, only in the field, or on the bench.
 */
class RosterAdapter extends BaseListAdapter<PlayerStatusItem, RosterAdapter.RosterViewHolder> {

    @Override
    public RosterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The shared layout means the view ids match NotInLineupAdapter's.
        final View root = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_player_not_batting_in_single_lineup, parent, false);
        return new RosterViewHolder(root);
    }

    @Override
    public void onBindViewHolder(RosterViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        final PlayerStatusItem item = getItem(position);

        // item.player must not be null here.
        holder.playerDescription.setText(item.player.lastOrFirstCommaNumber());
        holder.status.setText(statusText(item.status));
        // Both position views are hidden on every bind, so recycled rows never show a position.
        holder.playerPosition.setVisibility(View.GONE);
        holder.setPosition.setVisibility(View.GONE);
    }

    /**
     * IN_LINEUP and IN_FIELD get their own labels, and every other status falls to on_bench. A
     * null status throws, because switching on a null enum does.
     */
    private static int statusText(PlayerStatusItem.PlayerStatus status) {
        switch (status) {
            case IN_LINEUP:
                return R.string.lineup;
            case IN_FIELD:
                return R.string.fielding;
            default:
                return R.string.on_bench;
        }
    }

    static class RosterViewHolder extends RecyclerView.ViewHolder {
        final TextView playerDescription;
        final TextView playerPosition;
        final TextView status;
        final TextView setPosition;

        RosterViewHolder(View itemView) {
            super(itemView);
            playerDescription = itemView.findViewById(R.id.tv_player_description);
            playerPosition = itemView.findViewById(R.id.tv_player_position);
            // The status uses the secondary text view.
            status = itemView.findViewById(R.id.tv_player_secondary);
            setPosition = itemView.findViewById(R.id.tv_set_position);
        }
    }
}
