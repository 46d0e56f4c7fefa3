/*
 * Carries the undo and redo flags returned by the controller; they are boxed Booleans, so either
 * one can be null.
 */
package com.gc.sabertooth.bridge;

import androidx.annotation.Keep;

@Keep
public class UndoRedoAvailability {
    public final Boolean redo;
    public final Boolean undo;

    public UndoRedoAvailability(Boolean redo, Boolean undo) {
        this.redo = redo;
        this.undo = undo;
    }
}
