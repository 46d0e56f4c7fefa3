package com.gc.androidbats.repository.datastore

import androidx.annotation.Keep

/**
 * Declares a model with mutable sync and change timestamps and the ids and versions of the app
 * that created it and the app that last changed it.
 */
@Keep
interface SyncableModel {
    var syncTimestamp: Long?
    var changeTimestamp: Long?
    var creatingAppId: String?
    var lastModifyingAppId: String?
    var creatingAppVersion: String?
    var lastModifyingAppVersion: String?
}
