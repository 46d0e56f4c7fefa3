/*
 * Captures the generic type of a map from strings to string sets, so Gson can parse the filter
 * argument.
 */
package com.gc.androidbats.shared.ui.filter;

import com.google.gson.reflect.TypeToken;

import java.util.Map;
import java.util.Set;

public final class FilterMapTypeToken extends TypeToken<Map<String, ? extends Set<? extends String>>> {

}
