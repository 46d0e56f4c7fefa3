/*
 * Models a roster player: names, jersey number, owning team, positions, and batting and throwing
 * hands. It is built either in full or, from only an id, as a reference typed "player".
 */
package com.gc.androidbats.core.network.models.entities;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlayerEntity extends BaseEntity {
    /**
     * Hands travel as single letters: L, R, or B for both.
     */
    public enum Hand {
        @SerializedName("L")
        LEFT,
        @SerializedName("R")
        RIGHT,
        @SerializedName("B")
        BOTH
    }

    @SerializedName("first_name")
    public final String firstName;

    @SerializedName("last_name")
    public final String lastName;

    /**
     * Stored as a String, so values such as "00" and "0" stay distinct and leading zeros survive.
     */
    @SerializedName("number")
    public final String jerseyNumber;

    @SerializedName("team")
    public final TeamEntity team;

    @SerializedName("positions")
    public final List<String> positions;

    @SerializedName("bat_hand")
    public final Hand batHand;

    @SerializedName("throw_hand")
    public final Hand throwHand;

    public PlayerEntity(String entityId,
                        String referenceId,
                        String saveDateString,
                        String firstName,
                        String lastName,
                        String jerseyNumber,
                        TeamEntity team,
                        List<String> positions,
                        Hand batHand,
                        Hand throwHand) {
        super(entityId, referenceId, saveDateString);
        this.firstName = firstName;
        this.lastName = lastName;
        this.jerseyNumber = jerseyNumber;
        this.team = team;
        this.positions = positions;
        this.batHand = batHand;
        this.throwHand = throwHand;
    }


    /**
     * playerId becomes referenceId and every player field is null, so getId() returns playerId,
     * isEntity() is false and referenceType is "player".
     */
    public PlayerEntity(String playerId) {
        this(
                null,
                playerId,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null
        );
    }

    @Override
    protected String objectType() {
        return "player";
    }
}
