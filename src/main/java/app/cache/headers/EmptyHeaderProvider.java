/*
 * Header provider that returns a fresh, empty, mutable map for every URL.
 */
package app.cache.headers;

import java.util.HashMap;
import java.util.Map;

public class EmptyHeaderProvider implements HeaderProvider {
    @Override
    public Map<String, String> headersFor(String url) {
        return new HashMap<>();
    }
}
