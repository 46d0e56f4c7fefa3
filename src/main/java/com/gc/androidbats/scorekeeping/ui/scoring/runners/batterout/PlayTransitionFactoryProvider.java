/*
 * Supplies Dagger with PlayTransitionFactory objects through one shared provider; each get call
 * builds a new factory.
 */
package com.gc.androidbats.scorekeeping.ui.scoring.runners.batterout;

import dagger.internal.Factory;

public final class PlayTransitionFactoryProvider implements Factory<PlayTransitionFactory> {

    /**
     * Created once when the class loads, so getInstance always hands back this same provider.
     */
    private static final PlayTransitionFactoryProvider INSTANCE =
            new PlayTransitionFactoryProvider();

    public static Factory<PlayTransitionFactory> getInstance() {
        return INSTANCE;
    }

    @Override
    public PlayTransitionFactory get() {
        return new PlayTransitionFactory();
    }
}
