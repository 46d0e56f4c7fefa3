/*
 * Gson type token for Game2, used by TournamentGameActivity.onCreate to parse the "game" extra.
 */
package com.gc.androidbats.tournamenthome.game;

import com.google.gson.reflect.TypeToken;

public final class GameTypeToken extends TypeToken<Game2> {
}
