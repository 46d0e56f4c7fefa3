/*
 * A singleton Function1 that passes a Throwable to Timber.e and returns Unit. RequestsPresenter
 * uses it as the error handler when declining a request through addAssociation fails. getName,
 * getOwner and getSignature report it as Timber's e(Throwable) for Kotlin reflection.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.community.presenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import timber.log.Timber;

final class RequestsDeclineErrorLogger extends FunctionReference implements Function1 {
   public static final RequestsDeclineErrorLogger INSTANCE = new RequestsDeclineErrorLogger();

   RequestsDeclineErrorLogger() {
      super(1);
   }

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
   public Object invoke(Object throwable) {
      this.invoke((Throwable)throwable);
      return Unit.INSTANCE;
   }

   public final void invoke(Throwable throwable) {
      Timber.e(throwable);
   }
}
