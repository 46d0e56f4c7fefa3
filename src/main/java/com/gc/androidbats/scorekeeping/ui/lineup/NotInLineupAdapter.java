/*
 * Binds fielders who do not bat into the same row layout that RosterAdapter uses. Each row shows
 * the player and position, or an assign-DH prompt when there is no player, plus an optional line
 * naming the DH. Every visibility is set on every bind, so a recycled row never keeps the previous
 * item's state.
 */
package com.gc.androidbats.scorekeeping.ui.lineup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gc.android.R;
import com.gc.androidbats.scorekeeping.ui.model.NonHittingPlayer;
import com.gc.androidbats.scorekeeping.ui.model.PlayerAndPosition;
import com.gc.androidbats.shared.ui.recyclerview.BaseListAdapter;

/**
 * Rows for players who field but do not bat. A row paired with a DH names the DH; a row without a
 * player is a DH slot whose fielder is not assigned yet.
 */
class NotInLineupAdapter extends BaseListAdapter<NonHittingPlayer, NotInLineupAdapter.NotInLineupViewHolder> {
    /**
     * Kept only to format the DH-for string in onBindViewHolder.
     */
    private final Context context;

    NotInLineupAdapter(Context context) {
        this.context = context;
    }

    @Override
    public NotInLineupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The same layout as RosterAdapter, so both adapters read the same view ids.
        final View root = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_player_not_batting_in_single_lineup, parent, false);
        return new NotInLineupViewHolder(root);
    }

    @Override
    public void onBindViewHolder(NotInLineupViewHolder holder, int position) {
        // The base adapter's binding runs first.
        super.onBindViewHolder(holder, position);
        final NonHittingPlayer item = getItem(position);
        // item.playerAndPosition must not be null, because its player is read right away.
        final PlayerAndPosition playerAndPosition = item.playerAndPosition;

        // A missing player means the fielder is not yet assigned: the row shows the prompt and
        // hides the position.
        if (playerAndPosition.player == null) {
            holder.playerDescription.setText(R.string.assign_designated_hitter);
            holder.playerPosition.setVisibility(View.GONE);
        } else {
            holder.playerDescription.setText(playerAndPosition.player.lastOrFirstCommaNumber());
            // The position text is set only when a player exists, and the view is made visible
            // again in case a recycled row had hidden it.
            holder.playerPosition.setText(playerAndPosition.positionString());
            holder.playerPosition.setVisibility(View.VISIBLE);
        }

        // The secondary line appears only when a DH is paired with this fielder.
        if (item.dhPlayer == null) {
            holder.secondary.setVisibility(View.GONE);
        } else {
            holder.secondary.setText(context.getString(R.string.player_card_dh_for,
                    item.dhPlayer.lastOrFirstCommaNumber()));
            holder.secondary.setVisibility(View.VISIBLE);
        }
        // The set-position control is always hidden in this list.
        holder.setPosition.setVisibility(View.GONE);
    }

    /**
     * Looks up the four views once per inflated row, so binding does no further findViewById
     * calls.
     */
    static class NotInLineupViewHolder extends RecyclerView.ViewHolder {
        final TextView playerDescription;
        final TextView playerPosition;
        final TextView secondary;
        final TextView setPosition;

        NotInLineupViewHolder(View itemView) {
            super(itemView);
            playerDescription = itemView.findViewById(R.id.tv_player_description);
            playerPosition = itemView.findViewById(R.id.tv_player_position);
            secondary = itemView.findViewById(R.id.tv_player_secondary);
            setPosition = itemView.findViewById(R.id.tv_set_position);
        }
    }
}
