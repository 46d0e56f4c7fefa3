/*
 * Wraps one stream and checks it by the same entityId/referenceId rule as a game.
 */
package com.gc.androidbats.core.network.models.responses;

import com.gc.androidbats.core.network.models.entities.BaseEntity;
import com.gc.androidbats.core.network.models.entities.StreamEntity;

public class StreamResponse extends BaseResponse {

    public final StreamEntity stream;

    public StreamResponse(final StreamEntity stream) {
        this.stream = stream;
    }

    /**
     * An entityId is enough. Without one, referenceId must be set. A null stream becomes
     * ApiErrorException through validate().
     */
    @Override
    protected Object[] requiredFields() {
        BaseEntity stream = this.stream;
        return stream.entityId != null
                ? new Object[]{}
                : new Object[]{stream.referenceId};
    }
}
