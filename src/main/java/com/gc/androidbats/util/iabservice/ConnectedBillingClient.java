package com.gc.androidbats.util.iabservice;

import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;

import o.k_2;
import o.l_2;

/**
 * Owns at most one BillingClient at a time and hands it out through a Single that connects it on
 * demand.
 */
public final class ConnectedBillingClient {
    private final Context context;
    private final PurchasesUpdatedListener listener;

    private BillingClient client;

    public ConnectedBillingClient(Context context, PurchasesUpdatedListener listener) {
        j.f0.d.k_2.d(context, "context");
        j.f0.d.k_2.d(listener, "listener");
        this.context = context;
        this.listener = listener;
    }

    /**
     * Reuses the current client only while isReady() holds; otherwise a fresh client replaces the
     * field, so a dropped connection leads to a new instance on the next call.
     */
    private k_2<BillingClient> connect() {

        // If we already have an instance, and it's connected, return it
        if (client != null && client.isReady()) {
            return k_2.just(client);
        }

        // Otherwise, create a new instance and configure it
        BillingClient.Builder clientBuilder = BillingClient.newBuilder(context);
        // Pending purchases must be enabled before build(), or the builder refuses to create the
        // client.
        clientBuilder.enablePendingPurchases();
        // Every purchase update from any client instance goes to the one listener passed in at
        // construction.
        clientBuilder.setListener(listener);
        client = clientBuilder.build();


        // We need to start and connect the client
        k_2<BillingClient> clientEmitter = k_2.fromEmitter(
                new o.r.b<l_2<BillingClient>>() {
                    @Override
                    public void call(final l_2<BillingClient> billingClientEmitter) {
                        j.f0.d.k_2.d(billingClientEmitter, "billingClientEmitter");

                        // Send the connect
                        BillingClient client = ConnectedBillingClient.this.client;
                        if (client != null) {
                            client.startConnection(new BillingClientStateListener() {
                                @Override
                                public void onBillingServiceDisconnected() {
                                }

                                @Override
                                public void onBillingSetupFinished(BillingResult result) {
                                    j.f0.d.k_2.d(result, "result");
                                    int responseCode = result.getResponseCode();

                                    // Check for response OK
                                    if (responseCode == BillingClient.BillingResponseCode.OK) {
                                        p.a.a.a("In-app billing setup");
                                        billingClientEmitter.onSuccess(ConnectedBillingClient.this.client);
                                    } else if (responseCode == BillingClient.BillingResponseCode.BILLING_UNAVAILABLE) {
                                        p.a.a.a("Play Service not available. Code: " + responseCode);
                                        billingClientEmitter.onError((Throwable) new PlayServicesUnavailableException(String.valueOf(responseCode)));
                                    } else {
                                        p.a.a.a("In-app billing setup failed. Code: " + responseCode);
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
     * Clearing the field after endConnection() makes the next connect() build a new client instead
     * of reusing a closed one.
     */
    public void disconnect() {
        BillingClient client = this.client;
        if (client != null) {
            client.endConnection();
        }
        this.client = (BillingClient) null;
    }

    public final k_2<BillingClient> getClientSingle()
    {
        return connect();
    }

    /**
     * Static accessor for the client field; returns null before the first connect and after
     * disconnect().
     */
    public static final BillingClient getClient(ConnectedBillingClient $receiver) {
        return $receiver.client;
    }
}
