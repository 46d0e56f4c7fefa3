package com.gc.androidbats.tournamenthome;

import kotlin.jvm.functions.Function1;
import rx.functions.Action1;

// Adapts a Kotlin function to an Rx action.
final class FunctionCallback implements Action1 {
   private final Function1 function;

   FunctionCallback(Function1 function) {
      this.function = function;
   }

   @Override
   public final void call(Object it) {
      this.function.invoke(it);
   }
}
