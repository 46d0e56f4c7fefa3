/*
 * Declares the callbacks the stat-wall presenter uses to drive its view: membership and access
 * dialogs, a player picker, navigation to checkout, subscription change or billing pages, a
 * loading state and a request to refresh the wall.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.walls;

import com.gc.androidbats.core.models.enums.AccessLevel;
import com.gc.androidbats.core.network.models.requests.PlayerRelationshipRequest;
import com.gc.androidbats.core.ui.MvpView;
import com.gc.androidbats.repository.models.basic.Player;

import java.util.List;

public interface StatWallContractView extends MvpView {

    void showEmptyPlayerList();

    void openSubscriptionChange();

    void showNetworkError();

    /**
     * The level passed in is the team's access level; the view picks a dialog layout from it.
     */
    void showAccessLevelDialog(AccessLevel accessLevel);

    void showConfirmationDialog();

    void showMembershipOptions(boolean forPlayerList);

    void showPlayerSelection(final List<Player> players,
                             final PlayerRelationshipRequest.Role role,
                             final boolean privacyLocked);

    void openBillingInfo();

    void refreshWall();

    /**
     * True gives the spinner a transparent background and false a white one.
     */
    void setLoading(boolean transparentBackground);

    void openCheckout();
}
