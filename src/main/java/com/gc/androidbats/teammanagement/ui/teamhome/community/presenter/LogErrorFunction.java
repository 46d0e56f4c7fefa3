package com.gc.androidbats.teammanagement.ui.teamhome.community.presenter;

import j.Unit;
import j.f0.c.Function1;
import j.f0.d.FunctionReference;
import j.f0.d.Reflection;
import j.h0.KDeclarationContainer;

import p.a.Timber;

/**
 * Adapts Timber's error logging to a one-argument function so it can serve as an onError handler.
 */
final class LogErrorFunction extends FunctionReference implements Function1 {
   public static final LogErrorFunction INSTANCE = new LogErrorFunction();

   @Override
   public final String getName() {
      return "e";
   }

   @Override
   public final KDeclarationContainer getOwner() {
      return Reflection.a(Timber.class);
   }

   @Override
   public final String getSignature() {
      return "e(Ljava/lang/Throwable;)V";
   }

   /**
    * Erased entry point; the argument must be a Throwable.
    */
   @Override
   public Object invoke(Object o) {
      this.invoke((Throwable)o);
      return Unit.a;
   }

   public final void invoke(Throwable p1) {
      Timber.b(p1);
   }

   LogErrorFunction() {
      super(1);
   }
}
