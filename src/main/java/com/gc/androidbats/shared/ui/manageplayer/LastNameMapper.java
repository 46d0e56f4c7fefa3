/*
 * Turns each text change of the last-name field into a LastNameChanged event that holds the text
 * as a String; the shared INSTANCE keeps no state.
 */
package com.gc.androidbats.shared.ui.manageplayer;

import rx.functions.Func1;

final class LastNameMapper implements Func1<CharSequence, ManagePlayerModel.Event.LastNameChanged> {
    public static final LastNameMapper INSTANCE = new LastNameMapper();

    @Override
    public final ManagePlayerModel.Event.LastNameChanged call(CharSequence text) {
        return new ManagePlayerModel.Event.LastNameChanged(text.toString());
    }

    LastNameMapper() {
    }
}
