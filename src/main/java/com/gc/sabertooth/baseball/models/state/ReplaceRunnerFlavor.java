/*
 * A single runner-replacement flavor, named "special_pinch_runner" by Gson.
 */
package com.gc.sabertooth.baseball.models.state;

import com.google.gson.annotations.SerializedName;

public enum ReplaceRunnerFlavor {
	@SerializedName("special_pinch_runner") SPECIAL_PINCH_RUNNER
}
