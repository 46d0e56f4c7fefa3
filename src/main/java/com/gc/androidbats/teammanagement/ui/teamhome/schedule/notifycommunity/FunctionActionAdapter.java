/*
 * Wraps a Kotlin Function1 so RxJava code that takes an Action1 can run it. Each call invokes the
 * function and throws away its return value.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.schedule.notifycommunity;

import kotlin.jvm.functions.Function1;
import rx.functions.Action1;

/**
 * Adapts a Function to an {@link Action1}.
 */
final class FunctionActionAdapter<T>
    implements Action1<T> {
  private final Function1<? super T, ?> function;

  FunctionActionAdapter(Function1<? super T,?> function) {
    this.function = function;
  }

  @SuppressWarnings("ResultOfMethodCallIgnored")
  @Override
  public final void call(T value) {
    function.invoke(value);
  }
}
