/*
 * Fills a ScorekeepingSettingsActivity's injected fields from six providers. The login presenter
 * provider goes through BaseActivityMembersInjector.injectUiHelper. The other five are read with
 * get and assigned directly to homeTeam, awayTeam, settingsSaver, scorekeepingUpdates and
 * gameClock. Providers are captured once at construction and queried again on every injection.
 */
package com.gc.androidbats.shared.ui.settings;

import com.gc.androidbats.core.ui.LoginPresenter;
import com.gc.androidbats.repository.models.basic.Team;
import com.gc.androidbats.scorekeeping.base.BaseActivityMembersInjector;
import com.gc.androidbats.scorekeeping.model.ScorekeepingUpdateAccessor;
import com.gc.androidbats.scorekeeping.presenter.ScorekeepingView;
import com.gc.androidbats.scorekeeping.ui.gameclock.GameClockPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScorekeepingSettingsActivity_MembersInjector implements MembersInjector<ScorekeepingSettingsActivity> {
    private final Provider<LoginPresenter> coreProvider;
    private final Provider<ScorekeepingUpdateAccessor> updateAccessorProvider;
    private final Provider<Team> awayTeamProvider;
    private final Provider<Team> homeTeamProvider;
    private final Provider<ScorekeepingView> scorekeepingRepoProvider;
    private final Provider<GameClockPresenter> gameClockProvider;

    /**
     * Home and away teams share the type Provider<Team>, so passing them in swapped order still
     * compiles and puts each team into the other's field. The parameter order is home before away,
     * unlike the field declarations.
     */
    public ScorekeepingSettingsActivity_MembersInjector(Provider<LoginPresenter> coreProvider, Provider<Team> homeTeamProvider, Provider<Team> awayTeamProvider, Provider<ScorekeepingView> scorekeepingRepoProvider, Provider<ScorekeepingUpdateAccessor> updateAccessorProvider, Provider<GameClockPresenter> gameClockProvider) {
        this.coreProvider = coreProvider;
        this.homeTeamProvider = homeTeamProvider;
        this.awayTeamProvider = awayTeamProvider;
        this.scorekeepingRepoProvider = scorekeepingRepoProvider;
        this.updateAccessorProvider = updateAccessorProvider;
        this.gameClockProvider = gameClockProvider;
    }

    public static MembersInjector<ScorekeepingSettingsActivity> create(Provider<LoginPresenter> coreProvider, Provider<Team> homeTeamProvider, Provider<Team> awayTeamProvider, Provider<ScorekeepingView> scorekeepingRepoProvider, Provider<ScorekeepingUpdateAccessor> updateAccessorProvider, Provider<GameClockPresenter> gameClockProvider) {
        return new ScorekeepingSettingsActivity_MembersInjector(coreProvider, homeTeamProvider, awayTeamProvider, scorekeepingRepoProvider, updateAccessorProvider, gameClockProvider);
    }

    @Override
    public void injectMembers(ScorekeepingSettingsActivity instance) {
        // Rejects a null instance before any provider is queried, so no field is assigned in that
        // case.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivityMembersInjector.injectUiHelper(instance, this.coreProvider);
        instance.homeTeam = this.homeTeamProvider.get();
        instance.awayTeam = this.awayTeamProvider.get();
        // The ScorekeepingView provider fills the settingsSaver field.
        instance.settingsSaver = this.scorekeepingRepoProvider.get();
        instance.scorekeepingUpdates = this.updateAccessorProvider.get();
        instance.gameClock = this.gameClockProvider.get();
    }
}
