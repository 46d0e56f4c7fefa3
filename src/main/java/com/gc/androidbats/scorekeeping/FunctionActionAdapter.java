package com.gc.androidbats.scorekeeping;

import j.f0.c.l_2;

import o.r.b;

// Hands each value passed to the action on to the wrapped one-argument function.
final class FunctionActionAdapter implements b {
  /**
   * Any return value from the function is dropped, since call returns void.
   */
  private final l_2 function;

  FunctionActionAdapter(l_2 function) {
    this.function = function;
  }

  @Override public final void call(Object value) {
    function.invoke(value);
  }
}
