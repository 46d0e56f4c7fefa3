package com.gc.sabertooth.bridge;

import androidx.annotation.Keep;

import f.f.d.x.SerializedName;

@Keep
public enum ComponentStream {
    @SerializedName("main")
    MAIN,
    @SerializedName("head")
    HEAD,
    @SerializedName("tail")
    TAIL
}
