/*
 * Singleton Kotlin function reference to Timber.e(Throwable), wrapped in FunctionAction as the
 * admin action stream's error handler. invoke(Object) casts its argument to Throwable, logs it and
 * returns Unit. getName, getOwner and getSignature only describe the target for reflection.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.community.presenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import timber.log.Timber;

final class LogErrorFunction extends FunctionReference implements Function1 {
   public static final LogErrorFunction INSTANCE = new LogErrorFunction();

   @Override
   public final String getName() {
      return "e";
   }

   @Override
   public final KDeclarationContainer getOwner() {
      return Reflection.getOrCreateKotlinClass(Timber.class);
   }

   @Override
   public final String getSignature() {
      return "e(Ljava/lang/Throwable;)V";
   }

   @Override
   public Object invoke(Object o) {
      this.invoke((Throwable)o);
      return Unit.INSTANCE;
   }

   public final void invoke(Throwable p1) {
      Timber.e(p1);
   }

   LogErrorFunction() {
      super(1);
   }
}
