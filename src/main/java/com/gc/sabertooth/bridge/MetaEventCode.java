/*
 * Codes carried by meta events; Gson writes each as its lowercase name, such as undo or
 * transaction.
 */
package com.gc.sabertooth.bridge;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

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
