/*
 * Names every kind of event a BaseballEvent can carry. Each constant's @SerializedName string is
 * the form Gson reads and writes, so renaming a Java constant leaves serialized data unchanged
 * while editing a string changes the wire format. Each subclass in BaseballEvent passes exactly
 * one of these to the base constructor, and DroppedThirdStrike reuses BALL_IN_PLAY.
 */
package com.gc.sabertooth.baseball.models.event;

import com.google.gson.annotations.SerializedName;

public enum EventCode {

    /**
     * Gson writes the annotated string, not the ordinal, so reordering these constants does not
     * change the serialized form.
     */
    @SerializedName("set_teams")
    SET_TEAMS,
    @SerializedName("pitch")
    PITCH,
    @SerializedName("ball_in_play")
    BALL_IN_PLAY,
    @SerializedName("end_at_bat")
    END_AT_BAT,
    @SerializedName("base_running")
    BASE_RUNNING,
    @SerializedName("end_half")
    END_HALF,
    @SerializedName("override")
    OVERRIDE,
    @SerializedName("fill_position")
    FILL_POSITION,
    @SerializedName("clear_position_by_id")
    CLEAR_POSITION_BY_ID,
    @SerializedName("clear_all_positions")
    CLEAR_ALL_POSITIONS,
    @SerializedName("fill_lineup_index")
    FILL_LINEUP_INDEX,
    @SerializedName("fill_lineup")
    FILL_LINEUP,
    @SerializedName("reorder_lineup")
    REORDER_LINEUP,
    @SerializedName("clear_lineup_index")
    CLEAR_LINEUP_INDEX,
    @SerializedName("clear_entire_lineup")
    CLEAR_ENTIRE_LINEUP,
    @SerializedName("replace_runner")
    REPLACE_RUNNER,
    @SerializedName("swap_players")
    SWAP_PLAYERS,
    @SerializedName("sub_players")
    SUB_PLAYERS,
    @SerializedName("goto_lineup_index")
    GOTO_LINEUP_INDEX,
    @SerializedName("squash_lineup_index")
    SQUASH_LINEUP_INDEX,
    @SerializedName("assign_dh")
    ASSIGN_DH,
    @SerializedName("remove_dh")
    REMOVE_DH,
    @SerializedName("balk")
    BALK,
    @SerializedName("illegal_pitch_advance")
    ILLEGAL_PITCH_ADVANCE,
    @SerializedName("foul_error")
    FOUL_ERROR,
    @SerializedName("place_batter")
    PLACE_BATTER,
    @SerializedName("place_runner")
    PLACE_RUNNER,
    @SerializedName("pitcher_decision")
    PITCHER_DECISION,
    @SerializedName("message")
    MESSAGE,
    @SerializedName("confirm_end_of_lineup")
    CONFIRM_END_OF_LINEUP,
    @SerializedName("assign_flex")
    ASSIGN_FLEX,
    @SerializedName("clear_flex")
    CLEAR_FLEX,
    @SerializedName("assign_dp")
    ASSIGN_DP,
    @SerializedName("clear_dp")
    CLEAR_DP,
    @SerializedName("swap_dp_flex")
    SWAP_DP_FLEX,
    @SerializedName("end_game")
    END_GAME;
}
