/*
 * Function reference that turns one Location into a search-style LocationResult through the
 * receiver factory's createSearch. LocationPresenter applies it to each element of a geocoding
 * result list. The metadata getters describe the referenced method for Kotlin reflection only.
 */
package com.gc.androidbats.shared.ui.location;

import com.gc.androidbats.repository.models.location.Location;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

final class SearchLocationMapper extends FunctionReference implements Function1 {
    SearchLocationMapper(LocationResult.LocationResultFactory locationResultFactory) {
        super(1, locationResultFactory);
    }

    @Override
    public Object invoke(Object location) {
        return invoke((Location) location);
    }

    public final LocationResult invoke(Location location) {
        Intrinsics.checkParameterIsNotNull(location, "p1");
        // A null location throws in the check above, so the factory only ever receives non-null
        // locations.
        return ((LocationResult.LocationResultFactory) this.receiver).createSearch(location);
    }

    public final String getName() {
        return "search";
    }

    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(LocationResult.LocationResultFactory.class);
    }

    public final String getSignature() {
        return "search(Lcom/gc/androidbats/repository/models/location/Location;)Lcom/gc/androidbats/shared/ui/location/LocationResult;";
    }
}
