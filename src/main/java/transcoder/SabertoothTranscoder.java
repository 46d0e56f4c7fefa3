/*
 * Connects scoring-script baseball events to EventSink readers through CompactorBridge, which,
 * unlike the legacy bridge, takes no transcoder config. fetchEvents adds one direct controller
 * call outside the reader.
 */
package transcoder;

import com.gc.sabertooth.baseball.models.GameContext;
import com.gc.sabertooth.baseball.models.event.BaseballEvent;
import com.gc.sabertooth.bridge.CompactorBridge;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import rx.Single;

/**
 * Bridge for streams stored as scoring-script events. The controller comes from the "baseball"
 * namespace; the sport in the game context chooses between baseball and softball rules.
 */
public class SabertoothTranscoder extends CompactorBridge<EventSink, BaseballEvent> {

    public SabertoothTranscoder(GameContext gameContext) {
        super(EventSink::new, "baseball", gameContext);
    }

    @Override
    protected Type eventListType() {
        return new TypeToken<List<BaseballEvent>>() {}.getType();
    }

    /**
     * Ids of every pushed event that is not deleted, meta events included.
     */
    public Single<List<String>> fetchEvents() {
        // Waits for the controller Single, then calls fetchEvents on it and reads the answer as
        // List<String>. The explicit type argument and the TypeToken keep the result typed without
        // a cast.
        return getController().flatMap(controller -> controller.<List<String>>callForType(
                "fetchEvents",
                new TypeToken<List<String>>() {}.getType()
        ));
    }
}
