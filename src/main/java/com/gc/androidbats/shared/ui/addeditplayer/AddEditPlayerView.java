/*
 * Defines what the add/edit player form offers. Methods that return an Observable open a chooser
 * and emit the user's pick. The show methods put a value into a field, and the set...Visible
 * methods show or hide parts of the form. The finish methods close the screen with a result.
 */
package com.gc.androidbats.shared.ui.addeditplayer;

import com.gc.androidbats.core.ui.MvpView;
import com.gc.androidbats.repository.models.basic.Player;
import com.gc.androidbats.scorekeeping.ui.lineup.DpFlexDialogs;
import com.gc.androidbats.scorekeeping.ui.model.DpFlexState;
import com.gc.androidbats.scorekeeping.ui.model.UIPlayer;
import com.gc.sabertooth.baseball.models.enums.Position;

import java.util.List;

import rx.Observable;

public interface AddEditPlayerView extends MvpView {
    Observable<DpFlexDialogs.DpFlexChoice> selectDpFlex(DpFlexState state);
    void showThrowingHand(Player.Hand hand);
    void showDeleteConfirmation(UIPlayer player);
    void finishWithPlayer(UIPlayer player, int resultCode);
    void showPosition(Position position);
    void showBattingSide(Player.Hand side);
    void showDpFlex(DpFlexState state);
    /**
     * In the activity, throwing offers only right and left, while battingSideOptions also offers
     * both.
     */
    Observable<Player.Hand> throwingHandOptions();
    Observable<DpFlexState> dpFlexOptions();
    void showPositionWarning(UIPlayer player);
    /**
     * Only the positions in the given list are offered, in list order.
     */
    Observable<Position> positionOptions(List<Position> availablePositions);
    void showPlayer(UIPlayer player);
    void finishWithPlayerId(String playerId);
    void setSaveAndCloseVisible(boolean visible);
    void showDuplicateError(UIPlayer player);
    void setRequirementVisible(boolean visible);
    void setPositionVisible(boolean visible);
    void setBattingAndThrowingVisible(boolean visible);
    Observable<Player.Hand> battingSideOptions();
    void setDpFlexVisible(boolean visible);
    void setDeleteVisible(boolean visible);
    void setDoneVisible(boolean visible);
}
