/*
 * Turns any error in watchEvent's stream into a disabled Event(false).
 */
package com.gc.androidbats.core.services.rsvp

import rx.functions.Func1

internal object ErrorToEmptyEventMapper : Func1<Throwable, RSVPService.Event> {
    override fun call(error: Throwable) = RSVPService.Event(false)
}
