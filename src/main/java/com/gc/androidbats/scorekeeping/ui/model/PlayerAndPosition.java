/*
 * Pairs a UI player with a fielding position, DP and flex flags, and a mutable selection mark.
 * Identity rests on the player's id alone. The withNew methods return copies that change one part
 * and keep the flags and selected.
 */
package com.gc.androidbats.scorekeeping.ui.model;

import com.gc.sabertooth.baseball.models.enums.Position;

public class PlayerAndPosition {
    public final UIPlayer player;
    public final Position position;
    public final boolean isDP;
    public final boolean isFlex;
    public boolean selected;

    public PlayerAndPosition(UIPlayer player, Position position) {
        this.player = player;
        this.position = position;
        this.isDP = false;
        this.isFlex = false;
    }

    public PlayerAndPosition(UIPlayer player, Position position, boolean selected) {
        this(player, position);
        this.selected = selected;
    }

    /**
     * Only this constructor sets the DP and flex flags; selected starts false here.
     */
    public PlayerAndPosition(UIPlayer player, Position position, boolean isDP, boolean isFlex) {
        this.player = player;
        this.position = position;
        this.isDP = isDP;
        this.isFlex = isFlex;
    }

    @Override
    public boolean equals(Object otherObject) {
        // equals and hashCode both use player.id only, so two entries for the same player with
        // different positions count as equal, for example in a HashSet. Neither player nor its id
        // may be null.
        if (!(otherObject instanceof PlayerAndPosition)) {
            return false;
        }
        PlayerAndPosition other = (PlayerAndPosition) otherObject;
        return player.id.equals(other.player.id);
    }

    @Override
    public int hashCode() {
        return player.id.hashCode();
    }

    public String positionString() {
        if (position == null) {
            // A null position displays as "None"; otherwise the position's own value string is
            // used.
            return "None";
        } else {
            return position.getValue();
        }
    }

    public PlayerAndPosition withNewPosition(Position newPosition) {
        PlayerAndPosition newPlayerAndPosition = new PlayerAndPosition(player, newPosition, isDP, isFlex);
        newPlayerAndPosition.selected = this.selected;
        return newPlayerAndPosition;
    }

    public PlayerAndPosition withNewUiPlayer(UIPlayer newUiPlayer) {
        PlayerAndPosition newPlayerAndPosition = new PlayerAndPosition(newUiPlayer, position, isDP, isFlex);
        newPlayerAndPosition.selected = this.selected;
        return newPlayerAndPosition;
    }

}
