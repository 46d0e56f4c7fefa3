/*
 * Turns any error in getEvent's stream into a disabled Event(false).
 */
package com.gc.androidbats.core.services.rsvp

import rx.functions.Func1

internal object ErrorEventMapper : Func1<Throwable, RSVPService.Event> {
    override fun call(error: Throwable) = RSVPService.Event(false)
}
