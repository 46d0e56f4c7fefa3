/*
 * Maps a chosen position to the held defender list and marks the first defender at that position
 * as erring; a null position fails the stream with SessionException.
 */
package com.gc.androidbats.scorekeeping.ui.scoring;

import com.gc.androidbats.scorekeeping.base.exceptions.SessionException;
import com.gc.sabertooth.baseball.models.enums.Position;
import com.gc.sabertooth.baseball.models.event.Defender;

import java.util.List;

import rx.exceptions.Exceptions;
import rx.functions.Func1;

public final class DefenderErrorMapper implements Func1<Position, List<Defender>> {
    private final List<Defender> defenders;

    public DefenderErrorMapper(final List<Defender> defenders) {
        this.defenders = defenders;
    }

    @Override public List<Defender> call(final Position position) {
        if (position == null) {
            Exceptions.propagate(new SessionException());
            // This line is never reached, because Exceptions.propagate always throws; it only ends
            // the branch for the compiler.
            throw null;
        }
        DefenderFactory.markError(defenders, position);
        return defenders;
    }
}
