/*
 * Adapts a Kotlin Function1 to an RxJava Action1 and throws if the function returns null.
 * RequestsPresenter uses it for its request-event handler and its error handlers.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.community.presenter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import rx.functions.Action1;

final class RequestsActionAdapter implements Action1 {
   private final Function1 function;

   RequestsActionAdapter(Function1 function) {
      this.function = function;
   }

   @Override
   public final void call(Object value) {
      Object result = this.function.invoke(value);
      Intrinsics.checkExpressionValueIsNotNull(result, "invoke(...)");
   }
}
