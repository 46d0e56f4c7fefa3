/*
 * Holds one media item with a url and a name. It does not extend BaseResponse, so it has no error
 * object or validate().
 */
package com.gc.androidbats.core.network.models.responses;

import com.google.gson.annotations.SerializedName;

public final class RadioPromoInnerResponse {
    @SerializedName("url")
    private final String url;
    @SerializedName("name")
    private final String name;

    public RadioPromoInnerResponse(final String url, final String name)
    {
        this.url = url;
        this.name = name;
    }

    public final String getName() {
        return this.name;
    }

    public final String getUrl() {
        return this.url;
    }
    
}
