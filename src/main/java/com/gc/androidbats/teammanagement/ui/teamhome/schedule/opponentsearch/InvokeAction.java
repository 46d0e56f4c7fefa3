/*
 * Adapts a Kotlin one-argument function to an RxJava Action1, so a Function1 can be passed where
 * an Rx callback is expected.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.schedule.opponentsearch;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import rx.functions.Action1;

final class InvokeAction implements Action1 {
   private final Function1 function;

   InvokeAction(Function1 function) {
      this.function = function;
   }

   public final void call(Object value) {
      Function1 function = this.function;
      // Throws if the function returns null; otherwise its result is dropped.
      Intrinsics.checkNotNullExpressionValue(function.invoke(value), "invoke(...)");
   }
}
