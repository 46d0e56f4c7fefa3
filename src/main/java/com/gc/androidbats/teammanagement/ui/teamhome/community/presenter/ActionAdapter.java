/*
 * Adapts a Kotlin Function1 to an RxJava Action1. call passes the value to the function and throws
 * if it returns null. RequestsPresenter uses it for its confirm and decline error handlers.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.community.presenter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import rx.functions.Action1;

public final class ActionAdapter implements Action1 {
   private final Function1 function;

   public ActionAdapter(Function1 function) {
      this.function = function;
   }

   @Override
   public final void call(Object value) {
      Object result = this.function.invoke(value);
      Intrinsics.checkExpressionValueIsNotNull(result, "invoke(...)");
   }
}
