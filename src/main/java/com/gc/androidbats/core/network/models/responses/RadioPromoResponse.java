/*
 * Holds the media items under "media". The list may be null, since nothing is enforced.
 */
package com.gc.androidbats.core.network.models.responses;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class RadioPromoResponse
extends BaseResponse {

    @SerializedName("media")
    private final List<RadioPromoInnerResponse> responses;

    public RadioPromoResponse(final List<RadioPromoInnerResponse> responses)
    {
        this.responses = responses;
    }

    public final List<RadioPromoInnerResponse> getResponses() {
        return this.responses;
    }
    
}
