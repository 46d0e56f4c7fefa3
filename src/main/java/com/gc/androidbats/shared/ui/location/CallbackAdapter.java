/*
 * Wraps a Kotlin one-argument function so RxJava can call it as an Action1, dropping the
 * function's return value.
 */
package com.gc.androidbats.shared.ui.location;

import kotlin.jvm.functions.Function1;

import rx.functions.Action1;

final class CallbackAdapter implements Action1 {
  private final Function1 function;

  @Override
  public final void call(Object obj) {
    this.function.invoke(obj);
  }

  CallbackAdapter(Function1 function) {
    this.function = function;
  }
}
