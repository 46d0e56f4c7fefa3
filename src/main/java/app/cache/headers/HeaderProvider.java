/*
 * Contract supplying a map of header names to values for a given URL.
 */
package app.cache.headers;

import java.util.Map;

public interface HeaderProvider {
    Map<String, String> headersFor(String url);
}
