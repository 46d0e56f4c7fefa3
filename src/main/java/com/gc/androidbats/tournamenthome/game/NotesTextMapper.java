/*
 * Turns each notes text emission into a SetNotesAction holding its string form; the Object
 * overload casts its input to CharSequence first.
 */
package com.gc.androidbats.tournamenthome.game;

final class NotesTextMapper<T, R> implements rx.functions.Func1 {
    public static final NotesTextMapper INSTANCE = new NotesTextMapper<>();

    public final GameAction.SetNotesAction call(CharSequence it) {
        return new GameAction.SetNotesAction(it.toString());
    }

    @Override
    public Object call(Object value) {
        return call((CharSequence) value);
    }
}
