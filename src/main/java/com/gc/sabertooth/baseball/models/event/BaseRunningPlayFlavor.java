/*
 * Enumerates qualifiers describing how a base-running play happened, each read and written by Gson
 * under its lowercase snake_case JSON name.
 */
package com.gc.sabertooth.baseball.models.event;

import com.google.gson.annotations.SerializedName;

public enum BaseRunningPlayFlavor {
    @SerializedName("tagged_up") TAGGED_UP,
    @SerializedName("caught_tagging") CAUGHT_TAGGING,
    @SerializedName("caught_backtracking") CAUGHT_BACKTRACKING,
    @SerializedName("did_not_tag") DID_NOT_TAG,
    @SerializedName("doubled_off") DOUBLED_OFF,
    @SerializedName("caught_running") CAUGHT_RUNNING,
    @SerializedName("on_the_throw") ON_THE_THROW
}
