package app.cache.store;

import android.content.Context;

/**
 * Build an entry store.
 */
public class StoreFactory {
    /**
     * Return a new instance of {@link NoOpEntryStore}.
     */
    public static EntryStore createNoOpStore() {
        // Builds a new store on every call; no instance is shared.
        return new NoOpEntryStore();
    }

    /**
     * Return a new instance of {@link ContextEntryStore}.
     */
    public static EntryStore createContextStore(Context context) {
        return new ContextEntryStore(context);
    }
}
