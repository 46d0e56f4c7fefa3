/*
 * Records undoable edits: a list of placeholder players, a rename holding the player before and
 * after, or a Sabertooth step with no data. Each is tagged with the matching Type. @Keep on every
 * class and on the enum keeps them from being removed or renamed during code shrinking.
 */
package com.gc.androidbats.scorekeeping;

import androidx.annotation.Keep;

import com.gc.androidbats.scorekeeping.ui.model.UIPlayer;

import java.util.List;

@Keep
abstract class UndoAction {

    @Keep
    static class Placeholders extends UndoAction{
        public final List<UIPlayer> placeholderPlayers;

        public Placeholders(List<UIPlayer> placeholderPlayers) {
            super(Type.PLACEHOLDERS);
            this.placeholderPlayers = placeholderPlayers;
        }
    }

    @Keep
    static class Rename extends UndoAction{
        public final UIPlayer playerBeforeAction;
        public final UIPlayer playerAfterAction;

        public Rename(UIPlayer playerBeforeAction, UIPlayer playerAfterAction) {
            super(Type.RENAME);
            this.playerBeforeAction = playerBeforeAction;
            this.playerAfterAction = playerAfterAction;
        }
    }

    @Keep
    static class Sabertooth extends UndoAction{
        public Sabertooth() {
            super(Type.SABERTOOTH);
        }
    }

    @Keep
    enum Type{
        PLACEHOLDERS, RENAME, SABERTOOTH
    }

    /**
     * Set by each subclass constructor, so code can branch on type instead of using instanceof.
     */
    public final Type type;

    public UndoAction(Type type) {
        this.type = type;
    }
}
