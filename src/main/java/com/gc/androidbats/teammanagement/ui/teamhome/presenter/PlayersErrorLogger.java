/*
 * Error callback for the zipped players load in loadPlayers. It is a one-argument Kotlin function
 * reference to Timber.e(Throwable), and its reflection metadata names that function. Through the
 * Object overload of invoke it casts the error and logs it.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.presenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import timber.log.Timber;

final class PlayersErrorLogger extends FunctionReference implements Function1 {
    public static final PlayersErrorLogger INSTANCE = new PlayersErrorLogger();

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

    PlayersErrorLogger() {
        super(1);
    }

    /**
     * Casting a non-Throwable argument throws ClassCastException. Returning Unit satisfies
     * Function1's object return type.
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
