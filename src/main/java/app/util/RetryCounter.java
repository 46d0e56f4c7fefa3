package app.util;

import rx.functions.Func2;

public final class RetryCounter implements Func2 {
    private RetryCounter() {
        // intentionally left blank
    }

    public static final RetryCounter INSTANCE = new RetryCounter();

    // Pairs an error with its attempt number and passes the attempt number on
    @SuppressWarnings("unchecked")
    @Override
    public final Object call(Object error, Object attempt) {
       // Drops the error and returns the attempt number.
       return (attempt);
    }
}
