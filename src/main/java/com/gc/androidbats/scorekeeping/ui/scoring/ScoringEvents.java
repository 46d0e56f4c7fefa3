package com.gc.androidbats.scorekeeping.ui.scoring;

import android.os.Bundle;

import com.gc.androidbats.scorekeeping.model.ScorekeepingUpdate;
import com.gc.androidbats.scorekeeping.ui.scoring.pitchmenu.PitchMenuState;

import rx.Completable;

/**
 * What the scoring screen and the update fan-out ask of the scoring presenter.
 */
public interface ScoringEvents {
    void restoreState(Bundle state);

    void saveState(Bundle state);

    void refreshWhenReady(boolean wasDragging, boolean stateChanged);

    Completable toUpdateCompletable(ScorekeepingUpdate update);

    void onPitchMenuEvent(PitchMenuState state);
}
