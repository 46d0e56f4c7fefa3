/*
 * Extends the bridge with scratch-area and undo/redo calls, each forwarding to a named script
 * method once the cached controller Single resolves.
 */
package com.gc.sabertooth.bridge;

import java.util.ArrayList;
import java.util.List;

import rx.Completable;
import rx.Single;

public abstract class CompactorBridge<
        AccessorT extends StateAccessor,
        EventT extends SabertoothEvent>
        extends Bridge<AccessorT, EventT> {

    public CompactorBridge(
            StateAccessorFactory<AccessorT> accessorFactory,
            ControllerConstructor controllerConstructor
    ) {
        super(accessorFactory, controllerConstructor);
    }

    public CompactorBridge(
            StateAccessorFactory<AccessorT> accessorFactory,
            String sportName,
            Object... settings) {
        super(accessorFactory, sportName, settings);
    }

    /**
     * Nothing runs until the returned Completable is subscribed, because the call is chained on
     * the controller Single.
     */
    public Completable clearScratch() {
        return getController().flatMapCompletable(controller -> controller.callVoid("clearScratch"));
    }

    /**
     * The stream is passed as an argument to undoRedoAvailability, and the reply is deserialized
     * into UndoRedoAvailability.
     */
    public Single<UndoRedoAvailability> fetchUndoRedoAvailability(ComponentStream stream) {
        return getController().flatMap(controller -> controller.callForClass(
                "undoRedoAvailability",
                UndoRedoAvailability.class,
                stream
        ));
    }

    /**
     * Wraps the single event in a one-element list, so both overloads reach the script through the
     * same pushBatchToScratch call.
     */
    public Completable pushToScratch(EventT event) {
        List<EventT> eventList = new ArrayList<>();
        eventList.add(event);
        return pushToScratch(eventList);
    }

    public Completable pushToScratch(List<EventT> events) {
        return getController().flatMapCompletable(controller -> controller.callVoid(
                "pushBatchToScratch",
                events
        ));
    }
}
