/*
 * Builds one team's RSVP access status, per-event summaries and per-event invite lists from
 * repository and team-membership streams. Each public stream rebuilds whenever the team role
 * changes. Output is gated on RSVPs being enabled for the team and on the user being an active
 * primary member or an admin. Per-event invite lists come from createEvent. Summaries come from
 * buildResponseMap, which counts answers with ResponseTally. refreshEvent restarts getEventsById,
 * and once tearDown completes it, that stream emits only empty maps.
 */
package com.gc.androidbats.core.services.rsvp

import app.game.sync.TeamRepository
import app.holder.UserTeamRole
import f.d.a.g.display.PlayerName
import app.team.membership.TeamAssociationApi
import app.team.membership.TeamAssociationManager
import app.team.membership.TeamMembers
import app.util.nullIfBlank
import com.gc.androidbats.core.services.rsvp.RSVPService.AccessStatus
import com.gc.androidbats.core.services.rsvp.RSVPService.Event
import com.gc.androidbats.core.services.rsvp.RSVPService.Invite
import com.gc.androidbats.core.services.rsvp.RSVPService.Invite.Invitee.Family as FamilyInvitee
import com.gc.androidbats.core.services.rsvp.RSVPService.Invite.Invitee.Player as PlayerInvitee
import com.gc.androidbats.core.services.rsvp.RsvpGroup.RelatedInvite
import com.gc.androidbats.repository.models.basic.RSVPResponses
import com.gc.androidbats.repository.models.basic.TeamRSVPResponses
import com.gc.androidbats.teammanagement.ui.teamhome.community.fullNameOf
import com.gc.androidbats.teammanagement.ui.teamhome.community.namesAndNumbersOfPlayersRelatedToUser
import com.gc.androidbats.teammanagement.ui.teamhome.community.presenter.playerCommunityStatus
import rx.subjects.PublishSubject
import rx.Completable
import rx.Observable
import rx.Observable.concat
import rx.Observable.just

class RSVPServiceImpl(
    val repository: TeamRepository,
    val teamId: String,
    private val userAssociationService: TeamAssociationApi = TeamAssociationManager(repository, teamId)
) : RSVPService {

    /**
     * refresh() pushes into this subject and tearDown() completes it. getEventsById checks
     * hasCompleted to stop producing data.
     */
    private val refreshEvent = PublishSubject.create<Unit>()

    /**
     * The purchase flag is dropped by TeamLatestSelector and only triggers an association refresh.
     * Each team emission switches to a new snapshot stream.
     */
    override fun getEventAccess(): Observable<AccessStatus> =
        Observable.combineLatest(
            repository
                .hasPurchases()
                .doOnNext { userAssociationService.refresh() },
            repository.watchTeamRole(teamId),
            TeamLatestSelector
        )
            .switchMap { teamData ->
                userAssociationService.snapshots.map { snapshot ->
                    when {
                        // A team with RSVPs off is DISABLED even for admins, so this branch must
                        // come first.
                        !teamData.team.isRSVPsEnabled -> AccessStatus.DISABLED
                        // An admin with RSVPs on is ENABLED even without an active primary link,
                        // matching isRsvpEnabled.
                        snapshot.isPrimaryActive || teamData.isAdmin -> AccessStatus.ENABLED
                        // PENDING applies only to non-admins whose primary link is inactive.
                        // Anything else is WALLED.
                        snapshot.isPrimaryInactive -> AccessStatus.PENDING
                        else -> AccessStatus.WALLED
                    }
                }
            }

    /**
     * startWith(Unit) makes the stream emit without waiting for refresh(). Each refresh
     * re-subscribes watchTeamRole, and switchMap drops the earlier inner stream.
     */
    override fun getEventsById(): Observable<Map<String, RsvpGroup>> =
        refreshEvent
            .startWith(Unit)
            .switchMap { repository.watchTeamRole(teamId) }
            .switchMap { teamData ->
                if (refreshEvent.hasCompleted() || !teamData.team.isRSVPsEnabled) {
                    // After tearDown, each team-role emission still arrives, but it yields an
                    // empty map instead of data.
                    just(emptyMap())
                } else {
                    // A new batch of responses cancels any association lookup still pending for
                    // the previous batch.
                    repository.watchTeamRsvps(teamId).switchMap { responses ->
                        userAssociationService.getAssociations(false).map { snapshot ->
                            buildResponseMap(teamData, responses, snapshot)
                        }
                    }
                }
            }

    /**
     * combineLatest waits for both event responses and team role, then rebuilds on either. Any
     * error becomes one Event(false), and the stream then ends.
     */
    override fun watchEvent(eventId: String): Observable<Event> =
        Observable.combineLatest(repository.watchEventRsvps(eventId), repository.watchTeamRole(teamId), PairCombiner)
            .switchMap { (responses, teamData) ->
                if (teamData.team.isRSVPsEnabled) {
                    // The just() sources hold this emission's values fixed, so each association
                    // snapshot rebuilds the Event from them.
                    Observable.combineLatest(
                        just(teamData),
                        just(responses),
                        userAssociationService.getAssociations(false)
                    ) { teamUserData, rsvpResponses, values ->
                        if (rsvpResponses != null) {
                            createEvent(eventId, teamUserData, rsvpResponses, values)
                        } else {
                            Event(false)
                        }
                    }
                } else {
                    just(Event(false))
                }
            }.onErrorReturn(ErrorToEmptyEventMapper)

    /**
     * Unlike watchEvent, responses come from monitorResponses rather than a watched stream, and
     * the team role drives the rebuilds.
     */
    override fun getEvent(eventId: String): Observable<Event> =
        repository
            .watchTeamRole(teamId)
            .switchMap { teamData ->
                if (teamData.team.isRSVPsEnabled) {
                    Observable.combineLatest(
                        just(teamData),
                        monitorResponses(teamId, eventId),
                        userAssociationService.getAssociations(false)
                    ) { teamUserData, rsvpResponses, values ->
                        if (rsvpResponses != null) {
                            createEvent(eventId, teamUserData, rsvpResponses, values)
                        } else {
                            Event(false)
                        }
                    }
                } else {
                    just(Event(false))
                }
            }.onErrorReturn(ErrorEventMapper)

    /**
     * The update goes straight to the repository, and no refresh is signalled here.
     */
    override fun respond(invite: Invite, response: Invite.Response): Completable =
        repository.updateRsvp(teamId, invite.eventId, invite.invitee, response)

    override fun refresh() {
        refreshEvent.onNext(Unit)
    }

    /**
     * Completion is final: later refresh() calls push nothing, and getEventsById emits empty maps.
     */
    override fun tearDown() {
        refreshEvent.onCompleted()
    }

    /**
     * Returns Event(false) unless isRsvpEnabled holds. Otherwise it lists roster players first,
     * then family users, in snapshot order.
     */
    private fun createEvent(
        eventId: String,
        teamData: UserTeamRole,
        responses: RSVPResponses,
        snapshot: TeamMembers
    ): Event = if (isRsvpEnabled(teamData, snapshot)) {
        // Applied to every player's title and subtitle so display names follow the team's privacy
        // setting.
        val privacyRestricted = teamData.isPrivacyRestricted
        // The sortKey joins last name, first name and jersey number in lowercase, e.g. "Smith",
        // "Ann", "7" gives "smith ann 7", and a null part becomes the text "null". For shortName,
        // parts that nullIfBlank turns into null are skipped. A roster player with a null id makes
        // `!!` throw, and the caller's onErrorReturn turns that into Event(false).
        Event(true, snapshot.roster.map { player ->
            Invite(
                eventId,
                responses.responseOfUser(player.id),
                PlayerInvitee(player.id!!, Invite.Details(
                    title = PlayerName(player, privacyRestricted).displayName,
                    sortKey = listOf(player.lastName, player.firstName, player.jerseyNumber)
                        .joinToString(" ").lowercase(),
                    subtitle = null,
                    shortName = player.firstName?.nullIfBlank() ?: player.lastName?.nullIfBlank() ?: player.jerseyNumber?.nullIfBlank() ?: PlayerName(player, privacyRestricted).displayName,
                    initials = fullNameOf(player.firstName, player.lastName, null, player.jerseyNumber),
                    related = snapshot.isPrimaryLinkedTo(player.id),
                    status = snapshot.playerCommunityStatus(player.id!!, privacyRestricted)
                ))
            )
        } + snapshot.family.map {
            // Family users are related when they share the primary user. Their subtitle joins the
            // names of related players with ", ", and playerIds lists their active linked players.
            Invite(
                eventId,
                responses.responseOfUser(it.id),
                FamilyInvitee(it.id, Invite.Details(
                    title = it.displayName,
                    sortKey = listOf(it.lastName, it.firstName, it.email).joinToString(" ").lowercase(),
                    shortName = it.firstName.nullIfBlank() ?: it.lastName.nullIfBlank() ?: it.email.nullIfBlank() ?: it.displayName,
                    initials = fullNameOf(it.firstName, it.lastName, it.email, null),
                    related = snapshot.isSamePrimaryUser(it.id),
                    subtitle = snapshot.namesAndNumbersOfPlayersRelatedToUser(it.id, privacyRestricted).joinToString(", ")
                ), playerIds = snapshot.getActiveFamilyPlayerIds(it.id))
            )
        })
    } else {
        Event(false)
    }

    /**
     * For each event, every roster player and family user is counted. Only those linked to the
     * primary user are listed as invitees, with the primary user's own entry placed first. For
     * example, players answering GOING, GOING and NO_ANSWER plus one family user answering
     * NOT_GOING give going 2, notGoing 1 and noAnswer 1.
     */
    private fun buildResponseMap(
        teamData: UserTeamRole,
        responses: TeamRSVPResponses,
        snapshot: TeamMembers
    ): Map<String, RsvpGroup> = if (isRsvpEnabled(teamData, snapshot)) {
        // mapValues keeps the event ids as the result's keys.
        responses.events.mapValues { (_, selfResponse) ->
            ResponseTally().apply {
                snapshot.roster.forEach { player ->
                    val response = selfResponse.responseOfUser(player.id)
                    if (snapshot.isPrimaryLinkedTo(player.id)) {
                        addInvitee(
                            title = fullNameOf(player.firstName, player.lastName, null, player.jerseyNumber),
                            response = response,
                            first = snapshot.isPrimaryUserForPlayer(player.id)
                        )
                    }
                    // Counting sits outside the link check, so totals cover the whole roster.
                    tally(response)
                }
                snapshot.family.forEach { user ->
                    val response = selfResponse.responseOfUser(user.id)
                    if (snapshot.isSamePrimaryUser(user.id)) {
                        addInvitee(fullNameOf(user.firstName, user.lastName, user.email, null), response, snapshot.isPrimaryUser(user.id))
                    }
                    tally(response)
                }
            }.build(selfResponse.responseOfUser(snapshot.primaryUserId))
        }
    } else {
        // Without access, no event summaries are produced at all.
        emptyMap()
    }

    /**
     * concat subscribes to the second source only after the first completes. An error in the first
     * yields null, which becomes Event(false). An error in the second just ends the stream.
     */
    private fun monitorResponses(
        teamId: String,
        eventId: String
    ) = concat(
        repository.getRsvpResponses(eventId).onErrorReturn(IgnoreErrorMapper),
        repository.getEventRsvps(teamId, eventId, true).onErrorResumeNext(EmptyOnErrorMapper)
    )

    /**
     * This is the same rule that getEventAccess maps to ENABLED.
     */
    private fun isRsvpEnabled(teamData: UserTeamRole, snapshot: TeamMembers) =
        teamData.team.isRSVPsEnabled && (snapshot.isPrimaryActive || teamData.isAdmin)

    /**
     * A mutable accumulator, created fresh for each event in buildResponseMap.
     */
    private class ResponseTally(
        var goingCount: Int = 0,
        var notGoingCount: Int = 0,
        var noAnswerCount: Int = 0
    ) {
        val invitees = ArrayList<RelatedInvite>()

        // The first argument is true whenever the primary user gave any answer other than
        // NO_ANSWER.
        fun build(primaryUserResponse: Invite.Response) = RsvpGroup(
            primaryUserResponse != Invite.Response.NO_ANSWER,
            goingCount,
            notGoingCount,
            noAnswerCount,
            invitees.toList()
        )

        // An entry marked first goes to index 0. If several are marked first, the last one added
        // ends up at the front.
        fun addInvitee(title: String, response: Invite.Response, first: Boolean) {
            val related = RelatedInvite(title, response)
            if (first) {
                invitees.add(0, related)
            } else {
                invitees.add(related)
            }
        }

        fun tally(response: Invite.Response) {
            when (response) {
                Invite.Response.GOING -> goingCount++
                Invite.Response.NOT_GOING -> notGoingCount++
                Invite.Response.NO_ANSWER -> noAnswerCount++
            }
        }
    }
}
