/*
 * Contract the PlayerCardPresenter drives: one call renders the card, others show a restriction or
 * player details, and three return Observables through which the view reports DP/flex picks,
 * confirmation choices and a position chosen from the offered list.
 */
package com.gc.androidbats.scorekeeping.ui.lineup;

import com.gc.androidbats.core.ui.MvpView;
import com.gc.androidbats.scorekeeping.ui.model.DpFlexState;
import com.gc.androidbats.scorekeeping.ui.model.PlayerCardInfo;
import com.gc.androidbats.scorekeeping.ui.model.UIPlayer;
import com.gc.sabertooth.baseball.models.enums.Position;

import java.util.List;

import rx.Observable;

public interface PlayerCardView extends MvpView {
    void showPlayerCard(PlayerCardInfo info);

    Observable<DpFlexState> observeDpFlexState();

    Observable<DpFlexDialogs.DpFlexChoice> validateDpFlexState(DpFlexState dpFlexState);

    void showDhRestriction();

    void showPlayerDetails(UIPlayer player);

    Observable<Position> observeAllowedPositions(List<Position> positions);
}
