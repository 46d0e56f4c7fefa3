/*
 * Declares the RSVP contract, where callers observe access status and events as rx Observables and
 * send a response to an invite as a Completable. Each invite ties an event id and a response to an
 * invitee, who is either a single player or a family user with several player ids.
 */
package com.gc.androidbats.core.services.rsvp

import androidx.annotation.Keep
import com.gc.androidbats.teammanagement.ui.teamhome.community.model.CommunityMember

interface RSVPService {
    fun getEventAccess(): rx.Observable<AccessStatus>

    enum class AccessStatus {
        DISABLED,
        WALLED,
        PENDING,
        ENABLED
    }

    fun getEvent(teamId: String): rx.Observable<Event>

    fun watchEvent(eventId: String): rx.Observable<Event>

    /**
     * The chosen response is passed apart from the invite, which still carries its current one.
     */
    fun respond(request: Invite, response: Invite.Response): rx.Completable

    fun refresh()

    fun tearDown()

    fun getEventsById(): rx.Observable<Map<String, RsvpGroup>>

    @Keep
    data class Invite(
            val eventId: String,
            val response: Response,
            val invitee: Invitee
    ) {
        @Keep
        enum class Response {
            GOING,
            NOT_GOING,
            NO_ANSWER
        }

        @Keep
        data class Details(
                val initials: String,
                val title: String,
                val subtitle: String? = null,
                val shortName: String,
                val related: Boolean,
                val status: CommunityMember.MemberStatus = CommunityMember.MemberStatus.NORMAL,
                val sortKey: String = ""
        )

        @Keep
        sealed class Invitee {
            abstract val details: Details
            abstract val primaryId: String

            data class Player(val playerId: String, override val details: Details) : Invitee() {
                /**
                 * Players key on playerId and families on userId, so a lookup by primaryId draws
                 * on two kinds of id.
                 */
                override val primaryId: String
                    get() = playerId
            }

            data class Family(val userId: String, override val details: Details, val playerIds: List<String>) : Invitee() {
                override val primaryId: String
                    get() = userId
            }
        }
    }

    @Keep
    data class Event(val isEnabled: Boolean, val invites: List<Invite> = listOf()) {
        // Invites are only exposed while the event is enabled
        val invitesOrNull: List<Invite>? = if (isEnabled) invites else null
    }
}
