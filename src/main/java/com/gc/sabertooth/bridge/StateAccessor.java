/*
 * Resolves one state snapshot from the controller, choosing latestState, stateBeforeEvent or
 * stateAfterEvent by the access time, and caches it. Every access helper then calls a named method
 * on that cached snapshot. The reply is deserialized either to a class or to a reflective Type.
 */
package com.gc.sabertooth.bridge;

import f.d.c.b.SeasonUtils;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import rx.Single;

public class StateAccessor {

    private Single<SeasonUtils> accessor;

    public StateAccessor(
            Single<SeasonUtils> controller,
            AccessTime accessTime,
            String eventId
    ) {
        // cache() makes the snapshot call run at most once per accessor, so repeated accesses
        // reuse the same state object, or the same error, instead of querying the controller
        // again. eventId is ignored for LATEST.
        this.accessor = controller.flatMap(
                (controllerModel) -> {
                    switch (accessTime) {
                        case LATEST:
                            return controllerModel.callForObject("latestState");
                        case BEFORE_EVENT:
                            return controllerModel.callForObject("stateBeforeEvent", eventId);
                        case AFTER_EVENT:
                            return controllerModel.callForObject("stateAfterEvent", eventId);
                        default:
                            throw new IllegalArgumentException("accessTime was not latest, before, or after");
                    }
                }
        ).cache();
    }

    protected <T> Single<T> access(String operation, Class<T> ofType, Object... args) {
        return accessor.flatMap(controller -> controller.callForClass(operation, ofType, args));
    }

    protected <T> Single<T> access(String operation, Type ofType, Object... args) {
        return accessor.flatMap(controller -> controller.callForType(operation, ofType, args));
    }

    protected Single<Integer> accessInt(String operation, Object... args) {
        return access(operation, Integer.class, args);
    }

    /**
     * The runtime class of a new HashMap is raw, so the reply is deserialized as a plain HashMap.
     * The unchecked identity mapping only retypes it to Map<K, V>.
     */
    protected <K, V> Single<Map<K, V>> accessMap(String operation) {
        return access(operation, new HashMap<K, V>().getClass()).map(MapPassthrough.IDENTITY);
    }

    protected Single<String> accessString(String operation, Object... args) {
        return access(operation, String.class, args);
    }
}
