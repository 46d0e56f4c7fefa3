/*
 * A Dagger factory that builds a TeamRepository from six injected providers: context, team data
 * source, API service, scoring device id, user and billing service. The constructor and create
 * only store the providers. Nothing is resolved until get is called.
 */
package app.game.sync;

import android.content.Context;

import app.network.wiring.ApiService;

import com.gc.androidbats.repository.datastore.TeamDataSource;
import com.gc.androidbats.repository.models.basic.User;
import com.gc.androidbats.util.iabservice.BillingService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameRepositoryFactory implements Factory<TeamRepository> {
	private final Provider<Context> contextProvider;

	private final Provider<TeamDataSource> dataStoreProvider;

	private final Provider<ApiService> cacheProvider;

	private final Provider<String> scoringDeviceIdProvider;

	private final Provider<User> userProvider;

	private final Provider<BillingService> iabServiceProvider;

	public GameRepositoryFactory(Provider<Context> contextProvider, Provider<TeamDataSource> dataStoreProvider,
			Provider<ApiService> cacheProvider, Provider<String> scoringDeviceIdProvider,
			Provider<User> userProvider, Provider<BillingService> iabServiceProvider) {

		this.contextProvider = contextProvider;
		this.dataStoreProvider = dataStoreProvider;
		this.cacheProvider = cacheProvider;
		this.scoringDeviceIdProvider = scoringDeviceIdProvider;
		this.userProvider = userProvider;
		this.iabServiceProvider = iabServiceProvider;
	}

	/**
	 * A static entry point taking the same providers in the same order as the constructor.
	 */
	public static Factory<TeamRepository> create(Provider<Context> contextProvider,
			Provider<TeamDataSource> dataStoreProvider, Provider<ApiService> cacheProvider,
			Provider<String> scoringDeviceIdProvider, Provider<User> userProvider,
			Provider<BillingService> iabServiceProvider) {

		return new GameRepositoryFactory(contextProvider, dataStoreProvider, cacheProvider,
				scoringDeviceIdProvider, userProvider, iabServiceProvider);
	}

	@Override
	public TeamRepository get() {
		// Each call resolves every provider again and builds a new TeamRepository. This class does
		// no caching, so any scoping must come from the providers or the component.
		return new TeamRepository(contextProvider.get(), dataStoreProvider.get(), cacheProvider.get(), scoringDeviceIdProvider.get(), userProvider.get(), iabServiceProvider.get());
	}
}
