/*
 * Kotlin function reference to Timber.e(Throwable), passed to bindTo in the presenter's
 * constructor for errors from the watched tournament. The name, owner and signature getters
 * describe that target for reflection.
 */
package com.gc.androidbats.tournamenthome.presenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import timber.log.Timber;

final class ErrorLogger extends FunctionReference implements Function1 {

    public Object invoke(Object p1) {
        // The cast throws ClassCastException for any argument that is not a Throwable.
        invoke((Throwable) p1);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable p1) {
        Timber.e(p1);
    }

    public final String getName() {
        return "e";
    }

    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(Timber.class);
    }

    public final String getSignature() {
        return "e(Ljava/lang/Throwable;)V";
    }

    ErrorLogger() {
        super(1);
    }
    public static final ErrorLogger INSTANCE = new ErrorLogger();
}
