/*
 * Picks an event transcoder for a stream and turns a stored lineup into baseball events.
 * createBridge builds a GameContext from the game's sport and the team's age group and innings. It
 * then checks the stream with isSupportedStream and returns a SabertoothTranscoder for Sabertooth
 * streams, or otherwise a LegacyTranscoder that also needs the home and away team ids and a player
 * id map. buildLineupEvents does not depend on the bridge and only reads the Lineup.
 */
package app.util;

import com.gc.androidbats.repository.models.basic.Game;
import com.gc.androidbats.repository.models.basic.Lineup;
import com.gc.androidbats.repository.models.basic.Stream;
import com.gc.androidbats.repository.models.basic.Team;
import com.gc.sabertooth.baseball.models.GameContext;
import com.gc.sabertooth.baseball.models.enums.Position;
import com.gc.sabertooth.baseball.models.event.BaseballEvent;
import com.gc.sabertooth.baseball.models.legacy.TranscoderConfig;
import com.gc.sabertooth.bridge.Bridge;
import com.gc.sabertooth.bridge.SabertoothEvent;

import app.convert.GameMapper;
import app.convert.TeamMapper;
import transcoder.EventSink;
import transcoder.LegacyTranscoder;
import transcoder.SabertoothTranscoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Creates an instance of the Baseball Bridge used for a given stream.
 */
public class BridgeFactory {

    /**
     * Return an instance of the event Bridge, ready to process incoming state.
     */
    public static Bridge<EventSink, ? extends SabertoothEvent> createBridge(Stream stream, Game
            game, Team team, Map<String, String> playerIdMap) throws UnsupportedStreamException {

        GameContext gameContext = new GameContext(new HashMap<>(),
                GameMapper.toSabertoothSport(game.getSport()),
                TeamMapper.toSabertoothAgeGroup(team.getAgeGroup()),
                team.getInningsPerGame()
        );

        // This check runs only after the GameContext is built, so the mappers run even for a
        // stream that is then rejected. Callers must handle the checked
        // UnsupportedStreamException.
        if(!isSupportedStream(stream)) {
            throw new BridgeFactory.UnsupportedStreamException();
        }

        if (stream.isSabertoothStream()) {
            return new SabertoothTranscoder(gameContext);
        } else {
            // Only the legacy path uses playerIdMap. A null map fails here with an unchecked
            // exception, while a Sabertooth stream never reads the argument.
            if(playerIdMap == null) {
                throw new RuntimeException("Must provide a player map if the stream is legacy");
            }

            TranscoderConfig config = new TranscoderConfig(game.getHomeTeamId(), game
                    .getAwayTeamId(), playerIdMap);
            return new LegacyTranscoder(config, gameContext);
        }
    }

    /**
     * Events come out in a fixed order: batters in getBatterPlayerIds order, then fielder
     * positions, then DH pairs, then DP, then Flex. Blank ids are skipped, so an empty lineup
     * yields an empty list.
     */
    public static List<BaseballEvent> buildLineupEvents(Lineup lineup) {
        List<BaseballEvent> setLineupEvents = new ArrayList<>();
        for (String batterPlayerId : lineup.getBatterPlayerIds()) {
            if(!StringUtils.isBlank(batterPlayerId))
                setLineupEvents.add(new BaseballEvent.FillLineup(lineup.getTeamId(), batterPlayerId));
        }

        for (Map.Entry<Position, String> entry : lineup.getFielderPlayerIds().entrySet()) {
            if(!StringUtils.isBlank(entry.getValue()))
                setLineupEvents.add(new BaseballEvent.FillPosition(lineup.getTeamId(), entry.getValue(),
                        entry.getKey()));
        }

        for (Map.Entry<String, String> entry : lineup.getDhMap().entrySet()) {
            // A DH entry needs both ids. It yields a FillPosition that makes the key's player
            // designated hitter, followed by an AssignDHEvent linking key to value. If either side
            // is blank, the entry is dropped entirely.
            if(!StringUtils.isBlank(entry.getKey()) && !StringUtils.isBlank(entry.getValue())) {
                setLineupEvents.add(new BaseballEvent.FillPosition(lineup.getTeamId(), entry.getKey(),
                        Position.DESIGNATED_HITTER));
                setLineupEvents.add(new BaseballEvent.AssignDHEvent(lineup.getTeamId(), entry.getKey(),
                        entry.getValue()));
            }
        }

        if(!StringUtils.isBlank(lineup.getDpPlayerId()))
            setLineupEvents.add(new BaseballEvent.AssignDPEvent(lineup.getTeamId(), lineup.getDpPlayerId()));
        if(!StringUtils.isBlank(lineup.getFlexPlayerId()))
            setLineupEvents.add(new BaseballEvent.AssignFlexEvent(lineup.getTeamId(), lineup.getFlexPlayerId()
            ));

        return setLineupEvents;
    }

    /**
     * Non-Sabertooth streams are always accepted. Sabertooth streams are accepted only up to major
     * version 4, so version 5 is rejected.
     */
    public static boolean isSupportedStream(Stream stream) {
        if(!stream.isSabertoothStream())
            return true;
        return stream.getSabertoothMajorVersion() <= 4;
    }

    public static boolean isSabertoothUpToV4(Stream stream) {
        if(!stream.isSabertoothStream())
            return false;
        return stream.getSabertoothMajorVersion() <= 4 && stream.getSabertoothMajorVersion() <= 4;
    }

    public static class UnsupportedStreamException extends Exception {

    }
}
