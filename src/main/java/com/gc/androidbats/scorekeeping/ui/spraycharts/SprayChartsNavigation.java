/*
 * Closed set of navigation events. The private constructor admits only the nested Next and
 * Previous, each a single shared INSTANCE, so events can be compared by identity.
 */
package com.gc.androidbats.scorekeeping.ui.spraycharts;

public abstract class SprayChartsNavigation {
    private SprayChartsNavigation() {
    }

    public static final class Next extends SprayChartsNavigation {

        private Next() {
            super();
        }
        public static final SprayChartsNavigation.Next INSTANCE;
        static {
            INSTANCE = new SprayChartsNavigation.Next();
        }
    }

    public static final class Previous extends SprayChartsNavigation {
        private Previous() {
            super();
        }

        public static final SprayChartsNavigation.Previous INSTANCE;
        static {
            INSTANCE = new SprayChartsNavigation.Previous();
        }
    }
}
