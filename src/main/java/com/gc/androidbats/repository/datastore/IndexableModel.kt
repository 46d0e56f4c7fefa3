/*
 * Declares a model that exposes a string id, which may be null.
 */
package com.gc.androidbats.repository.datastore

import androidx.annotation.Keep

@Keep
interface IndexableModel {
    val id: String?
}
