/*
 * Maps every swap-button click to the one shared ConfirmAction instance; the Void click value
 * itself is ignored.
 */
package com.gc.androidbats.tournamenthome.game;

final class SwapSideMapper<T, R> implements rx.functions.Func1 {
    public static final SwapSideMapper INSTANCE = new SwapSideMapper<>();

    public final GameAction.ConfirmAction call(Void it) {
        return GameAction.ConfirmAction.INSTANCE;
    }

    @Override
    public Object call(Object value) {
        return call((Void) value);
    }
}
