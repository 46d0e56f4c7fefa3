/*
 * Lets Rx callbacks that may only throw unchecked exceptions carry checked ones. throwUnchecked
 * rethrows runtime exceptions and errors unchanged and wraps any other throwable in RxException,
 * while errorTransformer reverses that wrapping further down the chain.
 */
package app.analytics.rx;

import rx.Observable;
import rx.functions.Func1;

/**
 * Wraps a checked throwable into an RxException; runtime exceptions and errors
 * are simply rethrown.
 */
public class RxException extends RuntimeException {

  public RxException(Throwable e) {
    super(e);
  }

  public static void throwUnchecked(Throwable t) {
    if (t instanceof RuntimeException) {
      throw (RuntimeException) t;
    } else if (t instanceof Error) {
      throw (Error) t;
    } else {
      throw new RxException(t);
    }
  }

  /**
   * Apply it with compose() downstream of code that uses throwUnchecked; errors that were never
   * wrapped pass through unchanged.
   */
  public static <T> Observable.Transformer<T, T> errorTransformer() {
    return new Observable.Transformer<T, T>() {
      @Override public Observable<T> call(Observable<T> o) {
        return o.onErrorResumeNext(errorResumer());
      }
    };
  }

  // Unwraps RxException so subscribers receive the original cause.
  private static <T> Func1<Throwable, Observable<? extends T>> errorResumer() {
    return new Func1<Throwable, Observable<? extends T>>() {
      @Override public Observable<? extends T> call(Throwable t) {
        if (t instanceof RxException) {
          return Observable.error(t.getCause());
        } else {
          return Observable.error(t);
        }
      }
    };
  }

}
