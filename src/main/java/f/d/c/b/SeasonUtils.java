/*
 * Each method defers its work until subscribed, then goes through the engine, which holds its lock
 * for the call. The target stays inside the engine and is converted to Java only when a result
 * type is requested.
 */
package f.d.c.b;

import java.lang.reflect.Type;

import rx.Completable;
import rx.Single;

/**
 * Handle to one object living in a script engine (a controller or a state). Each call looks up
 * the named function on the object, calls it with the given arguments and reads the result back.
 */
public class SeasonUtils {

    private final DefaultJsEngine engine;
    /**
     * A raw script value; callForObject may wrap a non-object here, and any later call on such a
     * handle fails in the engine.
     */
    private final Object target;

    SeasonUtils(DefaultJsEngine engine, Object target) {
        this.engine = engine;
        this.target = target;
    }

    Object getTarget() {
        return target;
    }

    /**
     * Calls the operation and ignores its result.
     */
    public Completable callVoid(String operation, Object... args) {
        // Whatever the function returns is dropped by the Completable.
        return Completable.fromCallable(() -> engine.call(target, operation, args));
    }

    /**
     * Calls the operation and reads its result, through JSON, as the given class.
     */
    public <T> Single<T> callForClass(String operation, Class<T> ofType, Object... args) {
        return Single.fromCallable(() -> engine.<T>callForValue(target, operation, ofType, args));
    }

    /**
     * Calls the operation and reads its result, through JSON, as the given (generic) type.
     */
    public <T> Single<T> callForType(String operation, Type ofType, Object... args) {
        return Single.fromCallable(() -> engine.<T>callForValue(target, operation, ofType, args));
    }

    /**
     * Calls the operation and keeps its result inside the engine, returning a handle to it.
     */
    public Single<SeasonUtils> callForObject(String operation, Object... args) {
        // The result stays a script value, so it can be called or passed back as an argument
        // without going through JSON.
        return Single.fromCallable(() -> new SeasonUtils(engine, engine.call(target, operation, args)));
    }
}
