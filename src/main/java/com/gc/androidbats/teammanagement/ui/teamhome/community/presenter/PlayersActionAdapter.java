/*
 * Adapts a Kotlin Function1 to an RxJava Action1. call throws if the function returns null.
 * PlayersPresenter uses it for both its action handler and its error logger.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.community.presenter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import rx.functions.Action1;

final class PlayersActionAdapter implements Action1 {
   private final Function1 function;

   PlayersActionAdapter(Function1 function) {
      this.function = function;
   }

   @Override
   public final void call(Object value) {
      Object result = this.function.invoke(value);
      Intrinsics.checkExpressionValueIsNotNull(result, "invoke(...)");
   }
}
