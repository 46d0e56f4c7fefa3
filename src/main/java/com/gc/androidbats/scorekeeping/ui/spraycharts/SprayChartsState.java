/*
 * Closed set of display states. Loading and Empty are shared singletons, while Content carries a
 * non-null SprayChart and compares by value.
 */
package com.gc.androidbats.scorekeeping.ui.spraycharts;

import com.gc.androidbats.shared.ui.spraycharts.SprayChart;

import kotlin.jvm.internal.Intrinsics;

/**
 * State model for the spray charts display.
 */
public abstract class SprayChartsState {

    /**
     * Private, so only the three nested classes can extend it.
     */
    private SprayChartsState() {
    }

    public static final class Content extends SprayChartsState {

        public Content(SprayChart data) {
            super();
            // A null chart throws at construction, so data is never null afterwards.
            Intrinsics.checkParameterIsNotNull(data, "data");
            this.data = data;
        }

        public SprayChart getData() {
            return data;
        }

        @Override
        public boolean equals(Object o) {
        // Equal when it is the same object, or another Content whose chart is equal by
        // Intrinsics.areEqual, which also handles nulls.
        if (this != o) {
            if (o instanceof Content) {
                Content other = (Content)o;
                if (Intrinsics.areEqual(data, other.data)) {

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
            SprayChart chart = data;
            // The hash is the chart's hash, which matches equals; the null branch gives 0.
            return chart != null ? chart.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "Content(data=" + data + ")";
        }

        private final SprayChart data;
    }

    public static final class Empty extends SprayChartsState {
        private Empty() {
            super();
        }
        /**
         * Empty and Loading have no fields and are compared by identity through their single
         * INSTANCE.
         */
        public static final SprayChartsState.Empty INSTANCE;
    static {
        INSTANCE = new Empty();
        }
    }

    public static final class Loading extends SprayChartsState {
        private Loading() {
            super();
        }
        public static final SprayChartsState.Loading INSTANCE;
        static {
        INSTANCE = new Loading();
        }
    }
}
