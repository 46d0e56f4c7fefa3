package com.gc.androidbats.scorekeeping;

import kotlin.jvm.functions.Function1;

import rx.functions.Action1;

// Hands each value passed to the action on to the wrapped one-argument function.
final class FunctionActionAdapter implements Action1 {
  /**
   * Any return value from the function is dropped, since call returns void.
   */
  private final Function1 function;

  FunctionActionAdapter(Function1 function) {
    this.function = function;
  }

  @Override public final void call(Object value) {
    function.invoke(value);
  }
}
