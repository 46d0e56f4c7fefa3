/*
 * Key-value storage from which the tracker reads all its state and into which it writes whole
 * state maps.
 */
package app.rating;

import java.util.Map;

public interface PersistenceStore {
    void setValues(Map<String, ?> values);

    Map<String, ?> getValues();
}
