/*
 * Interface for models that carry sync bookkeeping: sync and change timestamps, plus the app id
 * and version that created them and that last modified them. The same six column names appear on
 * IabPurchase and Tournament in RealmMigrations, and @Keep keeps the interface through code
 * shrinking.
 */
package com.gc.androidbats.repository.datastore;

import androidx.annotation.Keep;

@Keep
public interface SyncableModel {
    Long getSyncTimestamp();
    Long getChangeTimestamp();
    String getCreatingAppId();
    String getLastModifyingAppId();
    String getCreatingAppVersion();
    String getLastModifyingAppVersion();
    void setSyncTimestamp(Long syncTimestamp);
    void setChangeTimestamp(Long changeTimestamp);
    void setCreatingAppId(String creatingAppId);
    void setLastModifyingAppId(String lastModifyingAppId);
    void setCreatingAppVersion(String creatingAppVersion);
    void setLastModifyingAppVersion(String lastModifyingAppVersion);
}
