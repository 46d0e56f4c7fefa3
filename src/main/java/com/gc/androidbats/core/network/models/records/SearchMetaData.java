/*
 * Paging figures of a search result, built on BaseResponse, with the JSON key hits read into
 * totalHits.
 */
package com.gc.androidbats.core.network.models.records;

import com.gc.androidbats.core.network.models.responses.BaseResponse;

import com.google.gson.annotations.SerializedName;

public class SearchMetaData extends BaseResponse {
    public SearchMetaData(int start, int batchSize, int totalHits) {
        this.start = start;
        this.batchSize = batchSize;
        this.totalHits = totalHits;
    }

    /**
     * All three values are primitive ints, so none of them can be null.
     */
    @SerializedName("start")
    public final int start;

    @SerializedName("batch_size")
    public final int batchSize;

    @SerializedName("hits")
    public final int totalHits;
}
