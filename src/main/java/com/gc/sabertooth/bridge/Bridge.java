package com.gc.sabertooth.bridge;

import f.d.c.b.DefaultJsEngine;
import f.d.c.b.JsEngine;
import f.d.c.b.SeasonUtils;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import rx.Completable;
import rx.Single;

/**
 * Connects callers to the Sabertooth controller running inside a script engine.
 *
 * @param <AccessorT> The type of accessor to use for accessing instance data
 * @param <EventT>    The base type for events contained in this bridge
 */
public abstract class Bridge<
        AccessorT extends StateAccessor,
        EventT extends SabertoothEvent> {

    /**
     * Classpath resource path, read once per bridge before the controller is built.
     */
    private static final String SABERTOOTH_FILENAME = "assets/entrypoint.js";
    private static final String TAG = "SabertoothBridge";

    protected interface ControllerConstructor {
        Single<SeasonUtils> construct(JsEngine engine);
    }

    private final StateAccessorFactory<AccessorT> accessorFactory;
    private final JsEngine engine;
    private final ControllerConstructor controllerConstructor;
    private Single<SeasonUtils> controller;

    protected Bridge(
            StateAccessorFactory<AccessorT> accessorFactory,
            ControllerConstructor controllerConstructor
    ) {
        this.accessorFactory = accessorFactory;
        engine = new DefaultJsEngine();
        this.controllerConstructor = controllerConstructor;
        // Order matters: the engine starts, the script loads, then the controller is built.
        // cache() makes every caller share one startup and one controller instead of repeating the
        // chain on each subscribe.
        controller = engine.start()
                .andThen(loadSabertooth())
                .andThen(this.controllerConstructor.construct(engine))
                .cache();
    }

    /**
     * Basic constructor for new object instances. Creates the controller named after the given
     * sport from the "controllers." namespace and passes the given settings to it.
     *
     * @param accessorFactory The factory to use for producing new state accessors
     * @param sportName       Name of the sport
     * @param settings        Arguments passed to the controller constructor
     */
    protected Bridge(
            StateAccessorFactory<AccessorT> accessorFactory,
            String sportName,
            Object... settings
    ) {
        // Dots in the sport name become underscores for the constructor name but stay in the
        // namespace, so "a.b" gives "a_bController" inside "controllers.a.b".
        this(
                accessorFactory,
                controllerBuilder -> controllerBuilder.instantiate(
                        sportName.replace(".", "_") + "Controller",
                        "controllers." + sportName,
                        settings
                )
        );
    }

    /**
     * Shared by event and meta-event pushes, since both go through the same "pushBatch" call on
     * the controller.
     */
    private Completable doPush(List<? extends SabertoothEvent> events) {
        return getController()
                .flatMapCompletable(controller -> controller.callVoid(
                        "pushBatch",
                        events
                ));
    }

    /**
     * Used to pass back event type, necessary because of type erasure
     *
     * @return Type
     */
    protected abstract Type eventListType();

    /**
     * The script expects a browser-like global, so "window" is aliased to the global object and a
     * console whose log ignores its input is defined before the bundle runs.
     */
    private Completable loadSabertooth() {
        return Single
                .fromCallable(() -> slurp(SABERTOOTH_FILENAME))
                .flatMapCompletable(sabertoothJS -> Completable.concat(
                        engine.execute("var window = this"),
                        engine.execute("const console = { log: function(str) {} }"),
                        engine.execute(sabertoothJS)
                ));
    }

    /**
     * Force the controller to start up and be capable of handling requests
     *
     * @return Completable which completes when the controller has finished starting up
     */
    public Completable forceControllerInit() {
        // Subscribing to the cached controller triggers startup and reuses its result; an error in
        // startup shows up here.
        return controller.toCompletable();
    }

    /**
     * Gets the controller instance. Refer to the JS for API implementation
     *
     * @return Underlying controller instance
     */
    protected Single<SeasonUtils> getController() {
        return controller;
    }

    /**
     * Get the latest state for the instance managed by this bridge
     *
     * @return Accessor object for managing access to state
     */
    public AccessorT getLatestState() {
        // The event ID is empty because LATEST does not look at an event.
        return accessorFactory.getInstance(getController(), AccessTime.LATEST, "");
    }

    /**
     * Get the state at some event in the managed instance stream
     *
     * @param eventId ID of event for which to get state
     * @return Accessor object for managing access to state at the given event
     */
    public AccessorT getStateAfterEvent(String eventId) {
        return accessorFactory.getInstance(getController(), AccessTime.AFTER_EVENT, eventId);
    }

    /**
     * Get the state at some event in the managed instance stream.
     *
     * @param eventId ID of an event. State at this time would reflect the instance as it was
     *                prior to the given event
     * @return Accessor object for managing access to state
     */
    public AccessorT getStateBeforeEvent(String eventId) {
        return accessorFactory.getInstance(getController(), AccessTime.BEFORE_EVENT, eventId);
    }

    /**
     * Subscribe to updates from the controller's output stream of events.
     *
     * @return Lists of events emitted by the controller's output stream
     */
    public Single<List<EventT>> outStream() {
        // The method name includes the parentheses and is passed as it stands; the element type
        // comes from eventListType() because of erasure.
        return getController().flatMap(controller -> controller.callForType(
                "outputStream()",
                eventListType()
        ));
    }

    /**
     * Generic push for a single meta event
     *
     * @param event The event to push
     * @return Completable that resolves when the push was processed
     */
    public Completable push(SabertoothEvent.MetaEvent event) {
        // Wrapped in a one-item list so that single and batch pushes share one controller call.
        List<SabertoothEvent.MetaEvent> eventList = new ArrayList<>();
        eventList.add(event);
        return pushMetaBatch(eventList);
    }

    /**
     * Generic push for a single event
     *
     * @param event The event to push
     * @return Completable that resolves when the push was processed
     */
    public Completable push(EventT event) {
        List<EventT> eventList = new ArrayList<>();
        eventList.add(event);
        return push(eventList);
    }

    /**
     * Push an event serialized as a stringified JSON object
     *
     * @param event The event to push
     * @return Completable that resolves when the push was processed
     */
    public Completable push(String event) {
        // Passed to the controller as the raw string, with no serialization on the Java side.
        return getController()
                .flatMapCompletable(controller -> controller.callVoid("pushSerialized", event));
    }

    /**
     * Not a copy: the caller's list goes to the controller as given.
     */
    public Completable push(List<EventT> events) {
        return doPush(events);
    }

    /**
     * Push meta-level events directly
     *
     * @param metaEvents List of meta-level events to push
     * @return Completable that resolves once the push was processed
     */
    public Completable pushMetaBatch(List<SabertoothEvent.MetaEvent> metaEvents) {
        return doPush(metaEvents);
    }

    /**
     * Update the controller models given a payload returned from the server
     *
     * @param eventIds Ordered list of IDs for all events returned by the server
     * @param payload  Raw payload returned from the server
     * @return Completable for asynchronously handling the query
     */
    public Completable updateFromPushPayload(List<String> eventIds, List payload) {
        // A new Gson instance serializes the raw list; the result is dropped and only completion
        // or error is kept.
        String serializedPayload = new Gson().toJson(payload);
        return updateFromPushPayloadSerialized(eventIds, serializedPayload).toCompletable();
    }

    /**
     * Update the controller models given a payload returned from the server
     *
     * @param eventIds          Ordered list of IDs for all events returned by the server
     * @param serializedPayload Raw payload returned from the server as JSON serialized as a string
     * @return Result of the controller call
     */
    public Single<SeasonUtils> updateFromPushPayloadSerialized(
            List<String> eventIds,
            String serializedPayload
    ) {
        return getController()
                .flatMap(controller -> controller.callForObject(
                        "updateFromSerializedPushPayload",
                        eventIds,
                        serializedPayload
                ));
    }

    /**
     * Reads the whole resource as text, one line at a time, ending each line with '\n'. A missing
     * resource gives a null stream and fails here, which surfaces through loadSabertooth.
     */
    private String slurp(String path) throws IOException {
        InputStream stream = getClass().getClassLoader().getResourceAsStream(path);
        BufferedReader reader = new BufferedReader(new InputStreamReader(
                stream,
                Charset.defaultCharset()
        ));
        // available() only sets the starting buffer size; reading still runs until end of stream.
        StringBuilder out = new StringBuilder(stream.available());
        while (true) {
            String line = reader.readLine();
            if (line == null) {
                break;
            }
            out.append(line);
            out.append('\n');
        }
        return out.toString();
    }
}
