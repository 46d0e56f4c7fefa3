/*
 * Turns each number-field text change into a NumberChanged event that holds the raw text; the
 * shared INSTANCE keeps no state.
 */
package com.gc.androidbats.shared.ui.manageplayer;

import rx.functions.Func1;

final class NumberMapper implements Func1<CharSequence, ManagePlayerModel.Event.NumberChanged> {
    public static final NumberMapper INSTANCE = new NumberMapper();

    @Override
    public final ManagePlayerModel.Event.NumberChanged call(CharSequence text) {
        return new ManagePlayerModel.Event.NumberChanged(text.toString());
    }

    NumberMapper() {
    }
}
