/*
 * Function object that sends a Throwable to Timber.e; its shared INSTANCE is bindView's error
 * handler for the view's event stream. getName, getOwner and getSignature only describe
 * Timber.e(Throwable) for Kotlin reflection.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.schedule.notifycommunity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import timber.log.Timber;

final class ThrowableLogger extends FunctionReference implements Function1 {
   public static final ThrowableLogger INSTANCE = new ThrowableLogger();

   public final String getName() {
      return "e";
   }

   public final KDeclarationContainer getOwner() {
      return Reflection.getOrCreateKotlinClass(Timber.class);
   }

   public final String getSignature() {
      return "e(Ljava/lang/Throwable;)V";
   }

   /**
    * Casts its argument, so a non-Throwable argument fails with ClassCastException.
    */
   public Object invoke(Object error) {
      this.invoke((Throwable)error);
      return Unit.INSTANCE;
   }

   public final void invoke(Throwable error) {
      Timber.e(error);
   }

   ThrowableLogger() {
      super(1);
   }
}
