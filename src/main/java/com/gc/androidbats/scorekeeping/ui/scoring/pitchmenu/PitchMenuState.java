/*
 * Marks what the pitch menu emits: PitchResultState for a chosen outcome with its events and out
 * type, UndoState for the undo action; receivers tell them apart by type.
 */
package com.gc.androidbats.scorekeeping.ui.scoring.pitchmenu;

import com.gc.sabertooth.baseball.models.event.BaseballEvent;

import java.util.List;

public class PitchMenuState {

    public static class PitchResultState extends PitchMenuState {

        public final BatterOutType outType;
        public final List<BaseballEvent> events;

        public PitchResultState(final List<BaseballEvent> events, BatterOutType outType) {
            this.events = events;
            this.outType = outType;
        }
    }

    public static class UndoState extends PitchMenuState { }
}
