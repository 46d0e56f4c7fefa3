/*
 * Gson type token for Game2, used when TournamentGameActivity.Companion.getGame parses a result
 * intent.
 */
package com.gc.androidbats.tournamenthome.game;

import com.google.gson.reflect.TypeToken;

public final class GameExtraTypeToken extends TypeToken<Game2> {
}
