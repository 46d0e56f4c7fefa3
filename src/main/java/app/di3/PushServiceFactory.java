/*
 * Supplies a PushTokenRegistrar. get() pulls a FirebasePushTokenProvider, an ApiService, the
 * GameChangerApp and a user-id String from its four providers. It hands them to
 * AppModule.createPushService, which passes them unchanged to the PushTokenRegistrar constructor.
 * Preconditions.checkNotNull turns a null result into an exception.
 */
package app.di3;

import com.gc.androidbats.application.GameChangerApp;
import com.gc.androidbats.core.pushnotifications.FirebasePushTokenProvider;
import com.gc.androidbats.core.pushnotifications.PushTokenRegistrar;

import app.network.wiring.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PushServiceFactory implements Factory<PushTokenRegistrar> {
    private final AppModule module;

    /**
     * This field is a Provider that yields the FirebasePushTokenProvider, not the token provider
     * itself.
     */
    private final Provider<FirebasePushTokenProvider> pushTokenProvider;
    private final Provider<ApiService> clientProvider;
    private final Provider<GameChangerApp> appProvider;
    /**
     * Any String binding fills this slot; createPushService passes it on as the registrar's user
     * id.
     */
    private final Provider<String> userIdProvider;

    public PushServiceFactory(AppModule module,
                              Provider<FirebasePushTokenProvider> pushTokenProvider,
                              Provider<ApiService> clientProvider,
                              Provider<GameChangerApp> appProvider,
                              Provider<String> userIdProvider) {
        this.module = module;
        this.pushTokenProvider = pushTokenProvider;
        this.clientProvider = clientProvider;
        this.appProvider = appProvider;
        this.userIdProvider = userIdProvider;
    }

    @Override
    public PushTokenRegistrar get() {
        // Arguments are evaluated left to right: token provider, client, app, then user id. If any
        // provider throws, the later ones are never asked and no registrar is built. Each call
        // constructs a new PushTokenRegistrar.
        return Preconditions.checkNotNull(
                module.createPushService(
                        pushTokenProvider.get(),
                        clientProvider.get(),
                        appProvider.get(),
                        userIdProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PushTokenRegistrar> create(AppModule module,
                                                     Provider<FirebasePushTokenProvider> pushTokenProvider,
                                                     Provider<ApiService> clientProvider,
                                                     Provider<GameChangerApp> appProvider,
                                                     Provider<String> userIdProvider) {
        return new PushServiceFactory(module, pushTokenProvider, clientProvider, appProvider, userIdProvider);
    }
}
