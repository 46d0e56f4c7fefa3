/*
 * Lists pitcher decisions, each mapped by Gson to its lowercase JSON name.
 */
package com.gc.sabertooth.baseball.models.event;

import com.google.gson.annotations.SerializedName;

public enum PitcherDecisionType {
	@SerializedName("win") WIN,
	@SerializedName("loss") LOSS,
	@SerializedName("save") SAVE,
	@SerializedName("blown_save") BLOWN_SAVE
}
