/*
 * A single ball-in-play flavor, serialized by Gson as "in_foul_territory".
 */
package com.gc.sabertooth.baseball.models.state;

import com.google.gson.annotations.SerializedName;

public enum BallInPlayFlavor {
	@SerializedName("in_foul_territory") IN_FOUL_TERRITORY
}
