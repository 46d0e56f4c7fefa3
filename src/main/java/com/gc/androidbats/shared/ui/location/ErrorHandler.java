/*
 * Kotlin function-reference object for Timber.e(Throwable), used as the error callback when
 * coordinates fail to load; the name, owner and signature getters describe the referenced method
 * to Kotlin reflection.
 */
package com.gc.androidbats.shared.ui.location;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import timber.log.Timber;

// Function reference to Timber.e(Throwable).
final class ErrorHandler extends FunctionReference implements Function1 {

  public static final ErrorHandler INSTANCE;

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
  public Object invoke(Object obj) {
    // Casts its argument, so a non-Throwable fails with ClassCastException, and returns Unit as
    // every Kotlin function must.
    invoke((Throwable) obj);
    return Unit.INSTANCE;
  }

  public final void invoke(Throwable p1) {
    Timber.e(p1);
  }

  ErrorHandler() {
    // Arity 1, since the reference takes one argument.
    super(1);
  }

  static {
    INSTANCE = new ErrorHandler();
  }
}
