/*
 * Implements subscription billing on top of Google Play Billing through a lazily created
 * ConnectedBillingClient, and also acts as that client's purchase listener. Every operation first
 * waits for a connected client from getClientSingle and then wraps one asynchronous library call
 * in a Single. A purchase is split across two paths. launchBillingFlow opens the Play purchase
 * sheet and, on success, stores the caller's emitter in purchaseEmitter. Later, onPurchasesUpdated
 * acknowledges the purchase, completes that stored emitter, and clears it. Plan details are
 * fetched once for the four _22 products and cached in plans for later lookups.
 */
package com.gc.androidbats.util.iabservice;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.gc.androidbats.repository.datastore.TeamDataSource;
import com.gc.androidbats.scorekeeping.base.exceptions.SessionException;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.Single;
import rx.SingleEmitter;

public final class PlayBillingService implements BillingService, PurchasesUpdatedListener {
    private final TeamDataSource dataStore;

    private String pendingProductId;
    /**
     * Emitter of the purchase flow currently awaiting its result from Play. It is set only after
     * launchBillingFlow returns OK, and it is cleared at the end of every onPurchasesUpdated. An
     * update that arrives with no flow waiting is therefore acknowledged and logged but reported
     * to no one.
     */
    private SingleEmitter<PurchasedSubscription> purchaseEmitter;

    private final kotlin.Lazy connectedClient$delegate;

    static final KProperty[] properties;

    static {
        KProperty[] propertyArray = new KProperty[1];
        kotlin.jvm.internal.PropertyReference1Impl connectedClientProperty = new kotlin.jvm.internal.PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PlayBillingService.class), "connectedClient",
                "getConnectedClient()Lcom/gc/androidbats/util/iabservice/ConnectedBillingClient;");
        Reflection.property1(connectedClientProperty);
        propertyArray[0] = connectedClientProperty;
        properties = propertyArray;
    }


    /**
     * The first call runs ConnectedBillingClientProvider, which creates the client with this
     * service as its listener. Every later call returns that same instance, so connection state is
     * shared by all operations.
     */
    private final ConnectedBillingClient getConnectedClient() {
        KProperty property = properties[0];
        return (ConnectedBillingClient)connectedClient$delegate.getValue();
    }

    @Override
    public void log(String logMessage) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(logMessage, "logMessage");
        dataStore.clearTeam(logMessage);
    }

     private final QueryProductDetailsParams.Product.Builder queryParamsBuilder;

     private final QueryProductDetailsParams queryParams;

     /**
      * Cache of product details filled by the first successful query in getPlanDetails and read by
      * later calls.
      */
     private final List<ProductDetails> plans;

     public PlayBillingService(Context context, TeamDataSource dataStore) {
         kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(context, "context");
         kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(dataStore, "dataStore");

         QueryProductDetailsParams.Product.Builder builder1 = QueryProductDetailsParams.Product.newBuilder();
         builder1.setProductType("subs");
         kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(builder1, "QueryProductDetailsParam…gClient.ProductType.SUBS)");
         this.queryParamsBuilder = builder1;

         QueryProductDetailsParams.Builder builder2 = QueryProductDetailsParams.newBuilder();
         // Only the four _22 subscription ids are queried, so an OLD_ product id is never found in
         // plans.
         builder2.setProductList(CollectionsKt.listOf(
                 this.queryParamsBuilder.setProductId(BillingService.SubscriptionSku.PLUS_MONTHLY_22.getSku()).build(),
                 this.queryParamsBuilder.setProductId(BillingService.SubscriptionSku.PLUS_YEARLY_22.getSku()).build(),
                 this.queryParamsBuilder.setProductId(BillingService.SubscriptionSku.PREMIUM_MONTHLY_22.getSku()).build(),
                 this.queryParamsBuilder.setProductId(BillingService.SubscriptionSku.PREMIUM_YEARLY_22.getSku()).build()
         ));
         QueryProductDetailsParams params = builder2.build();
         kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(params, "QueryProductDetailsParam…  ))\n            .build()");
         this.queryParams = params;


         plans = new ArrayList<>();

         // Lazily creates the connected client on first use
         final class ConnectedBillingClientProvider extends kotlin.jvm.internal.Lambda<ConnectedBillingClient> implements kotlin.jvm.functions.Function0<ConnectedBillingClient> {
             ConnectedBillingClientProvider() {
                 super(0);
             }

             @Override
             public final ConnectedBillingClient invoke() {
                 return new ConnectedBillingClient(context, PlayBillingService.this);
             }
         }

        // Deferring creation keeps the constructor from building a client. The provider captures
        // this service as the listener passed to ConnectedBillingClient.
        connectedClient$delegate = kotlin.LazyKt.lazy(new ConnectedBillingClientProvider());

         this.dataStore = dataStore;
     }

    @Override
    public Single<PurchasedSubscription> queryActiveSubscriptions() {
        // Connects first, then queries owned subscriptions. Only the first purchase returned is
        // reported, or null if there is none.
        return this.getConnectedClient().getClientSingle().flatMap(PlayBillingService.ActivePurchasesMapper.INSTANCE);
    }



    /**
     * Stateless flatMap step shared through INSTANCE. For each connected client it creates an
     * emitter that runs the purchases query.
     */
    static final class ActivePurchasesMapper<T, R> implements rx.functions.Func1<BillingClient, Single<PurchasedSubscription>> {
        public static final PlayBillingService.ActivePurchasesMapper INSTANCE = new PlayBillingService.ActivePurchasesMapper();

        ActivePurchasesMapper() {
        }

        public final Single<PurchasedSubscription> call(BillingClient billingClient) {
            return Single.fromEmitter(new PlayBillingService.ActivePurchasesEmitter(billingClient));
        }
    }

    static final class ActivePurchasesEmitter implements rx.functions.Action1<SingleEmitter<PurchasedSubscription>> {
        final BillingClient client;

        public final void call(SingleEmitter<PurchasedSubscription> emitter) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(emitter, "emitter");
            QueryPurchasesParams.Builder paramsBuilder = QueryPurchasesParams.newBuilder();
            paramsBuilder.setProductType("subs");
            QueryPurchasesParams params = paramsBuilder.build();

            // The query result arrives later on the listener, which completes the emitter.
            client.queryPurchasesAsync(params, new ActivePurchasesListener(emitter));
        }


        ActivePurchasesEmitter(BillingClient client) {
            this.client = client;
        }
    }

    static final class ActivePurchasesListener implements PurchasesResponseListener {
        final SingleEmitter<PurchasedSubscription> emitter;

        ActivePurchasesListener(SingleEmitter<PurchasedSubscription> emitter) {
            this.emitter = emitter;
        }

        @Override
        public final void onQueryPurchasesResponse(BillingResult result, List<Purchase> purchases) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(result, "result");
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(purchases, "purchases");
            // The first purchase is read before the response code is checked, but it is used only
            // when the code is 0 (the library's OK). In that case the subscription's first product
            // id becomes the sku.
            Purchase oldPurchase = (Purchase) CollectionsKt.firstOrNull(purchases);
            if (result.getResponseCode() == 0) {
                if (oldPurchase != null) {
                    SingleEmitter<PurchasedSubscription> resultEmitter = this.emitter;
                    String orderId = oldPurchase.getOrderId();
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(orderId, "oldPurchase.orderId");
                    String sku = (String) CollectionsKt.first(oldPurchase.getProducts());
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(sku, "oldPurchase.products.first()");
                    resultEmitter.onSuccess(new PurchasedSubscription(orderId, sku, oldPurchase.getPurchaseTime(), oldPurchase.getPurchaseToken(),
                            oldPurchase.isAutoRenewing()));
                } else {
                    // A successful query with an empty list yields null rather than an error,
                    // which tells callers that no subscription is active.
                    this.emitter.onSuccess(null);
                }
            } else {
                // Any non-OK code fails the Single, so callers can tell "no subscription" apart
                // from "could not check".
                this.emitter.onError((Throwable)(new IllegalStateException("Unable to retrieve user purchases")));
            }

        }
    }



    @Override
    public Single<PurchasedSubscription> purchase(AppCompatActivity activity, int requestCode, ProductDetails productDetails) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(activity, "activity");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(productDetails, "productDetails");
        this.log("Purchase started for new product " + productDetails.getProductId());
        String offerToken = null;
        List<ProductDetails.SubscriptionOfferDetails> offerDetails = productDetails.getSubscriptionOfferDetails();
        if (offerDetails != null) {
            ProductDetails.SubscriptionOfferDetails firstOffer = (ProductDetails.SubscriptionOfferDetails) CollectionsKt.firstOrNull(offerDetails);
            if (firstOffer != null) {
                offerToken = firstOffer.getOfferToken();
            }
        }

        BillingFlowParams.ProductDetailsParams.Builder paramsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder();
        paramsBuilder.setProductDetails(productDetails);
        // A product with no subscription offers leaves offerToken null. This throws a
        // NullPointerException synchronously instead of returning a failing Single.
        if(offerToken == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw new NullPointerException();
        } else {
            paramsBuilder.setOfferToken(offerToken);
            List productParams = CollectionsKt.listOf(paramsBuilder.build());
            BillingFlowParams.Builder billingFlowParamsBuilder = BillingFlowParams.newBuilder();
            billingFlowParamsBuilder.setProductDetailsParamsList(productParams);
            BillingFlowParams billingFlowParams = billingFlowParamsBuilder.build();
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(billingFlowParams, "BillingFlowParams.newBui…\n                .build()");
            String productId = productDetails.getProductId();
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(productId, "productDetails.productId");
            return this.launchBillingFlow(billingFlowParams, activity, "subscriptions", productId);
        }
    }

    @Override
    public Single<PurchasedSubscription> purchaseUpgrade(AppCompatActivity activity, int requestCode, ProductDetails productDetails, String oldProductSku, String oldPurchaseToken) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(activity, "activity");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(productDetails, "productDetails");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(oldProductSku, "oldProductSku");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(oldPurchaseToken, "oldPurchaseToken");
        this.log("Purchase started for upgrade or downgrade from: " + oldProductSku + " to: " + productDetails.getProductId());
        BillingFlowParams.SubscriptionUpdateParams.Builder subscriptionBuilder = BillingFlowParams.SubscriptionUpdateParams.newBuilder();
        subscriptionBuilder.setReplaceProrationMode(5);
        subscriptionBuilder.setOldPurchaseToken(oldPurchaseToken);
        BillingFlowParams.SubscriptionUpdateParams subscriptionUpgradeDowngradeParams = subscriptionBuilder.build();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(subscriptionUpgradeDowngradeParams, "BillingFlowParams.Subscr…ken)\n            .build()");
        List<ProductDetails.SubscriptionOfferDetails> offerDetails = productDetails.getSubscriptionOfferDetails();
        String offerToken = null;
        if (offerDetails != null) {
            // Unlike purchase, the replacement uses the product's last offer. A product with
            // offers A and B buys offer B here but offer A in purchase.
            ProductDetails.SubscriptionOfferDetails lastOffer = (ProductDetails.SubscriptionOfferDetails) CollectionsKt.lastOrNull(offerDetails);
            if (lastOffer != null) {
                offerToken = lastOffer.getOfferToken();
            }
        }

        BillingFlowParams.ProductDetailsParams.Builder productParamsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder();
        productParamsBuilder.setProductDetails(productDetails);
        // With no offers the token stays null, and the same synchronous NullPointerException is
        // thrown as in purchase.
        if (offerToken == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw new NullPointerException();
        }

        productParamsBuilder.setOfferToken(offerToken);
        BillingFlowParams.ProductDetailsParams productParams = productParamsBuilder.build();

        com.google.common.collect.ImmutableList immutableProductParams = com.google.common.collect.ImmutableList.of(productParams);

        BillingFlowParams.Builder billingBuilder = BillingFlowParams.newBuilder();
        billingBuilder.setProductDetailsParamsList((List)immutableProductParams);
        billingBuilder.setSubscriptionUpdateParams(subscriptionUpgradeDowngradeParams);
        BillingFlowParams billingParams = billingBuilder.build();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(billingParams, "BillingFlowParams.newBui…ams)\n            .build()");

        String productId = productDetails.getProductId();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(productId, "productDetails.productId");
        return this.launchBillingFlow(billingParams, activity, "subscriptionsUpdate", productId);
    }

    private Single<PurchasedSubscription> launchBillingFlow(BillingFlowParams params, AppCompatActivity activity, String feature, String productId) {
        // Connects, then hands the client to PurchaseFlowLauncher. The feature name is checked
        // with isFeatureSupported before the flow is launched.
        Single<PurchasedSubscription> single = this.getConnectedClient().getClientSingle().flatMap(new PlayBillingService.PurchaseFlowLauncher(this, feature, productId, activity, params));
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(single, "connectedClient.client\n …          }\n            }");
        return single;
    }

    @Override
    public Single<ProductDetails> getPlanDetails(final String productId) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(productId, "productId");
        Single<ProductDetails> single;
        // Once plans is non-empty it is never queried again, so an id missing from the first
        // result stays missing for the life of this instance.
        if (!this.plans.isEmpty()) {
            ProductDetails plan = null;
            Iterator<ProductDetails> iterator = this.plans.iterator();

            while (iterator.hasNext()) {
                ProductDetails candidate = iterator.next();
                if (kotlin.jvm.internal.Intrinsics.areEqual((Object) candidate.getProductId(), (Object) productId)) {
                    plan = candidate;
                    break;
                }
            }

            // Emits null rather than an error when no cached plan has this id.
            single = Single.just(plan);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(single, "Single.just(plans.find {…productId == productId })");
            return single;
        } else {
            single = this.getConnectedClient().getClientSingle().flatMap(new rx.functions.Func1<BillingClient, Single<ProductDetails>>() {
                @Override
                public final Single<ProductDetails> call(final BillingClient billingClient) {
                    return Single.fromEmitter(new rx.functions.Action1<SingleEmitter<ProductDetails>>() {
                        @Override
                        public final void call(final SingleEmitter<ProductDetails> emitter) {
                            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(emitter, "emitter");
                            billingClient.queryProductDetailsAsync(PlayBillingService.getQueryParams(PlayBillingService.this), new ProductDetailsResponseListener() {
                                @Override
                                public final void onProductDetailsResponse(BillingResult result, List<ProductDetails> productDetailsList) {
                                    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(result, "result");
                                    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(productDetailsList, "productDetailsList");
                                    if (result.getResponseCode() == 0) {
                                        // The whole response is cached, not just the requested
                                        // plan, so later lookups for the other ids are answered
                                        // from plans.
                                        getPlans(PlayBillingService.this).addAll(CollectionsKt.toList(productDetailsList));
                                        SingleEmitter<ProductDetails> resultEmitter = emitter;
                                        List<ProductDetails> plans = PlayBillingService.getPlans(PlayBillingService.this);
                                        ProductDetails plan = null;
                                        Iterator<ProductDetails> iterator = plans.iterator();

                                        while(iterator.hasNext()) {
                                            ProductDetails candidate = iterator.next();
                                            if (kotlin.jvm.internal.Intrinsics.areEqual((Object) candidate.getProductId(), (Object) productId)) {
                                                plan = candidate;
                                                break;
                                            }
                                        }

                                        resultEmitter.onSuccess(plan);
                                    } else {
                                        // On a failed query nothing is cached, so the next call
                                        // queries again.
                                        PlayBillingService.this.log("Unable to retrieve SkuDetails");
                                        emitter.onError((Throwable)(new IllegalStateException("Unable to retrieve SkuDetails")));
                                    }

                                }
                            });
                        }
                    });
                }
            });
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(single, "connectedClient.client.f…          }\n            }");
            return single;
        }
    }

    @Override
    public void disconnect() {
        this.getConnectedClient().disconnect();
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(result, "result");
        int responseCode = result.getResponseCode();
        final Purchase purchase = purchases != null?
                (Purchase) CollectionsKt.lastOrNull(purchases):null;
        this.log("Result from google: " + responseCode + " for product: " + purchase);
        // Success needs both code 0 and a purchase. Code 0 with a null or empty list falls through
        // to the error branch and fails with "Failed to purchase with code: 0".
        if (responseCode == 0 && purchase != null) {
            // State 1 is PURCHASED. A pending purchase (state 2) is not acknowledged here, but it
            // is still reported to the waiting emitter below.
            if (purchase.getPurchaseState() == 1 && !purchase.isAcknowledged()) {
                final AcknowledgePurchaseParams.Builder acknowledgePurchaseParamsBuilder;
                acknowledgePurchaseParamsBuilder = AcknowledgePurchaseParams.newBuilder();
                acknowledgePurchaseParamsBuilder.setPurchaseToken(purchase.getPurchaseToken());
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(acknowledgePurchaseParamsBuilder, "AcknowledgePurchaseParam…n(purchase.purchaseToken)");

                // Acknowledgement runs on its own subscription and is not awaited. The waiting
                // emitter is completed right away, whether or not the acknowledgement later
                // succeeds.
                this.getConnectedClient().getClientSingle().map(new rx.functions.Func1() {
                    @Override
                    public Object call(Object client) {
                        this.acknowledgePurchase((BillingClient) client);
                        return kotlin.Unit.INSTANCE;
                    }

                    public final void acknowledgePurchase(BillingClient client) {
                        AcknowledgePurchaseParams acknowledgePurchaseParams = acknowledgePurchaseParamsBuilder.build();
                        AcknowledgePurchaseResponseListener responseListener = new AcknowledgePurchaseResponseListener() {
                            @Override
                            public final void onAcknowledgePurchaseResponse(BillingResult receiver) {
                                kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(receiver, "<anonymous parameter 0>");
                                PlayBillingService.this.log("Acknowledged Purchase – OrderId: " + purchase.getOrderId());
                            }
                        };
                        client.acknowledgePurchase(acknowledgePurchaseParams, responseListener);
                    }
                }).subscribe();
            }

            SingleEmitter<PurchasedSubscription> emitter = this.purchaseEmitter;
            if (emitter != null) {
                emitter.onSuccess(new PurchasedSubscription(purchase.getOrderId(), (String) CollectionsKt.first(purchase.getProducts()), purchase.getPurchaseTime(), purchase.getPurchaseToken(), purchase.isAutoRenewing()));
            }
        } else if (responseCode != 1) {
            SingleEmitter<PurchasedSubscription> emitter = this.purchaseEmitter;
            if (emitter != null) {
                emitter.onError((Throwable)(new IllegalStateException("Failed to purchase with code: " + responseCode)));
            }
        } else {
            SingleEmitter<PurchasedSubscription> emitter = this.purchaseEmitter;
            if (emitter != null) {
                emitter.onError((Throwable)(new SessionException()));
            }
        }

        // Cleared on every path, so each launched flow is completed at most once. A second update
        // with no new launch reaches no emitter.
        this.purchaseEmitter = (SingleEmitter<PurchasedSubscription>)null;
    }


    /**
     * flatMap step that carries everything needed to launch the flow. For each connected client it
     * creates a PurchaseFlowEmitter.
     */
    static final class PurchaseFlowLauncher<T, R> implements rx.functions.Func1<BillingClient, Single<PurchasedSubscription>> {
        final PlayBillingService outer;
        final String feature;
        final BillingFlowParams params;
        final String productId;
        final AppCompatActivity activity;


        public final Single<PurchasedSubscription> call(BillingClient billingClient) {
            return Single.fromEmitter(new PurchaseFlowEmitter(this, billingClient));
        }

        PurchaseFlowLauncher(PlayBillingService outer, String feature, String productId, AppCompatActivity activity, BillingFlowParams params) {
            this.outer = outer;
            this.feature = feature;
            this.productId = productId;
            this.activity = activity;
            this.params = params;
        }
    }

    static final class PurchaseFlowEmitter implements rx.functions.Action1<SingleEmitter<PurchasedSubscription>> {
        final PurchaseFlowLauncher launcher;
        final BillingClient client;

        public final void call(SingleEmitter<PurchasedSubscription> emitter) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(emitter, "emitter");

            BillingResult featureResult = this.client.isFeatureSupported(this.launcher.feature);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(featureResult, "client.isFeatureSupported(feature)");
            if (featureResult.getResponseCode() != 0) {
                this.launcher.outer.log("Feature not supported exception");
                emitter.onError((Throwable)(new PlayServicesUnavailableException("Feature not supported")));
            }

            this.launcher.outer.log("Launching billing flow for product: " + this.launcher.productId);
            // The launch result only says whether the purchase sheet opened. The purchase outcome
            // arrives later in onPurchasesUpdated.
            BillingResult billingResult = this.client.launchBillingFlow(this.launcher.activity, this.launcher.params);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(billingResult, "client.launchBillingFlow(activity, params)");
            int responseCode = billingResult.getResponseCode();
            this.launcher.outer.log("Launched billing flow for product: " + this.launcher.productId + "with response: " + responseCode);
            // The emitter is parked only on a successful launch. Failed launches complete it here,
            // because no purchase update will follow.
            if (responseCode == 0) {
                PlayBillingService.setPurchaseEmitter(this.launcher.outer, emitter);
                PlayBillingService.setPendingProductId(this.launcher.outer, this.launcher.productId);
            } else if (responseCode != 1) {
                emitter.onError((Throwable)(new IllegalStateException("Failed to purchase with code: " + responseCode)));
            } else {
                emitter.onError((Throwable)(new SessionException()));
            }

        }

        PurchaseFlowEmitter(PurchaseFlowLauncher launcher, BillingClient client) {
            this.launcher = launcher;
            this.client = client;
        }
    }

    /**
     * Static accessors that the nested classes use to read the plan cache and query parameters and
     * to set the pending emitter and product id.
     */
    public static final List<ProductDetails> getPlans(PlayBillingService $this) {
        return $this.plans;
    }

    public static final QueryProductDetailsParams getQueryParams(PlayBillingService $this) {
        return $this.queryParams;
    }

    public static final void setPendingProductId(PlayBillingService $this, String id) {
        $this.pendingProductId = id;
    }

    public static final void setPurchaseEmitter(PlayBillingService $this, SingleEmitter<PurchasedSubscription> emitter) {
        $this.purchaseEmitter = emitter;
    }
}
