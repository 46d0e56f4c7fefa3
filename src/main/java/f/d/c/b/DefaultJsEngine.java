/*
 * Runs script text in Rhino and hands out handles to objects the script builds. start makes the
 * global scope, execute evaluates script in it, and instantiate wraps a constructed object in a
 * SeasonUtils, whose calls return through call and callForValue. Each step enters a context on the
 * calling thread, holds the engine lock throughout and exits in finally. Rx versions work only
 * when subscribed.
 */
package f.d.c.b;

import com.google.gson.Gson;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.ContextFactory;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.NativeJSON;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;
import org.mozilla.javascript.Undefined;

import java.lang.reflect.Type;

import rx.Completable;
import rx.Single;

/**
 * JsEngine on Mozilla Rhino, run interpreted (no generated classes). One global scope per engine;
 * calls are serialised on the engine, since a scope must not be used by two threads at once.
 * Arguments go to the script as strings, numbers and booleans; any other object goes as its Gson
 * JSON text. Results come back through JSON.stringify and Gson.
 */
public class DefaultJsEngine implements JsEngine {

    private static final String SOURCE_NAME = "entrypoint.js";

    private final ContextFactory contextFactory = new ContextFactory();
    private final Gson gson = new Gson();
    /**
     * Null until start completes; every other step fails through requireScope while it is null.
     */
    private ScriptableObject scope;

    @Override
    public Completable start() {
        return Completable.fromCallable(() -> {
            synchronized (this) {
                Context cx = enter();
                try {
                    // Safe standard objects leave out Rhino's Java access, so scripts cannot reach
                    // Java classes. Calling start again replaces the scope and drops everything
                    // earlier scripts defined.
                    scope = cx.initSafeStandardObjects();
                } finally {
                    Context.exit();
                }
            }
            return null;
        });
    }

    @Override
    public Completable execute(String script) {
        return Completable.fromCallable(() -> {
            synchronized (this) {
                Context cx = enter();
                try {
                    cx.evaluateString(requireScope(), script, SOURCE_NAME, 1, null);
                } finally {
                    Context.exit();
                }
            }
            return null;
        });
    }

    @Override
    public Single<SeasonUtils> instantiate(String constructorName, String namespace, Object... arguments) {
        return Single.fromCallable(() -> {
            synchronized (this) {
                Context cx = enter();
                try {
                    Scriptable holder = requireScope();
                    // For example, "controllers.baseball" walks from the global scope to
                    // controllers, then to baseball; a null or empty namespace finds the
                    // constructor in the global scope itself.
                    if (namespace != null && !namespace.isEmpty()) {
                        for (String part : namespace.split("\\.")) {
                            Object next = ScriptableObject.getProperty(holder, part);
                            // A missing part comes back as Rhino's not-found marker, which is not
                            // a Scriptable, so it fails here.
                            if (!(next instanceof Scriptable)) {
                                throw new IllegalStateException("No namespace " + namespace);
                            }
                            holder = (Scriptable) next;
                        }
                    }
                    Object constructor = ScriptableObject.getProperty(holder, constructorName);
                    if (!(constructor instanceof Function)) {
                        throw new IllegalStateException("No constructor " + namespace + "." + constructorName);
                    }
                    // Arguments are converted as for calls, so a SeasonUtils passed in arrives as
                    // its script object.
                    Scriptable instance = ((Function) constructor).construct(cx, scope, toScript(arguments));
                    return new SeasonUtils(this, instance);
                } finally {
                    Context.exit();
                }
            }
        });
    }

    /**
     * Calls the named function of target and returns the raw script value.
     */
    synchronized Object call(Object target, String operation, Object[] args) {
        Context cx = enter();
        try {
            return invoke(cx, target, operation, args);
        } finally {
            Context.exit();
        }
    }

    /**
     * Calls the named function of target and reads the result as ofType; null and undefined give
     * null.
     */
    @SuppressWarnings("unchecked")
    synchronized <T> T callForValue(Object target, String operation, Type ofType, Object[] args) {
        Context cx = enter();
        try {
            Object result = invoke(cx, target, operation, args);
            // A function that returns nothing yields Undefined, which is read as null.
            if (result == null || result instanceof Undefined) {
                return null;
            }
            // stringify gives Undefined for values JSON cannot hold, such as a function, which is
            // also read as null.
            Object json = NativeJSON.stringify(cx, scope, result, null, null);
            if (json == null || json instanceof Undefined) {
                return null;
            }
            // For example, a result {count: 2} becomes the text {"count":2}, which Gson reads into
            // ofType.
            return (T) gson.fromJson(json.toString(), ofType);
        } finally {
            Context.exit();
        }
    }

    private Object invoke(Context cx, Object target, String operation, Object[] args) {
        if (!(target instanceof Scriptable)) {
            throw new IllegalStateException("Cannot call " + operation + " on " + target);
        }
        Scriptable object = (Scriptable) target;
        Object function = ScriptableObject.getProperty(object, operation);
        if (!(function instanceof Function)) {
            throw new IllegalArgumentException("No operation " + operation);
        }
        // The function runs with the target as this and the global scope as its scope.
        return ((Function) function).call(cx, requireScope(), object, toScript(args));
    }

    private Object[] toScript(Object[] args) {
        if (args == null) {
            return new Object[0];
        }
        Object[] converted = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            converted[i] = toScript(args[i]);
        }
        return converted;
    }

    private Object toScript(Object arg) {
        if (arg == null || arg instanceof String || arg instanceof Boolean || arg instanceof Scriptable) {
            return arg;
        }
        if (arg instanceof Number) {
            // Rhino numbers are doubles, so an Integer 3 is passed as 3.0.
            return ((Number) arg).doubleValue();
        }
        if (arg instanceof SeasonUtils) {
            return ((SeasonUtils) arg).getTarget();
        }
        // Any other object, such as a Java Map, reaches the script as its JSON text: a string the
        // script must parse itself.
        return gson.toJson(arg);
    }

    private Context enter() {
        Context cx = contextFactory.enterContext();
        // -1 selects Rhino's interpreter, so no Java classes are generated for scripts.
        cx.setOptimizationLevel(-1);
        cx.setLanguageVersion(Context.VERSION_ES6);
        return cx;
    }

    private ScriptableObject requireScope() {
        if (scope == null) {
            throw new IllegalStateException("Engine not started");
        }
        return scope;
    }
}
