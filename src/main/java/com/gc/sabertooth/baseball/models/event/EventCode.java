package com.gc.sabertooth.baseball.models.event;

import f.f.d.x.c_2;

/**
 * The annotation names are the wire values for event types. Several codes, such as SWAP_PLAYERS,
 * REMOVE_DH and END_GAME, have no event subclass in this file, and DroppedThirdStrike reuses
 * BALL_IN_PLAY. Changing an annotation string changes the wire value, while renaming a constant
 * does not.
 */
public enum EventCode {

    @c_2("set_teams")
    SET_TEAMS,
    @c_2("pitch")
    PITCH,
    @c_2("ball_in_play")
    BALL_IN_PLAY,
    @c_2("end_at_bat")
    END_AT_BAT,
    @c_2("base_running")
    BASE_RUNNING,
    @c_2("end_half")
    END_HALF,
    @c_2("override")
    OVERRIDE,
    @c_2("fill_position")
    FILL_POSITION,
    @c_2("clear_position_by_id")
    CLEAR_POSITION_BY_ID,
    @c_2("clear_all_positions")
    CLEAR_ALL_POSITIONS,
    @c_2("fill_lineup_index")
    FILL_LINEUP_INDEX,
    @c_2("fill_lineup")
    FILL_LINEUP,
    @c_2("reorder_lineup")
    REORDER_LINEUP,
    @c_2("clear_lineup_index")
    CLEAR_LINEUP_INDEX,
    @c_2("clear_entire_lineup")
    CLEAR_ENTIRE_LINEUP,
    @c_2("replace_runner")
    REPLACE_RUNNER,
    @c_2("swap_players")
    SWAP_PLAYERS,
    @c_2("sub_players")
    SUB_PLAYERS,
    @c_2("goto_lineup_index")
    GOTO_LINEUP_INDEX,
    @c_2("squash_lineup_index")
    SQUASH_LINEUP_INDEX,
    @c_2("assign_dh")
    ASSIGN_DH,
    @c_2("remove_dh")
    REMOVE_DH,
    @c_2("balk")
    BALK,
    @c_2("illegal_pitch_advance")
    ILLEGAL_PITCH_ADVANCE,
    @c_2("foul_error")
    FOUL_ERROR,
    @c_2("place_batter")
    PLACE_BATTER,
    @c_2("place_runner")
    PLACE_RUNNER,
    @c_2("pitcher_decision")
    PITCHER_DECISION,
    @c_2("message")
    MESSAGE,
    @c_2("confirm_end_of_lineup")
    CONFIRM_END_OF_LINEUP,
    @c_2("assign_flex")
    ASSIGN_FLEX,
    @c_2("clear_flex")
    CLEAR_FLEX,
    @c_2("assign_dp")
    ASSIGN_DP,
    @c_2("clear_dp")
    CLEAR_DP,
    @c_2("swap_dp_flex")
    SWAP_DP_FLEX,
    @c_2("end_game")
    END_GAME;
}
