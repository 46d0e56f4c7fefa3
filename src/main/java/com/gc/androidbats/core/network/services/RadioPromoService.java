/*
 * Fetches radio promotions from AndroidBatsApi through the inherited validatedResponses()
 * transformer, with Kotlin runtime null checks on both the constructor argument and the composed
 * result.
 */
package com.gc.androidbats.core.network.services;

import com.gc.androidbats.core.network.models.responses.RadioPromoResponse;

import app.network.api.AndroidBatsApi;

import kotlin.jvm.internal.Intrinsics;

import rx.Observable;

public final class RadioPromoService extends ResponseService {

    private final AndroidBatsApi api;

    public RadioPromoService(final AndroidBatsApi api) {
        Intrinsics.checkParameterIsNotNull(api, "api");

        this.api = api;
    }

    public final Observable<RadioPromoResponse> fetchRadioPromos() {
        Observable<RadioPromoResponse> observable = api.radioPromos().compose(validatedResponses());
        // Throws at once if compose returned null, instead of handing a null Observable to the
        // caller.
        Intrinsics.checkExpressionValueIsNotNull(observable, "api.radioPromos().compose(this.validateResponse())");
        return observable;
    }
}
