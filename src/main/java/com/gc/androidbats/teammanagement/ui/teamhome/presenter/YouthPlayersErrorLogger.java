/*
 * Error callback for the team-role subscription in checkYouthPlayers. It is a one-argument Kotlin
 * function reference to Timber.e(Throwable), whose name, owner and JVM signature are reported for
 * Kotlin reflection. Calls arrive through invoke(Object), which casts the error and logs it.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.presenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import timber.log.Timber;

final class YouthPlayersErrorLogger extends FunctionReference implements Function1 {
    public static final YouthPlayersErrorLogger INSTANCE = new YouthPlayersErrorLogger();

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

    YouthPlayersErrorLogger() {
        super(1);
    }

    /**
     * Passing anything other than a Throwable fails the cast with ClassCastException. Unit is
     * returned because Function1 must yield an object.
     */
    @Override
    public Object invoke(Object value) {
        this.invoke((Throwable) value);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable throwable) {
        Timber.e(throwable);
    }
}
