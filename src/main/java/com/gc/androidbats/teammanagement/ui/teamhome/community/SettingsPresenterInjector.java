/*
 * Dagger members injector that fills a CommunityFragment's team home model, team repository and
 * association service fields from their providers.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.community;

import app.game.sync.TeamRepository;
import app.team.membership.TeamAssociationApi;
import com.gc.androidbats.teammanagement.ui.teamhome.TeamHomeModel;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class SettingsPresenterInjector implements MembersInjector<CommunityFragment> {
    private final Provider<TeamHomeModel> teamHomeServiceProvider;
    private final Provider<TeamRepository> repositoryProvider;
    private final Provider<TeamAssociationApi> userAssociationServiceProvider;

    /**
     * Providers are stored, not resolved; each injectMembers call asks them for values again.
     */
    public SettingsPresenterInjector(Provider<TeamHomeModel> provider, Provider<TeamRepository> provider2, Provider<TeamAssociationApi> provider3) {
        this.teamHomeServiceProvider = provider;
        this.repositoryProvider = provider2;
        this.userAssociationServiceProvider = provider3;
    }

    /**
     * Static factory with the same arguments, in the same order, as the constructor.
     */
    public static MembersInjector<CommunityFragment> create(Provider<TeamHomeModel> provider, Provider<TeamRepository> provider2, Provider<TeamAssociationApi> provider3) {
        return new SettingsPresenterInjector(provider, provider2, provider3);
    }

    @Override
    public void injectMembers(CommunityFragment communityFragment) {
        // A null fragment throws NullPointerException instead of being skipped; otherwise the
        // three fields are set in turn from a fresh get on each provider.
        if (communityFragment != null) {
            communityFragment.teamHomeService = teamHomeServiceProvider.get();
            communityFragment.repository = repositoryProvider.get();
            communityFragment.userAssociationService = userAssociationServiceProvider.get();
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }
}
