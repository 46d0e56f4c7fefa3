package app.cache.disk;

import android.text.TextUtils;

import app.cache.KeyHasher;

/**
 * File name generator.
 * Renames generated files using a hash of the url. Retains original extension.
 */
public class ExtensionNameGenerator implements FileNameGenerator {
    /**
     * Takes no configuration; the name comes only from the url's hash and extension.
     */
    public ExtensionNameGenerator() {
    }

    /**
     * Retains original extension while creating a new file name.
     */
    @Override
    public String generate(String url) {
        // The extension is read from the raw url, before hashing discards it.
        String extension = extractExtension(url);
        String newFileName = KeyHasher.hash(url);
        newFileName =
                !TextUtils.isEmpty(extension) ? newFileName + "." + extension : newFileName;
        return newFileName;
    }

    /**
     * Extract file extension given an url.
     * (only the ones of at most four characters.)
     */
    private String extractExtension(String url) {
        String extension;
        int dotPos = url.lastIndexOf('.');
        int slashPos = url.lastIndexOf('/');
        // Keeps extensions of at most four characters: "a/b.jpeg" (length 8, dot at 3) keeps
        // "jpeg" because 3 + 6 > 8, while "a/b.jpegx" gives "". A dot before the last slash is
        // ignored.
        if (dotPos == -1 || dotPos <= slashPos || dotPos + 2 + 4 <= url.length()) {
            extension = "";
        } else {
            extension = url.substring(dotPos + 1, url.length());
        }

        return extension;
    }
}
