/*
 * Connects stored legacy baseball events to EventSink readers. Bridge gets the EventSink
 * constructor as its reader factory, the "baseball" namespace, the transcoder config and the game
 * context, and it asks eventListType how to parse a list of events.
 */
package transcoder;

import com.gc.sabertooth.baseball.models.GameContext;
import com.gc.sabertooth.baseball.models.legacy.BaseballLegacyEvent;
import com.gc.sabertooth.baseball.models.legacy.TranscoderConfig;
import com.gc.sabertooth.bridge.Bridge;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Bridge for streams stored in the older event format. The controller gets the team ids and the
 * player-to-team map besides the game context.
 */
public class LegacyTranscoder extends Bridge<EventSink, BaseballLegacyEvent> {

    public LegacyTranscoder(TranscoderConfig config, GameContext gameContext) {
        super(EventSink::new, "baseball", config, gameContext);
    }

    @Override
    protected Type eventListType() {
        // The anonymous subclass keeps the element type that List.class would erase.
        return new TypeToken<List<BaseballLegacyEvent>>() {}.getType();
    }
}
