/*
 * Function reference to Timber.e(Throwable) that refreshGame wraps in FunctionActionAdapter as its
 * error callback. invoke(Object) casts its argument to Throwable, logs it and returns
 * Unit.INSTANCE. The name, owner and signature getters describe the Timber target for Kotlin
 * reflection.
 */
package com.gc.androidbats.tournamenthome.presenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import timber.log.Timber;

final class RefreshErrorLogger extends FunctionReference implements Function1 {

    public Object invoke(Object p1) {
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

    RefreshErrorLogger() {
        super(1);
    }
    public static final RefreshErrorLogger INSTANCE = new RefreshErrorLogger();
}
