/*
 * Adapts a Kotlin Function1 to RxJava's Action1. call invokes the function with each emitted value
 * and throws if the function returns null.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.community.presenter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import rx.functions.Action1;

final class FunctionAction implements Action1 {
   private final Function1 function;

   @Override
   public final void call(Object p1) {
      Intrinsics.checkExpressionValueIsNotNull(this.function.invoke(p1), "invoke(...)");
   }

   FunctionAction(Function1 function) {
      this.function = function;
   }
}
