/*
 * Holds, in final fields, what is loaded about one game: its events, the Game, the Stream, event
 * ids and players. createEmpty provides a placeholder when nothing is loaded.
 */
package app.holder;

import com.gc.androidbats.repository.models.basic.Game;
import com.gc.androidbats.repository.models.basic.Player;
import com.gc.androidbats.repository.models.basic.Stream;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GameSnapshot
{
    public final List events;
    public final Game game;
    public final Stream stream;
    public final List<String> eventIds;
    public final List<Player> players;

    public final String gameId;

    public GameSnapshot(List events, Game game, Stream stream, List<String> eventIds, boolean isEmpty,
        String gameId, Map<String, String> dataCache, List<Player> players)
    {
        this.events = events;
        this.game = game;
        this.stream = stream;
        this.eventIds = eventIds;
        this.gameId = gameId;
        this.players = players;
    }

    /**
     * Placeholder snapshot: no events, a null game and gameId, fresh mutable id and player lists,
     * and a new Stream whose play status is set to NEW, so callers reading the stream see a
     * not-yet-started game.
     */
    public static GameSnapshot createEmpty()
    {
        Stream stream = new Stream();
        stream.setPlayStatus(Game.PlayStatus.NEW);
        return new GameSnapshot(
            Collections.emptyList(),
            null,
            stream,
            new ArrayList<String>(),
            true,
            null,
            new HashMap<>(),
            new ArrayList<>()
        );
    }
}
