/*
 * Holds a recap from the "recap" key. It has no required fields, so it may be null.
 */
package com.gc.androidbats.core.network.models.responses;

import com.gc.androidbats.core.network.models.entities.RecapEntity;

import com.google.gson.annotations.SerializedName;

public class RecapResponse extends BaseResponse {
    @SerializedName("recap")
    public final RecapEntity recap;

    public RecapResponse(final RecapEntity recap) {
        this.recap = recap;
    }
}
