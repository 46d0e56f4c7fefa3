/*
 * Resolves a user's access level by fetching the user from the server, falling back to the locally
 * stored copy if that fails, and keeps the result in memory for 30 seconds so repeated calls skip
 * the network. The subscription lookup is a separate network call and is not cached.
 */
package app.access;

import com.gc.androidbats.core.models.enums.AccessLevel;
import com.gc.androidbats.repository.datastore.TeamDataSource;
import com.gc.androidbats.repository.models.basic.Subscription;
import com.gc.androidbats.repository.models.basic.User;

import app.network.wiring.ApiService;

import rx.Single;

import timber.log.Timber;

public class AccessLevelChecker {
    private AccessLevel cachedAccessLevel;
    private long cachedAt;
    private String userId;
    private TeamDataSource userStore;
    private ApiService repository;

    /**
     * Fetch access level stuff.
     */
    public AccessLevelChecker(String userId, TeamDataSource userStore, ApiService repository) {
        this.userId = userId;
        this.userStore = userStore;
        this.repository = repository;
    }

    public Single<Subscription> fetchSubscription() {
        return repository.getActiveSubscription(userId).toSingle();
    }

    public Single<AccessLevel> getAccessLevel() {
        long now = System.currentTimeMillis();

        // The cache is used only while a level is held and is younger than 30,000 ms. A level
        // stored at t=0 is reused by a call at t=29,999, and a call at t=30,000 fetches again.
        if (cachedAccessLevel != null && now - cachedAt < 30L * 1000) {
            return Single.just(cachedAccessLevel);
        }

        return repository.getUser(userId)
                .doOnNext(user -> {
                    // Each fetched user is written to the local store, so the fallback below has
                    // the latest server copy.
                    userStore.saveUser(user);

                }).onErrorResumeNext(error -> {
                    Timber.e(error);
                    return userStore.getUser(userId);

                }).toSingle().map(User::getAccessLevel)
                .doOnSuccess(accessLevel -> {
                    cachedAccessLevel = accessLevel;
                    cachedAt = System.currentTimeMillis();
                });
    }
}
