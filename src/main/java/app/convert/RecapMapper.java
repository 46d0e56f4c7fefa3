/*
 * Converts a recap entity into the Recap model. The title and each paragraph are lists of nodes,
 * and each node becomes a text, player or team node according to its type. A null title or
 * paragraph list stays null rather than becoming empty.
 */
package app.convert;

import com.gc.androidbats.core.network.models.entities.RecapEntity;
import com.gc.androidbats.repository.models.basic.Recap;

import app.util.ListUtils;

import java.util.List;

public final class RecapMapper {

    /**
     * A null node, a null type or a type outside TEXT, PLAYER and TEAM returns null for that node.
     */
    private static Recap.RecapNode toRecapNode(RecapEntity.RecapNode recapNode) {
        if (recapNode == null || recapNode.type == null) {
            return null;
        }
        switch (recapNode.type) {
            case TEXT:
                return new Recap.TextNode(recapNode.content);
            case PLAYER:
                return new Recap.PlayerNode(recapNode.name, recapNode.shortName, recapNode.id,
                        recapNode.teamId, recapNode.isFirstMention);
            case TEAM:
                return new Recap.TeamNode(recapNode.name, recapNode.id, recapNode.isActive,
                        recapNode.isFirstMention);
            default:
                return null;
        }
    }

    private static List<Recap.RecapNode> toRecapNodes(List<RecapEntity.RecapNode> recapNodes) {
        return recapNodes != null ? ListUtils.map(recapNodes, RecapMapper::toRecapNode) : null;
    }

    public static Recap toRecap(RecapEntity entity) {
        return new Recap(entity.gameId,
                entity.utcStart,
                toRecapNodes(entity.title),
                entity.paragraphs != null ? ListUtils.map(entity.paragraphs, RecapMapper::toRecapNodes) : null
        );
    }
}
