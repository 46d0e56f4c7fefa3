/*
 * Function reference to Timber.e that logs a Throwable and returns Unit. LocationPresenter calls
 * it in doOnError, so query-stream errors are logged before they reach the subscriber.
 */
package com.gc.androidbats.shared.ui.location;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import timber.log.Timber;

final class ThrowableLogger extends FunctionReference implements Function1 {
   public static final ThrowableLogger instance=new ThrowableLogger();

    ThrowableLogger() {
        super(1);
    }

    /**
     * The name, owner and signature describe Timber.e for Kotlin reflection only; invoke calls
     * Timber.e directly.
     */
    public final String getName() {
        return "e";
    }

    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(Timber.class);
    }

    public final String getSignature() {
        return "e(Ljava/lang/Throwable;)V";
    }

    @Override
    public Object invoke(Object o) {
        invoke((Throwable) o);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable throwable) {
        Timber.e(throwable);
    }
}
