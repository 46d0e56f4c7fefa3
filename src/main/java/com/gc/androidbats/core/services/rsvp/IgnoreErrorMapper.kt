/*
 * Turns an error into a null RSVPResponses, which getEvent then reports as Event(false).
 */
package com.gc.androidbats.core.services.rsvp

import com.gc.androidbats.repository.models.basic.RSVPResponses
import rx.functions.Func1

internal object IgnoreErrorMapper : Func1<Throwable, RSVPResponses?> {
    override fun call(error: Throwable): RSVPResponses? = null
}
