/*
 * Builds a repository LiveGame from a network LiveGameEntity by copying the game id, the team ids
 * and names, and converting the entity's sport enum into the core Sport enum.
 */
package app.convert;

import com.gc.androidbats.core.models.enums.Sport;
import com.gc.androidbats.core.network.models.entities.LiveGameEntity;
import com.gc.androidbats.repository.models.basic.LiveGame;

import kotlin.NoWhenBranchMatchedException;

public final class LiveGameMapper {

    /**
     * Maps BASEBALL and SOFTBALL by name. Any other constant leaves the switch and throws
     * NoWhenBranchMatchedException.
     */
    private static Sport toSport(LiveGameEntity.Sport sport) {
        switch (sport) {
        case BASEBALL:
            return Sport.BASEBALL;
        case SOFTBALL:
            return Sport.SOFTBALL;
        }
        throw new NoWhenBranchMatchedException();
    }

    public static LiveGame toLiveGame(LiveGameEntity entity) {
        return new LiveGame(
                entity.getGameId(),
                entity.getAwayId(),
                entity.getAwayName(),
                entity.getHomeId(),
                entity.getHomeName(),
                toSport(entity.getSport())
        );
    }
}
