/*
 * Checked data-store exception whose message names the missing type's class and the id.
 */
package com.gc.androidbats.repository.datastore.errors;

public class EntityNotFoundException extends DataStoreException {
    public EntityNotFoundException() {
        super();
    }

    public EntityNotFoundException(Class type, String id) {
        super("Unable to find " + type.getName() + " with id " + id);
    }
}
