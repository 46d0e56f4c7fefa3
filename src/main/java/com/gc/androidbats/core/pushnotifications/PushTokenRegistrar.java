package com.gc.androidbats.core.pushnotifications;

import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import com.gc.androidbats.core.network.models.requests.PushNotificationRequest;
import com.gc.androidbats.core.network.models.responses.BaseResponse;

import app.network.wiring.ApiService;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public class PushTokenRegistrar
{
    private Context context;
    private ApiService repository;
    private String deviceName;
    private FirebasePushTokenProvider provider;
    private PushNotificationRequest lastRequest;

    protected CompositeSubscription subscriptions;

    public PushTokenRegistrar(final FirebasePushTokenProvider provider, final ApiService repository, Context context, final String deviceName)
    {
        super();

        this.provider = provider;
        this.repository = repository;
        this.context = context;
        this.deviceName = deviceName;

        lastRequest = null;
        subscriptions = new CompositeSubscription();
    }

    private PushNotificationRequest buildRequest(String token)
    {
        final String bundleId = context.getPackageName();
        final String deviceModel = getDeviceModel();
        // Records whether notifications are enabled, so toggling them in settings yields a
        // different request even with the same token.
        final boolean isTokenActive = NotificationManagerCompat.from(context).areNotificationsEnabled();

        return new PushNotificationRequest(token, bundleId, deviceName, deviceModel, isTokenActive);
    }

    /**
     * Checks if the two given requests are identical
     * @param request1 First request to compare
     * @param request2 Second request to compare
     * @return True if the two given requests have the same values
     */
    private boolean isSameRequest(PushNotificationRequest request1, PushNotificationRequest request2)
    {
        // With no earlier request every request counts as new; request2 is never null here because
        // it comes straight from buildRequest.
        if (request1 == null)
        {
            return false;
        }

        // Device model is left out, so a change of model alone never causes a new registration.
        return (request1.token.equals(request2.token) &&
                request1.bundleId.equals(request2.bundleId) &&
                request1.deviceName.equals(request2.deviceName) &&
                request1.isTokenActive.equals(request2.isTokenActive));
    }

    private String getDeviceModel()
    {
        // Trimmed because either build field may be blank, which would leave a stray space.
        return String.format("%s %s", Build.MANUFACTURER, Build.MODEL).trim();
    }

    /**
     * The repository is responsible for actually making the network call, but it is up to the caller to dispose of the subscription(s)
     */
    public void register()
    {
        // Each new token is turned into a request; an unchanged request is dropped so the same
        // registration is not sent twice.
        Subscription subscription = provider.getTokenObservable()
            .observeOn(rx.schedulers.Schedulers.io())
            .map(token -> buildRequest(token))
            .filter(request -> !isSameRequest(lastRequest, request))
            .doOnNext(request -> lastRequest = request)
            // A failed registration is forgotten and ends only its own call, so later tokens and
            // logins (with the same token too) are still registered.
            .flatMap(request -> repository.updateUserPushNotificationToken(request)
                .doOnError(throwable -> {
                    lastRequest = null;
                    Timber.e(throwable, "Failed to register Firebase Token with ExampleCo");
                })
                .onErrorResumeNext(Observable.<BaseResponse>empty()))
            .subscribe(new Subscriber<BaseResponse>()
            {
                @Override
                public void onNext(BaseResponse response) {
                    Timber.d("Registered Firebase Token with ExampleCo");
                }

                @Override
                public void onCompleted() {}

                @Override
                public void onError(Throwable throwable) {
                    Timber.e(throwable, "Failed to register Firebase Token with ExampleCo");
                }
            });

        // Kept so unregister can cancel every subscription made by repeated register calls.
        subscriptions.add(subscription);
    }

    public void unregister()
    {
        // Unsubscribing a CompositeSubscription also unsubscribes anything added later, so
        // register has no effect after this call.
        subscriptions.unsubscribe();
    }
}
