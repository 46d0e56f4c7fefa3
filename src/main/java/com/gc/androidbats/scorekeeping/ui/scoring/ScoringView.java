/*
 * Contract the scoring presenter uses to drive the scoring screen. Plain setters and show methods
 * push state to the view. Observable-returning methods hand back the user's later choices, such as
 * confirming a runner advance, picking a player, fielder, home run location or position, or
 * choosing a runner action.
 */
package com.gc.androidbats.scorekeeping.ui.scoring;

import com.gc.androidbats.core.models.enums.Sport;
import com.gc.androidbats.core.ui.MvpView;
import com.gc.androidbats.repository.models.basic.Team;
import com.gc.androidbats.scorekeeping.ui.model.UIPlayer;
import com.gc.androidbats.scorekeeping.ui.scoring.fielders.FielderLocation;
import com.gc.sabertooth.baseball.models.enums.Base;
import com.gc.sabertooth.baseball.models.enums.Position;
import com.gc.sabertooth.baseball.models.event.HomeRunLocation;
import com.gc.sabertooth.baseball.models.state.PitchActionContext;
import com.gc.sabertooth.baseball.models.state.SprayChartData;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface ScoringView extends MvpView {

    void setControlsEnabled(boolean enabled);

    void setFieldingEnabled(boolean enabled);

    void hideKeyboard();

    void setFielderType(final Team.ShortFielderType shortFielderType);

    void showMessage(String message);

    void showPitch(PitchActionContext pitchContext);

    void clearPitchState();

    void showRunnerAdvance(String runnerId, int baseNum, boolean autoScored);

    void setPlayerAtPosition(String playerId, Position position);

    void setRunnerBase(String runnerId, int base);

    void showFielderPositions(final Map<Position, UIPlayer> fielders);

    Observable<Boolean> confirmRunnerAdvance(String runnerId, int baseNum);

    /**
     * Both stream FielderLocation taps, the same type DefenderFactory turns into defenders.
     */
    Observable<FielderLocation> getCourtesyFielderSelections();

    Observable<FielderLocation> getPinchFielderSelections();

    void showOuts(int outs);

    void onCancelSelection();

    void resetCount();

    boolean isDragging();

    Observable<HomeRunLocation> homeRunLocationSelected();

    Observable<UIPlayer> selectPlayer(final int order, final String endpoint, final boolean showConfirm);

    /**
     * Answers REPLACE or SKIP for the given runner on the given base.
     */
    Observable<ReplacementMode> chooseRunnerAction(final UIPlayer runner, final Base base);

    /**
     * Same shape as DefenderFactory.PositionChooser.choosePosition: names are labels index-matched
     * to positions, and the emitted Position is the one picked.
     */
    Observable<Position> selectPositions(final List<Position> positions, final List<String> names);

    void setSport(final Sport sport);

    void showSprayChart(final Sport sport, final SprayChartData sprayChartData, final UIPlayer batter, final List<String> errorPositions, final boolean allowDelete);
}
