/*
 * Predicate for onErrorComplete that answers true for every error except ConnectivityException, so
 * only connectivity failures keep propagating; INSTANCE is the shared copy.
 */
package app.team.membership;

import f.d.a.d.e.error.ConnectivityException;

import rx.functions.Func1;

final class ErrorFilter<T, R> implements Func1<Throwable, Boolean> {
    public static final ErrorFilter INSTANCE = new ErrorFilter();

    ErrorFilter() {
        super();
    }

    @Override
    public Boolean call(Throwable t) {
        return isRecoverable(t);
    }

    private boolean isRecoverable(Throwable error) {
        return !(error instanceof ConnectivityException);
    }
}
