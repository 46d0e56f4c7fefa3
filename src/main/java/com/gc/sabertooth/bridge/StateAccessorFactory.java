package com.gc.sabertooth.bridge;

import f.d.c.b.SeasonUtils;

import o.k_2;

/**
 * Lets subclasses of Bridge return their own accessor type from the state getters.
 */
public interface StateAccessorFactory<AccessorType extends StateAccessor> {
    /**
     * eventId is "" for LATEST.
     */
    AccessorType getInstance(k_2<SeasonUtils> controller, AccessTime accessTime, String eventId);
}
