package com.gc.androidbats.scorekeeping.ui.scoring.scoreboard;

import com.gc.androidbats.scorekeeping.ui.model.ScoreboardParticipants;

import rx.functions.Func1;

/**
 * Passes each emitted value to the presenter together with the participants and emits the participants.
 */
public final class ScoreboardParticipantsMapper implements Func1 {

    private final ScoreboardParticipants participants;

    public ScoreboardParticipantsMapper(ScoreboardParticipants participants) {
        this.participants = participants;
    }

    /**
     * Emits the same participants instance each time; the value must be a Double or the cast
     * throws.
     */
    @Override
    public final Object call(Object l) {
        ScoreboardParticipants result = participants;
        ScoreboardPresenter.applyPitchCount(result, (Double) l);
        return result;
    }
}
