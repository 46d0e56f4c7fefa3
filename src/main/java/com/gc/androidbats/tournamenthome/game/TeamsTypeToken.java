/*
 * Gson type token for a list of Team2, used to parse the "teams" extra.
 */
package com.gc.androidbats.tournamenthome.game;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class TeamsTypeToken extends TypeToken<List<? extends Team2>> {
}
