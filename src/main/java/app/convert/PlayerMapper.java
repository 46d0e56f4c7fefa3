/*
 * Maps players between the repository Player and the network PlayerEntity and PlayerResponse.
 * Batting and throwing hands are translated name for name in each direction, and null stays null.
 * After each object is constructed, sync metadata is copied by SyncFieldMapper.
 * toPlayerFromResponse unwraps the response and delegates to toPlayer.
 */
package app.convert;

import com.gc.androidbats.core.network.models.entities.PlayerEntity;
import com.gc.androidbats.core.network.models.entities.TeamEntity;
import com.gc.androidbats.core.network.models.responses.PlayerResponse;
import com.gc.androidbats.repository.models.basic.Player;

public class PlayerMapper {

    /**
     * A null hand, or a constant outside LEFT, RIGHT and BOTH, returns null, so missing handedness
     * stays unset instead of getting a default.
     */
    public static PlayerEntity.Hand toEntityHand(Player.Hand hand) {
        if (hand == null) {
            return null;
        }
        switch (hand) {
        case LEFT:
            return PlayerEntity.Hand.LEFT;
        case RIGHT:
            return PlayerEntity.Hand.RIGHT;
        case BOTH:
            return PlayerEntity.Hand.BOTH;
        default:
            return null;
        }
    }

    /**
     * The team is sent as a TeamEntity built from the team id alone, and the second entity
     * argument is left null.
     */
    public static PlayerResponse toResponse(Player player) {
        PlayerEntity entity = new PlayerEntity(
                player.getId(),
                null,
                player.getSaveDateString(),
                player.getFirstName(),
                player.getLastName(),
                player.getJerseyNumber(),
                new TeamEntity(player.getTeamId()),
                player.getPositions(),
                toEntityHand(player.getBatHand()),
                toEntityHand(player.getThrowHand()));

        // Runs after construction because it writes sync fields onto the finished entity.
        SyncFieldMapper.copySyncToEntity(entity, player);

        return new PlayerResponse(entity);
    }

    public static Player.Hand toPlayerHand(PlayerEntity.Hand hand) {
        if (hand == null) {
            return null;
        }
        switch (hand) {
        case LEFT:
            return Player.Hand.LEFT;
        case RIGHT:
            return Player.Hand.RIGHT;
        case BOTH:
            return Player.Hand.BOTH;
        default:
            return null;
        }
    }

    /**
     * The status comes from the caller because the entity does not supply it. entity.team is
     * dereferenced directly, so it must be non-null.
     */
    public static Player toPlayer(PlayerEntity entity, Player.Status status) {

        Player player = new Player(
            entity.getId(),
            entity.team.getId(),
            status,
            entity.firstName,
            entity.lastName,
            entity.jerseyNumber,
            entity.positions,
            toPlayerHand(entity.batHand),
            toPlayerHand(entity.throwHand),
            entity.saveDateString);

        SyncFieldMapper.copyEntityToSync(player, entity);

        return player;
    }

    public static Player toPlayerFromResponse(PlayerResponse response, Player.Status status) {
        return toPlayer(response.player, status);
    }
}
