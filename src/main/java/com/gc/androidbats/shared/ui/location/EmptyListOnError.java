/*
 * Error fallback for location streams: it turns any Throwable into an empty location list, so a
 * failed load or search shows no results instead of ending with an error.
 */
package com.gc.androidbats.shared.ui.location;

import com.gc.androidbats.repository.models.location.Location;

import kotlin.collections.CollectionsKt;
import rx.functions.Func1;

import java.util.List;

final class EmptyListOnError<T, R> implements Func1<Throwable, List<? extends Location>> {
   public static final EmptyListOnError instance=new EmptyListOnError();

    EmptyListOnError() {
    }

    /**
     * The error is ignored on purpose, and every call returns an empty list.
     */
    public final List<Location> call(Throwable it) {
        return CollectionsKt.emptyList();
    }
}
