/*
 * Supplies a location's coordinates either directly or as an RxJava Single. StaticCoords holds one
 * non-null Coords value fixed at construction and emits that same value through the Single, so
 * both accessors agree. Its equality and hash follow the held Coords.
 */
package com.gc.androidbats.repository.models.location;

import kotlin.jvm.internal.Intrinsics;

import rx.Single;

public interface CoordsProvider {

    Location.Coords getCoords();


    Single<Location.Coords> getCoordsSingle();


    public static final class StaticCoords implements CoordsProvider {

        private final Location.Coords coords;

        @Override
        public Location.Coords getCoords() {
            return this.coords;
        }

        @Override
        public Single<Location.Coords> getCoordsSingle() {
            // Single.just emits the held value immediately to each subscriber. The following check
            // throws if the returned Single is null.
            Single<Location.Coords> single = Single.just(this.getCoords());
            Intrinsics.checkExpressionValueIsNotNull(single, "Single.just(cachedCoords)");
            return single;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof CoordsProvider.StaticCoords) {
                    CoordsProvider.StaticCoords provider = (CoordsProvider.StaticCoords)other;
                    if (Intrinsics.areEqual(this.getCoords(), provider.getCoords())) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {

            Location.Coords coords = this.getCoords();
            return coords != null ? coords.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "Static(cachedCoords=" + this.getCoords() + ")";
        }

        /**
         * The check throws on a null Coords, so getCoords on a StaticCoords never returns null.
         */
        public StaticCoords(Location.Coords cachedCoords) {

            super();
            Intrinsics.checkParameterIsNotNull(cachedCoords, "cachedCoords");
            this.coords = cachedCoords;
        }
    }
}
