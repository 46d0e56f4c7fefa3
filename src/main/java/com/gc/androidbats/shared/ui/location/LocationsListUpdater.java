/*
 * Function reference bound to a LocationView: invoking it with a result list calls
 * updateLocationsList on that view and returns Unit. The name, owner and signature getters
 * describe the referenced method for Kotlin reflection and do not affect the call.
 */
package com.gc.androidbats.shared.ui.location;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import java.util.List;

final class LocationsListUpdater extends FunctionReference implements Function1 {

    LocationsListUpdater(LocationView view) {
        super(1, view);
    }

    public final void updateLocations(List<LocationResult> locations) {
        // A null list throws before the view is touched.
        Intrinsics.checkParameterIsNotNull(locations, "p1");
        ((LocationView) this.receiver).updateLocationsList(locations);
    }

    public final String getName() {
        return "updateLocationsList";
    }

    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(LocationView.class);
    }

    public final String getSignature() {
        return "updateLocationsList(Ljava/util/List;)V";
    }

    @Override
    public Object invoke(Object locationResults) {
      // The untyped argument is cast to List unchecked, so element types are not verified here.
      updateLocations((List) locationResults);
      return Unit.INSTANCE;
    }
}
