/*
 * Turns each text change of the first-name field into a FirstNameChanged event that holds the text
 * as a String; the shared INSTANCE keeps no state.
 */
package com.gc.androidbats.shared.ui.manageplayer;

import rx.functions.Func1;

final class FirstNameMapper implements Func1<CharSequence, ManagePlayerModel.Event.FirstNameChanged> {
    public static final FirstNameMapper INSTANCE = new FirstNameMapper();

    @Override
    public final ManagePlayerModel.Event.FirstNameChanged call(CharSequence text) {
        return new ManagePlayerModel.Event.FirstNameChanged(text.toString());
    }

    FirstNameMapper() {
    }
}
