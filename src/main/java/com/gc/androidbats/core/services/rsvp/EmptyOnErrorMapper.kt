/*
 * Replaces any error with an empty RSVPResponses stream, so monitorResponses ends quietly instead
 * of failing.
 */
package com.gc.androidbats.core.services.rsvp

import com.gc.androidbats.repository.models.basic.RSVPResponses
import rx.Observable
import rx.functions.Func1

internal object EmptyOnErrorMapper : Func1<Throwable, Observable<out RSVPResponses>> {
    override fun call(error: Throwable): Observable<RSVPResponses> = Observable.empty()
}
