package f.d.c.b;

import rx.Completable;
import rx.Single;

/**
 * A script engine the scoring bridge runs its script in: start it, run script text in its global
 * scope, then build a controller object from a constructor found under a dotted namespace.
 */
public interface JsEngine {

    /**
     * Sets up the global scope. Nothing else works before this completes.
     */
    Completable start();

    /**
     * Runs the script text in the global scope.
     */
    Completable execute(String script);

    /**
     * Calls the constructor named constructorName found at namespace (for example
     * "controllers.baseball") with the given arguments, and returns a handle to the new object.
     */
    Single<SeasonUtils> instantiate(String constructorName, String namespace, Object... arguments);
}
