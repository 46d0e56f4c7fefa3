/*
 * Shows an event's note text, or an add-note button when there is no note and the user may add
 * one, and hides the section otherwise. Two inputs drive it, the event state from set and the role
 * flag from setRole, and both are stored so either call can redraw with the latest pair through
 * refresh. Calls may come in any order, because each one redraws from the stored values. The
 * add-note button's clicks are exposed as EditAction items.
 */
package com.gc.androidbats.gamestream.ui.eventdetails.sections;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.resources.ResourceIds;

import app.util.StringExtensionsKt;

import com.gc.androidbats.gamestream.ui.eventdetails.EventDetails;
import com.gc.androidbats.gamestream.ui.eventdetails.EventDetailsAction;
import com.gc.androidbats.gamestream.ui.eventdetails.EventDetailsSection;
import com.gc.androidbats.gamestream.ui.eventdetails.RoleAware;

import com.jakewharton.rxbinding.view.RxView;

import rx.Observable;

public final class NotesSection implements EventDetailsSection, RoleAware {
    private final Button addNoteButton;
    /**
     * Defaults to false, so until setRole is called an event without notes keeps the section
     * hidden.
     */
    private boolean addNoteEnabled;
    private final TextView notesText;
    private final View root;
    /**
     * Kept so that a later setRole call can redraw without a new state.
     */
    private EventDetails state;

    /**
     * Returns null for a null state, null notes, or notes that nullIfBlank turns into null, so all
     * of these are treated as "no note".
     */
    private final String getNotes() {
        EventDetails state = this.state;
        if (state != null) {
            String notes = state.getNotes();
            if (notes != null) {
                return StringExtensionsKt.nullIfBlank(notes);
            }
        }
        return null;
    }

    private final void hide() {
        this.root.setVisibility(8);
    }

    private final void show() {
        this.root.setVisibility(0);
    }

    /**
     * With a note, the text is shown and the button is hidden, whatever the role. Without a note,
     * the button is shown only when adding is enabled.
     */
    private final void refresh() {
        String notes = this.getNotes();
        if (notes != null) {
            TextView notesText = this.notesText;
            notesText.setText(notes);
            notesText = this.notesText;
            notesText.setVisibility(0);
            this.addNoteButton.setVisibility(8);
        } else {
            // Without notes the section only shows when the user may add one
            if (!this.addNoteEnabled) {
                this.hide();
                return;
            }
            this.addNoteButton.setVisibility(0);
            this.notesText.setVisibility(8);
        }

        // Reached by both branches that have something to show; the hidden case returns early
        // above.
        this.show();
    }

    @Override
    public void set(EventDetails state) {
        this.state = state;
        this.refresh();
    }

    @Override
    public void setRole(boolean canPerformActions) {
        this.addNoteEnabled = canPerformActions;
        // Redraws at once so a role change shows or hides the add-note button without waiting for
        // a new state.
        this.refresh();
    }

    @Override
    public Observable<EventDetailsAction> get() {
        // Each call binds a new click observable to the button, so every subscriber gets its own
        // binding.
        Observable<EventDetailsAction> map = RxView.clicks(this.addNoteButton).map(AddNoteMapper.INSTANCE);
        return map;
    }

    public NotesSection(View root) {
        this.root = root;
        this.notesText = (TextView) this.root.findViewById(ResourceIds.notes_text);
        this.addNoteButton = (Button) this.root.findViewById(ResourceIds.btn_add_note);
        // Starts hidden until set or setRole provides enough data to decide.
        this.hide();
    }
}
