/*
 * Keeps a single Play Billing client and hands it out as an RxJava Single that succeeds only once
 * the client's setup has finished. Callers chain their billing work on getClientSingle, which
 * reuses the held client while it reports ready and otherwise builds a new one wired to the
 * purchase listener given at construction. The setup callback turns the library's response code
 * into either success or a PlayServicesUnavailableException. disconnect ends the connection and
 * drops the client, so the next getClientSingle starts over.
 */
package com.gc.androidbats.util.iabservice;

import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;

import rx.Single;
import rx.SingleEmitter;

public final class ConnectedBillingClient {
    private final Context context;
    private final PurchasesUpdatedListener listener;

    /**
     * Shared between connect, disconnect and the static getClient accessor. It is null before the
     * first connect and after disconnect.
     */
    private BillingClient client;

    public ConnectedBillingClient(Context context, PurchasesUpdatedListener listener) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(context, "context");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(listener, "listener");
        this.context = context;
        this.listener = listener;
    }

    /**
     * The new client is built as soon as this is called, but startConnection runs only when the
     * returned Single is subscribed. Each subscription starts its own connection attempt.
     */
    private Single<BillingClient> connect() {

        // If we already have an instance, and it's connected, return it
        if (client != null && client.isReady()) {
            return Single.just(client);
        }

        // Otherwise, create a new instance and configure it
        BillingClient.Builder clientBuilder = BillingClient.newBuilder(context);
        // Play Billing requires pending purchases to be enabled on the builder. The listener set
        // next receives the result of every billing flow launched through this client.
        clientBuilder.enablePendingPurchases();
        clientBuilder.setListener(listener);
        client = clientBuilder.build();


        // We need to start and connect the client
        Single<BillingClient> clientEmitter = Single.fromEmitter(
                new rx.functions.Action1<SingleEmitter<BillingClient>>() {
                    @Override
                    public void call(final SingleEmitter<BillingClient> billingClientEmitter) {
                        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(billingClientEmitter, "billingClientEmitter");

                        // Send the connect
                        BillingClient client = ConnectedBillingClient.this.client;
                        if (client != null) {
                            client.startConnection(new BillingClientStateListener() {
                                @Override
                                public void onBillingServiceDisconnected() {
                                }

                                @Override
                                public void onBillingSetupFinished(BillingResult result) {
                                    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(result, "result");
                                    int responseCode = result.getResponseCode();

                                    // Check for response OK
                                    if (responseCode == BillingClient.BillingResponseCode.OK) {
                                        timber.log.Timber.d("In-app billing setup");
                                        billingClientEmitter.onSuccess(ConnectedBillingClient.this.client);
                                    } else if (responseCode == BillingClient.BillingResponseCode.BILLING_UNAVAILABLE) {
                                        timber.log.Timber.d("Play Service not available. Code: " + responseCode);
                                        billingClientEmitter.onError((Throwable) new PlayServicesUnavailableException(String.valueOf(responseCode)));
                                    } else {
                                        timber.log.Timber.d("In-app billing setup failed. Code: " + responseCode);
                                        billingClientEmitter.onError((Throwable) new PlayServicesUnavailableException(String.valueOf(responseCode)));

                                    }
                                }
                            });
                        }
                    }
                }
        );
        return clientEmitter;
    }

    /**
     * Ends the current connection, if any, and clears the field so that the next connect builds
     * and starts a new client rather than reusing a closed one.
     */
    public void disconnect() {
        BillingClient client = this.client;
        if (client != null) {
            client.endConnection();
        }
        this.client = (BillingClient) null;
    }

    public final Single<BillingClient> getClientSingle()
    {
        return connect();
    }

    /**
     * Static accessor for the current client field. It returns null when no client has been built
     * or after disconnect.
     */
    public static final BillingClient getClient(ConnectedBillingClient $receiver) {
        return $receiver.client;
    }
}
