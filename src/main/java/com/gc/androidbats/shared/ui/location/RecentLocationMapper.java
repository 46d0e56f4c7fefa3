/*
 * Function reference that turns one Location into a recent-style LocationResult through the
 * receiver factory's createRecent. LocationPresenter applies it to each element of the cached
 * recent list. The untyped invoke casts and forwards, and the metadata getters describe the
 * referenced method for Kotlin reflection only.
 */
package com.gc.androidbats.shared.ui.location;

import com.gc.androidbats.repository.models.location.Location;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

final class RecentLocationMapper extends FunctionReference implements Function1 {
    RecentLocationMapper(LocationResult.LocationResultFactory locationResultFactory) {
        super(1, locationResultFactory);
    }

    @Override
    public Object invoke(Object location) {
        // The cast fails for a non-Location argument, so a list of any other type throws here.
        return invoke((Location) location);
    }

    public final LocationResult invoke(Location location) {
        Intrinsics.checkParameterIsNotNull(location, "p1");
        // A null location throws before the factory is called.
        return ((LocationResult.LocationResultFactory) this.receiver).createRecent(location);
    }

    public final String getName() {
        return "recent";
    }

    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(LocationResult.LocationResultFactory.class);
    }

    public final String getSignature() {
        return "recent(Lcom/gc/androidbats/repository/models/location/Location;)Lcom/gc/androidbats/shared/ui/location/LocationResult;";
    }
}
