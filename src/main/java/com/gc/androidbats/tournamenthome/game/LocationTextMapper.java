/*
 * Turns each location text emission into a SetLocationAction holding its string form; the Object
 * overload casts, so non-CharSequence input throws ClassCastException.
 */
package com.gc.androidbats.tournamenthome.game;

final class LocationTextMapper<T, R> implements rx.functions.Func1 {
    public static final LocationTextMapper INSTANCE = new LocationTextMapper<>();

    public final GameAction.SetLocationAction call(CharSequence it) {
        return new GameAction.SetLocationAction(it.toString());
    }

    @Override
    public Object call(Object value) {
        return call((CharSequence) value);
    }
}
