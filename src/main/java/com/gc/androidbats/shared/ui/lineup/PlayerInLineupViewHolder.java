/*
 * Row holder for one lineup slot that shows the batting order number, the player's display name
 * and either the player's position or a placeholder. The two click streams report the holder's
 * adapter position, one for the whole row and one for the position label or placeholder. The drag
 * handle is public so code outside the holder can reach it.
 */
package com.gc.androidbats.shared.ui.lineup;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.gc.androidbats.scorekeeping.ui.model.PlayerInLineup;

import f.d.a.g.display.PlayerName;
import com.jakewharton.rxbinding.view.RxView;

import rx.Observable;

public class PlayerInLineupViewHolder extends RecyclerView.ViewHolder {

    TextView playerDescription;
    TextView emptyPositionLabel;
    public TextView playerPosition;
    private PlayerInLineup lineup;
    public ViewGroup reorderDragHandle;

    public PlayerInLineupViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public PlayerInLineup getLineup() {
        return lineup;
    }

    /**
     * Builds the description from the batting number, then shows the position label or the
     * placeholder depending on whether the slot has a position.
     */
    public void bind(PlayerInLineup lineup, int battingPosition, boolean isListenerBound) {
        this.lineup = lineup;
        // For batting position 3 the text starts as "3. ", and the player's name is appended after
        // it. A slot with no player shows only "3. ".
        String descr = String.format("%d. ", battingPosition);
        if (this.lineup.getPlayer() != null) {
            // The position branch below sets this visibility again, so only whether a position is
            // set decides if the label shows.
            playerPosition.setVisibility(View.VISIBLE);
            String playerName = new PlayerName(this.lineup.getPlayer()).getDisplayName();
            descr += playerName;
        }
        playerDescription.setText(descr);
        if (this.lineup.playerAndPosition.position != null) {
            playerPosition.setText(this.lineup.positionString());
            playerPosition.setVisibility(View.VISIBLE);
            emptyPositionLabel.setVisibility(View.GONE);
        } else {
            playerPosition.setVisibility(View.GONE);
            emptyPositionLabel.setVisibility(View.VISIBLE);
        }
    }

    public Observable<Integer> itemClicks() {
        // The position is read when the click happens, so it can be RecyclerView.NO_POSITION once
        // the holder has left the list.
        return RxView.clicks(itemView)
                .map(avoid -> getAdapterPosition());
    }

    public Observable<Integer> positionClicks() {
        // The position label and the placeholder share one stream, and only one of them is visible
        // after bind.
        return RxView.clicks(playerPosition)
                .mergeWith(RxView.clicks(emptyPositionLabel))
                .map(avoid -> getAdapterPosition());
    }
}
