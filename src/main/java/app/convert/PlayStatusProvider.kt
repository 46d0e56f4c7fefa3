/*
 * Wraps a game state as a zero-argument function that looks up its status text as a
 * Tournament.PlayStatus constant name.
 */
package app.convert;

import com.gc.androidbats.core.network.models.entities.TournamentEntity;
import com.gc.androidbats.repository.models.basic.Tournament;

internal class PlayStatusProvider(private val gameState: TournamentEntity.GameState?) : () -> Tournament.PlayStatus {
    override fun invoke(): Tournament.PlayStatus {
        // valueOf throws IllegalArgumentException for text that names no constant; a null state or
        // status is looked up as an empty name.
        return Tournament.PlayStatus.valueOf(gameState?.status ?: "")
    }
}
