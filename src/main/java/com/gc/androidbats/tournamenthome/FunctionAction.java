/*
 * Adapts a Kotlin one-argument function to an RxJava Action1, so Kotlin lambdas can be passed
 * where Rx expects an action callback.
 */
package com.gc.androidbats.tournamenthome;

import kotlin.jvm.functions.Function1;
import rx.functions.Action1;

public final class FunctionAction implements Action1 {
   private final Function1 function;

   public FunctionAction(Function1 function) {
      this.function = function;
   }

   /**
    * Any value the function returns is dropped, because Action1.call returns nothing.
    */
   @Override
   public final void call(Object value) {
      this.function.invoke(value);
   }
}
