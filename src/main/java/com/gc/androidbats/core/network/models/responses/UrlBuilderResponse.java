/*
 * Holds one URL from the "url" key. Nothing is enforced, so it may be null.
 */
package com.gc.androidbats.core.network.models.responses;

import com.google.gson.annotations.SerializedName;

public class UrlBuilderResponse extends BaseResponse {

    public UrlBuilderResponse(final String url) {
        this.url = url;
    }

    @SerializedName("url")
    public final String url;
}
