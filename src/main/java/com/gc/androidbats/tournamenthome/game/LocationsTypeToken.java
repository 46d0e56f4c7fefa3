/*
 * Gson type token for a list of strings, used to parse the "locations" extra.
 */
package com.gc.androidbats.tournamenthome.game;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class LocationsTypeToken extends TypeToken<List<? extends String>> {
}
