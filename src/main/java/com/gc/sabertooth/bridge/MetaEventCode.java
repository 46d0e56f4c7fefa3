package com.gc.sabertooth.bridge;

import androidx.annotation.Keep;

import f.f.d.x.SerializedName;

@Keep
public enum MetaEventCode {
    @SerializedName("undo")
    UNDO,
    @SerializedName("redo")
    REDO,
    @SerializedName("transaction")
    TRANSACTION,
    @SerializedName("delete")
    DELETE
}
