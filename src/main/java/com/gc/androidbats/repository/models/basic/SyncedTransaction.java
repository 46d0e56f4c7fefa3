/*
 * Realm record keyed by order id that stores a sync timestamp string for that order; the
 * no-argument constructor leaves both fields null.
 */
package com.gc.androidbats.repository.models.basic;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class SyncedTransaction extends RealmObject {
    @PrimaryKey
    private String orderId;
    /**
     * Kept as a string and written only through the constructor; no getter in the class reads it.
     */
    private String syncTimestamp;

    public SyncedTransaction() {
        this(null, null);
    }

    public SyncedTransaction(final String orderId, final String syncTimestamp) {
        this.setOrderId(orderId);
        this.setSyncTimestamp(syncTimestamp);
    }

    public final String getOrderId() {
        return orderId;
    }

    private void setOrderId(final String orderId) {
        this.orderId = orderId;
    }

    private void setSyncTimestamp(final String syncTimestamp) {
        this.syncTimestamp = syncTimestamp;
    }
}
