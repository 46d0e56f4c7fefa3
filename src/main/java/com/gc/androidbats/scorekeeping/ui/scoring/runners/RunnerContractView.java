/*
 * The operations RunnerPresenter asks of its view. Animations come back as Completables that the
 * presenter chains or merges. User choices of plays and fielders come back as Observables, which
 * the presenter filters and flattens into base-running events.
 */
package com.gc.androidbats.scorekeeping.ui.scoring.runners;

import com.gc.androidbats.core.ui.MvpView;
import com.gc.androidbats.scorekeeping.ui.scoring.fielders.FielderLocation;
import com.gc.androidbats.scorekeeping.ui.scoring.runners.batterout.RunnerUpdateHandler;
import com.gc.sabertooth.baseball.models.enums.Base;
import com.gc.sabertooth.baseball.models.enums.Position;
import com.gc.sabertooth.baseball.models.state.RunnerOutActionContext;
import com.gc.sabertooth.baseball.models.state.RunnerSafeActionContext;

import java.util.List;

import rx.Completable;
import rx.Observable;

public interface RunnerContractView extends MvpView {
    Completable endInningAnimation();

    Completable moveRunner(Runner entry);

    /**
     * When animateOnly is true, RunnerPresenter passes a handler that was built without a previous
     * state or event.
     */
    Completable promptForAdvance(RunnerUpdateHandler handler, boolean animateOnly);

    Observable<PlayPair> selectOutPlay(RunnerOutActionContext outActionContext);

    Observable<PlayPair> selectSafePlay(RunnerSafeActionContext outActionContext);

    /**
     * Passed as a method reference into DefenderFactory, so the defender lookup can ask the user
     * which fielders took part.
     */
    Observable<Position> selectFielders(List<Position> positions, List<String> list);

    void showBatterAt(String teamId, Base base);

    void reportRunnerOut(String teamId, String runnerId);

    void reportRunnerSafe(String teamId, String runnerId);

    Observable<FielderLocation> getFieldersForOut();

    Observable<FielderLocation> getFieldersForSafe();

    void onAnimationsComplete();
}
