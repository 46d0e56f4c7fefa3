/*
 * Lets a bridge build its own accessor subtype from the controller, the access time and the event
 * id.
 */
package com.gc.sabertooth.bridge;

import f.d.c.b.SeasonUtils;

import rx.Single;

public interface StateAccessorFactory<AccessorType extends StateAccessor> {
    AccessorType getInstance(Single<SeasonUtils> controller, AccessTime accessTime, String eventId);
}
