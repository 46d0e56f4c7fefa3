/*
 * Enumerates pitch outcomes. Gson reads and writes each constant by its lowercase snake-case name,
 * so STRIKE_LOOKING appears as "strike_looking".
 */
package com.gc.sabertooth.baseball.models.event;

import com.google.gson.annotations.SerializedName;

public enum PitchResult {
	@SerializedName("ball") BALL,
	@SerializedName("intentional_ball") INTENTIONAL_BALL,
	@SerializedName("strike_swinging") STRIKE_SWINGING,
	@SerializedName("strike_looking") STRIKE_LOOKING,
	@SerializedName("foul") FOUL,
	@SerializedName("ball_in_play") BALL_IN_PLAY,
	@SerializedName("illegal_pitch") ILLEGAL_PITCH,
	@SerializedName("foul_tip") FOUL_TIP,
	@SerializedName("foul_bunt") FOUL_BUNT
}
