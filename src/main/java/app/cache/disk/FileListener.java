/*
 * Callback contract for being told that a cache file was removed.
 */
package app.cache.disk;

import java.io.File;

public interface FileListener {
    void onFileRemoved(File file);
}
