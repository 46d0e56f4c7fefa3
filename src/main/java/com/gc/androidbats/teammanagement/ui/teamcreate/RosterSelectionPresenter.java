/*
 * Drives the roster checklist: it loads a team's players, keeps them, and on finish records role
 * assignments for the checked ones before handing them to the view. loadPlayers fetches players
 * from the repository, maps the active ones through PlayerMapper and observes results on the
 * Android main thread; the same list goes both to the view and into players. importSelectedPlayers
 * later reads each UIPlayer's selected flag from that list. Subscriptions go into the inherited
 * compositeSubscription, and every view callback is skipped when no view is attached.
 */
package com.gc.androidbats.teammanagement.ui.teamcreate;

import app.game.sync.TeamRepository;
import app.team.membership.TeamAssociationApi;
import app.util.StringUtils;

import com.gc.androidbats.core.ui.BasePresenter;
import com.gc.androidbats.scorekeeping.ui.model.UIPlayer;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;

public final class RosterSelectionPresenter extends BasePresenter<TeamPlayersView> implements RosterSelectionMarker {
    private List<? extends UIPlayer> players;
    private String oldTeamId;
    private final TeamRepository repository;
    private final TeamAssociationApi userAssociationService;

    /**
     * Static setter for the anonymous subscriber; stores the list reference itself.
     */
    public static final void updatePlayers(RosterSelectionPresenter presenter, List players) {
        presenter.players = players;
    }

    public void selectAll(boolean selected) {
        TeamPlayersView view = (TeamPlayersView) this.getView();
        if (view != null) {
            view.selectAllPlayers(selected);
        }

    }

    /**
     * Both ids must be non-blank for a load; otherwise the finish button is enabled at once with
     * no players. The first id picks whose players are fetched; the second is passed to
     * PlayerMapper and kept for assignRoles.
     */
    public void loadPlayers(String newTeamId, String oldTeamId) {
        if (!StringUtils.isBlank(newTeamId) && !StringUtils.isBlank(oldTeamId)) {
            this.oldTeamId = oldTeamId;
            this.compositeSubscription.add(this.repository.getPlayers(newTeamId).map(new PlayerMapper(oldTeamId)).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ArrayList<UIPlayer>>() {
                @Override
                public final void call(ArrayList<UIPlayer> loadedPlayers) {
                    updatePlayers(RosterSelectionPresenter.this, loadedPlayers);
                    TeamPlayersView view = (TeamPlayersView) RosterSelectionPresenter.this.getView();
                    if (view != null) {
                        view.setFinishEnabled(true);
                    }

                    TeamPlayersView playersView = (TeamPlayersView) RosterSelectionPresenter.this.getView();
                    if (playersView != null) {
                        playersView.showPlayers(loadedPlayers);
                    }

                }
            }, new Action1<Throwable>() {
                @Override
                public final void call(Throwable error) {
                    // On a load error the finish button is still enabled and players stays as it
                    // was, so finishing with nothing loaded sends an empty map.
                    TeamPlayersView view = (TeamPlayersView) RosterSelectionPresenter.this.getView();
                    if (view != null) {
                        view.setFinishEnabled(true);
                    }
                }
            }));
        } else {
            TeamPlayersView view = (TeamPlayersView) this.getView();
            if (view != null) {
                view.setFinishEnabled(true);
            }
        }
    }

    public void importSelectedPlayers() {
        // Builds, from each selected player, a map from previousId to id; a repeated previousId
        // keeps the last player's id.
        List selected = new ArrayList();
        HashMap<String, String> selectionMap = new HashMap<>();
        Iterable<? extends UIPlayer> currentPlayers = this.players;
        if (currentPlayers != null) {
            for (UIPlayer player : currentPlayers) {
                if (player.selected) {
                    selected.add(player);
                    selectionMap.put(player.previousId, player.id);
                }
            }
        }

        // The view receives the selected list only after assignRoles completes.
        this.compositeSubscription.add(this.userAssociationService.assignRoles(this.oldTeamId, selectionMap).subscribe(new Action0() {
            @Override
            public final void call() {
                TeamPlayersView view = (TeamPlayersView) RosterSelectionPresenter.this.getView();
                if (view != null) {
                    view.submitSelectedPlayers(selected);
                }

            }
        }));
    }

    public RosterSelectionPresenter(TeamRepository repository, TeamAssociationApi userAssociationService) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(userAssociationService, "userAssociationService");
        this.repository = repository;
        this.userAssociationService = userAssociationService;
    }
}
