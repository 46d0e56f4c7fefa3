package com.gc.androidbats.core.network.models.entities;

import f.f.d.x.c_2;

import java.util.List;

/**
 * Player in either full or reference-only form, following BaseEntity.
 */
public class PlayerEntity extends BaseEntity {
    public enum Hand {
        @c_2("L")
        LEFT,
        @c_2("R")
        RIGHT,
        @c_2("B")
        BOTH
    }

    @c_2("first_name")
    public final String firstName;

    @c_2("last_name")
    public final String lastName;

    @c_2("number")
    public final String jerseyNumber;

    @c_2("team")
    public final TeamEntity team;

    /**
     * Positions are raw strings with no enum mapping.
     */
    @c_2("positions")
    public final List<String> positions;

    @c_2("bat_hand")
    public final Hand batHand;

    @c_2("throw_hand")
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
     * Reference-only player: only the id is set and every data field is null.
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
