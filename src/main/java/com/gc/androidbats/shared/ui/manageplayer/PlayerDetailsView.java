/*
 * Anything that can display a player's details, such as ManagePlayerViewHolder.
 */
package com.gc.androidbats.shared.ui.manageplayer;

public interface PlayerDetailsView {
    public abstract void showDetails(ManagePlayerContract.PlayerDetails details);
}
