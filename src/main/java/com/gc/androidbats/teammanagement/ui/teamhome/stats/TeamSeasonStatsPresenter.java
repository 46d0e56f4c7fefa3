/*
 * Drives the season stats screen in two stages. After the team home data first arrives, it checks
 * the viewer's season-stats access. Then, once the fragment finds no blocking badges, it loads the
 * stat table. The table stage joins the season stats call, the viewer's team role, the roster and
 * the view's category stream, and rebuilds the table model whenever any of them emits. Every
 * subscription goes into the inherited compositeSubscription.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.stats;

import com.gc.androidbats.core.models.enums.AccessLevel;
import com.gc.androidbats.repository.models.basic.Player;
import com.gc.androidbats.repository.models.basic.TeamSeasonStats;
import com.gc.androidbats.shared.ui.stattable.StatTableModel;
import com.gc.androidbats.shared.ui.stattable.StatValues;
import com.gc.androidbats.teammanagement.ui.teamhome.TeamHomeBasePresenter;
import com.gc.androidbats.teammanagement.ui.teamhome.TeamHomeModel;

import app.game.sync.TeamRepository;
import f.d.a.g.display.PlayerName;
import app.network.wiring.ApiService;
import app.stats.access.AccessDecider;
import com.app.core.util.HttpErrors;
import app.util.ListUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import rx.Observable;
import rx.Subscription;

public class TeamSeasonStatsPresenter extends TeamHomeBasePresenter<TeamSeasonStatsView_Contract> implements TeamSeasonStatsContract {
    /**
     * Network service used here only for the season stats request.
     */
    private final ApiService teamStatsRepository;
    private final String teamId;

    public TeamSeasonStatsPresenter(TeamHomeModel model, TeamRepository repository, String id, ApiService teamStatsRepository) {
        super(model, repository);
        teamId = id;
        this.teamStatsRepository = teamStatsRepository;
    }

    /**
     * A refresh reloads the table but does not recheck permissions.
     */
    @Override
    public void refresh() {
        loadStatsView();
    }

    @Override
    public String getTeamId() {
        return teamId;
    }

    public void loadInitialData() {
        // first() takes only the initial data emission, so later team data updates do not rerun
        // the permission check; errors are only logged.
        Subscription subscription = getData()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .first()
                .subscribe(dataStatus -> loadPermissions(), timber.log.Timber::e);

        compositeSubscription.add(subscription);
    }

    public void loadStatsView() {
        final TeamSeasonStatsView_Contract view = getView();

        // Without an attached view there is no category stream to combine, so nothing loads.
        if (view == null) return;

        // combineLatest emits only after all four sources have emitted once, and then again on any
        // later emission. A new category therefore rebuilds the model from the last stats, role
        // and roster without making new requests.
        Subscription subscription = Observable.combineLatest(
                teamStatsRepository.getTeamSeasonStats(teamId),
                repository.getTeamRole(teamId),
                repository.getPlayers(teamId),
                view.getCategoryChanges(),
                (teamSeasonStats, teamRole, players, type) -> {
                    Map<String, String> playerDisplayNames = new HashMap<>();
                    for (Player player : players) {
                        // The role's privacy flag goes into PlayerName, so display names can
                        // differ by viewer role; the map is keyed by player id.
                        PlayerName playerDisplayName = new PlayerName(player, teamRole.isPrivacyRestricted());
                        playerDisplayNames.put(player.getId(), playerDisplayName.getCompactName());
                    }

                    return new StatTableModel(teamSeasonStats, type, playerDisplayNames);
                })
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(model -> {
                            // The refresh spinner stops on both success and error.
                            view.setRefreshing(false);
                            view.showStats(model);
                        },
                        e -> {
                            view.setRefreshing(false);
                            if (HttpErrors.hasStatusCode(e, 404)) {
                                // a 404 shows an empty table instead of the error view
                                TeamSeasonStats model = new TeamSeasonStats(teamId, StatValues.create(), new HashMap<>());
                                // Built with empty stat values, no player names and the view's
                                // current category.
                                view.showStats(new StatTableModel(model, view.getCategory(), new HashMap<>()));
                            } else {
                                // Any other error ends the stream, is logged, and brings up the
                                // error view.
                                timber.log.Timber.e(e);
                                view.showError();
                            }
                        });

        compositeSubscription.add(subscription);
    }

    public void loadPermissions() {
        // A new AccessDecider is made on each call, backed by the same team repository.
        final AccessDecider permissions = new AccessDecider(repository);
        // zip waits for both the season-stats decision and the access level and pairs them; the
        // pair is then delivered on the main thread.
        Subscription subscription = Observable.zip(
                permissions.decide(AccessDecider.StatsView.VIEW_SEASON_STATS, model.getTeamId(), AccessDecider.EntityType.TEAM).toObservable(),
                repository.createSyncTask().getAccessLevel().toObservable(),
                ListUtils.Pair2::of)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .filter(sets -> isViewAttached())
                .subscribe(pair -> {
                            // Results that arrive while no view is attached are dropped by the
                            // filter before reaching this point.
                            Set<AccessDecider.AccessBadge> permissionsSet = pair.first;
                            AccessLevel accessLevel = pair.second;
                            getView().showPermissions(permissionsSet, accessLevel);
                        },
                        timber.log.Timber::e);

        compositeSubscription.add(subscription);
    }
}
