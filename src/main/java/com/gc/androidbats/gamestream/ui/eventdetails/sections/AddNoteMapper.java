/*
 * Stateless RxJava function that turns each click signal (a Void item) into the shared EditAction
 * singleton, which NotesSection uses for its add-note button clicks.
 */
package com.gc.androidbats.gamestream.ui.eventdetails.sections;

import com.gc.androidbats.gamestream.ui.eventdetails.EventDetailsAction;

import rx.functions.Func1;

final class AddNoteMapper implements Func1<Void, EventDetailsAction.EditAction> {
    /**
     * One shared instance is enough because call ignores its input and keeps no state.
     */
    public static final AddNoteMapper INSTANCE = new AddNoteMapper();

    @Override
    public final EventDetailsAction.EditAction call(Void it) {
        return EventDetailsAction.EditAction.INSTANCE;
    }

    AddNoteMapper() {
    }
}
