/*
 * Names the main, head and tail streams, which Gson writes as lowercase strings.
 */
package com.gc.sabertooth.bridge;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public enum ComponentStream {
    @SerializedName("main")
    MAIN,
    @SerializedName("head")
    HEAD,
    @SerializedName("tail")
    TAIL
}
