package app.cache.store;

import app.cache.CacheEntry;

/**
 * No operation entry store. <br/>
 * Simply does nothing to save/get {@link CacheEntry}.
 */
public class NoOpEntryStore implements EntryStore {
    @Override
    public void put(String url, CacheEntry cacheEntry) {
    }

    @Override
    public CacheEntry get(String url) {
        // Always null, so every lookup acts as a missing entry.
        return null;
    }
}
