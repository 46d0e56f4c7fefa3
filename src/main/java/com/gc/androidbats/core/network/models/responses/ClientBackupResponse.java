/*
 * Holds a client backup location and a result string.
 */
package com.gc.androidbats.core.network.models.responses;

import com.gc.androidbats.core.network.models.entities.ClientBackupEntity;

public class ClientBackupResponse extends BaseResponse {

    public final String result;
    public final ClientBackupEntity data;

    public ClientBackupResponse(final ClientBackupEntity data, final String result) {
        this.data = data;
        this.result = result;
    }

    /**
     * A null data makes reading data.bucket throw, and validate() turns that into
     * ApiErrorException. Otherwise bucket and path must both be non-null.
     */
    @Override
    protected Object[] requiredFields() {
        return new Object[]{data, data.bucket, data.path};
    }
}
