/*
 * Builds a team search body: type fixed to team, a start index shifted by one, the query, and
 * filters turned from a flat map into a list of {f, v} objects. convertFilters walks each entry
 * and asks transformValue for the wire value, dropping entries that value cannot be found for. If
 * no entry survives, filters is null rather than an empty list.
 */
package com.gc.androidbats.core.network.models.requests;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeamSearchRequest {
    public final String type;
    public final int start;
    public final String query;
    public final List<Map<String, String>> filters;

    public TeamSearchRequest(int start, String query, Map<String, String> filters) {
        type = "team";
        // The caller's start is stored one higher, so 0 becomes 1.
        this.start = start + 1;
        this.query = query;
        // A null filter map leaves filters null.
        this.filters = filters != null ? convertFilters(filters) : null;
    }

    private List<Map<String, String>> convertFilters(Map<String, String> filters) {
        List<Map<String, String>> convertedFilters = new ArrayList<>();
        // Output order follows the map's iteration order; for example, age=prep then color=red
        // yields [{f: age, v: 1}, {f: color, v: red}].
        for (Map.Entry<String, String> entry : filters.entrySet()) {
            Map<String, String> conversion = new HashMap<>();
            String value = transformValue(entry.getKey(), entry.getValue());
            if (value == null) {
                // no known mapping for this value, skip this filter
                continue;
            }
            conversion.put("f", entry.getKey());
            conversion.put("v", value);
            convertedFilters.add(conversion);
        }
        // An empty map, or one whose entries were all skipped, returns null.
        return convertedFilters.size() > 0 ? convertedFilters : null;
    }

    /**
     * Only the age key is translated; any other key's value passes through unchanged, including
     * null, which convertFilters then skips.
     */
    private String transformValue(String filter, String value) {
        if (filter.equals("age")) {
            // age groups are sent as numeric codes
            switch (value) {
                case "youth": {
                    return "0";
                }
                case "prep": {
                    return "1";
                }
                case "college": {
                    return "2";
                }
                case "adult": {
                    return "3";
                }
            }
        } else {
            return value;
        }
        // Reached only for an age value outside the four cases, which drops that filter; a null
        // age value throws NullPointerException in the switch instead.
        return null;
    }
}
