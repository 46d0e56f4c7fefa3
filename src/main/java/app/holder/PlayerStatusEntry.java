/*
 * Pairs a player id with the Player.Status that RosterAnalyzer assigns to it.
 */
package app.holder;

import com.gc.androidbats.repository.models.basic.Player;

public class PlayerStatusEntry
{
    public Player.Status status;
    public String playerId;

    public PlayerStatusEntry(String id, Player.Status status)
    {
        this.playerId = id;
        this.status = status;
    }
}
