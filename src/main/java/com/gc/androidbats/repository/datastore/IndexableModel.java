/*
 * Interface for models that expose a string id; @Keep keeps it through code shrinking.
 */
package com.gc.androidbats.repository.datastore;

import androidx.annotation.Keep;

@Keep
public interface IndexableModel {
    String getId();
}
