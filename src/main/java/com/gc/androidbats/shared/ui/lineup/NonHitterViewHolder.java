/*
 * Row holder that pairs a non-hitting player with the designated hitter batting for them. bind
 * writes both names and shows either the position label or a placeholder for choosing one. The two
 * click streams report the holder's adapter position for the whole row, and for the position label
 * or placeholder.
 */
package com.gc.androidbats.shared.ui.lineup;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;

import rx.Observable;

public class NonHitterViewHolder extends RecyclerView.ViewHolder {

    TextView playerDescription;
    TextView dhDescription;
    TextView emptyPositionLabel;
    public TextView playerPosition;
    /**
     * Held after bind only. Nothing shown here reads it again.
     */
    private PlayerPairing pairing;

    public NonHitterViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public Observable<Integer> itemClicks() {
        // The position is read when the click happens, so it reflects moves since binding and can
        // be RecyclerView.NO_POSITION if the holder has left the list.
        return RxView.clicks(itemView)
                .map(avoid -> getAdapterPosition());
    }

    public void bind(PlayerPairing pairing) {
        this.pairing = pairing;
        playerDescription.setText(this.pairing.playerAndPosition.player.lastOrFirstCommaNumber());
        // bind needs a non-null uiPlayer here, although getUiPlayerId in PlayerPairing allows it
        // to be null.
        dhDescription.setText("Designated Hitter: " + this.pairing.uiPlayer.lastOrFirstCommaNumber());
        if (this.pairing.playerAndPosition.position != null) {
            playerPosition.setText(this.pairing.getPositionString());
            playerPosition.setVisibility(View.VISIBLE);
            emptyPositionLabel.setVisibility(View.GONE);
        } else {
            playerPosition.setVisibility(View.GONE);
            emptyPositionLabel.setVisibility(View.VISIBLE);
        }
    }

    public Observable<Integer> positionClicks() {
        // Only one of the two views is visible at a time, and either one emits into the same
        // stream.
        return RxView.clicks(playerPosition)
                .mergeWith(RxView.clicks(emptyPositionLabel))
                .map(avoid -> getAdapterPosition());
    }
}
