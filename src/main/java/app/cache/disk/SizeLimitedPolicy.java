/*
 * Cache policy whose only limit is a fixed positive maximum for the total cache size.
 */
package app.cache.disk;

import java.io.File;

public class SizeLimitedPolicy extends CachePolicy {
    private final long maxSize;

    public SizeLimitedPolicy(long maxSize) {
        if (maxSize <= 0) {
            throw new IllegalArgumentException("Max size must be positive number!");
        }
        this.maxSize = maxSize;
    }

    @Override
    protected boolean isWithinSizeLimit(File newFile, long cacheSize, int cacheCount) {
        // A cache size exactly at the limit still passes, and the new file and the file count are
        // not consulted.
        return cacheSize <= maxSize;
    }
}
