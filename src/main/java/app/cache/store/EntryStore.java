package app.cache.store;

import app.cache.CacheEntry;

/**
 * Define an StoreEntry, a simple store where cache data is saved as simple key value data
 */
public interface EntryStore {
    /**
     * Place an {@link CacheEntry} inside this store.
     *
     * @param key   used as an id
     * @param entry the cache data to save
     */
    void put(String key, CacheEntry entry);

    /**
     * Get an CacheEntry from this store
     *
     * @param key used as an id
     * @return the saved entry or null if there is no saved entry
     */
    CacheEntry get(String key);
}
