/*
 * Displays the batting order as numbered rows, each showing either a player or an empty slot, and
 * marks the row of the current batter. updateLineup stores the batter index before handing over
 * the list, and onBindViewHolder reads that index for each row. An empty slot shows remove and
 * fill buttons, and their clicks go through SlotActionListener with the slot number of the item
 * bound to that row.
 */
package com.gc.androidbats.scorekeeping.ui.lineup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.gc.android.R;
import com.gc.androidbats.scorekeeping.ui.model.PlayerAndPosition;
import com.gc.androidbats.scorekeeping.ui.model.PlayerInLineup;
import com.gc.androidbats.shared.ui.recyclerview.BaseListAdapter;

import java.util.List;

class CurrentLineupAdapter extends BaseListAdapter<PlayerInLineup, CurrentLineupAdapter.PlayerInLineupViewHolder> {
    private final SlotActionListener slotListener;
    /**
     * This is null when no batter is at the plate, and then no row shows the indicator.
     */
    private Integer batterIndex;

    CurrentLineupAdapter(SlotActionListener slotListener) {
        this.slotListener = slotListener;
    }

    @Override
    public void onBindViewHolder(PlayerInLineupViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The displayed number is the position plus one, and equals() on the boxed position
        // handles a null batterIndex. For example, with batterIndex 2 the third row reads "3. "
        // and shows the at-bat indicator.
        holder.bind(getItem(position), position + 1, Integer.valueOf(position).equals(batterIndex));
    }

    void updateLineup(List<PlayerInLineup> players, Integer batterIndex) {
        // The index is assigned before setItems so that rows rebound because of the new list
        // already see it.
        this.batterIndex = batterIndex;
        super.setItems(players);
    }

    @Override
    public PlayerInLineupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View root = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_player_in_lineup, parent, false);

        return new PlayerInLineupViewHolder(root, slotListener);
    }

    static class PlayerInLineupViewHolder extends RecyclerView.ViewHolder {
        ImageView atBatIndicator;
        TextView playerDescription;
        TextView playerPosition;
        TextView dpFlex;

        ViewGroup reorderDragHandle;

        Button removeEmptySlot;
        Button fillEmptySlot;

        private SlotActionListener slotListener;
        /**
         * Holds the item that is currently bound, so clicks on a recycled row use the slot of its
         * latest item rather than an older one.
         */
        private PlayerInLineup lineup;

        PlayerInLineupViewHolder(View itemView, SlotActionListener slotListener) {
            super(itemView);
            this.slotListener = slotListener;
            ButterKnife.bind(this, itemView);
        }

        PlayerInLineup getLineup() {
            return lineup;
        }

        /**
         * A null player marks an empty slot. Its row keeps only the number, shows the remove and
         * fill buttons, and hides the position and DP/flex labels.
         */
        void bind(PlayerInLineup lineup, int number, boolean batting) {
            this.lineup = lineup;
            String playerDescriptionText = String.format("%d. ", number);

            if (lineup.getPlayer() == null) {
                removeEmptySlot.setVisibility(View.VISIBLE);
                fillEmptySlot.setVisibility(View.VISIBLE);

                playerPosition.setVisibility(View.GONE);
                dpFlex.setVisibility(View.GONE);
            } else {
                removeEmptySlot.setVisibility(View.GONE);
                fillEmptySlot.setVisibility(View.GONE);

                playerPosition.setVisibility(View.VISIBLE);
                dpFlex.setVisibility(View.VISIBLE);

                playerDescriptionText += lineup.getPlayer().lastOrFirstCommaNumber();
                PlayerAndPosition playerAndPosition = lineup.playerAndPosition;
                // DP takes precedence over flex. Setting null clears text that a recycled row may
                // still show from its previous item.
                if (playerAndPosition.isDP) {
                    dpFlex.setText(R.string.dp);
                } else if (playerAndPosition.isFlex) {
                    dpFlex.setText(R.string.flex);
                } else {
                    dpFlex.setText(null);
                }
            }
            playerDescription.setText(playerDescriptionText);

            // The position text is set in both branches, but it is hidden for empty slots.
            playerPosition.setText(lineup.positionString());
            // INVISIBLE rather than GONE keeps the indicator's space, so row text lines up whether
            // or not the row is batting.
            atBatIndicator.setVisibility(batting ? View.VISIBLE : View.INVISIBLE);
        }

        void onFillClicked() {
            slotListener.onFillSlot(lineup.lineupSlot);
        }

        void onRemoveClicked() {
            slotListener.onRemoveSlot(lineup.lineupSlot);
        }
    }

    /**
     * LineupFragment implements this: remove asks the presenter to highlight the slot, and fill
     * asks it to show the empty batter slot.
     */
    interface SlotActionListener {
        void onRemoveSlot(int lineupSlot);
        void onFillSlot(int lineupSlot);
    }
}
