/*
 * Keeps a bound view in step with the latest scorekeeping update and turns the user's edits into
 * one overrides event. setUpdate and bind each store their argument and then refill the view, so
 * they may be called in either order; the view fills once both are present. While bound, each edit
 * event from the view goes to an inning check or a count reconciler, and ResetGame finishes the
 * host. submitOverrides reads the fields back and keeps only changed, in-range values. release
 * clears view and controller, so later updates are stored but not shown.
 */
package com.gc.androidbats.scorekeeping.ui.manualoverrides

import app.util.Releasable
import app.util.disposeWith
import app.util.StringExtensionsKt
import com.gc.androidbats.scorekeeping.model.ScorekeepingUpdate
import com.gc.androidbats.scorekeeping.presenter.ScorekeepingView
import com.gc.sabertooth.baseball.models.enums.InningHalf
import com.gc.sabertooth.baseball.models.event.BaseballEvent
import com.gc.sabertooth.baseball.models.state.GameSituation
import com.gc.sabertooth.baseball.models.state.TeamScore
import rx.subscriptions.CompositeSubscription

/**
 * Presenter for the manual-overrides screen. Fills the
 * [ManualOverridesView] from the current [ScorekeepingUpdate],
 * corrects single-field edits, and sends the user's changes to the
 * [ScorekeepingView] as a `BaseballEvent.ManualOverrides`.
 */
class ManualOverridesPresenter(
    private val dataUpdater: ScorekeepingView
) : ManualOverridesDelegate {

    /**
     * view and controller are set only by bind and cleared by release; update survives release.
     */
    private var view: ManualOverridesView? = null
    private var controller: ManualOverridesHost? = null
    private var update: ScorekeepingUpdate? = null
    private val subscriptions = CompositeSubscription()

    fun setUpdate(update: ScorekeepingUpdate) {
        this.update = update
        populateView(view, update)
    }

    fun bind(view: ManualOverridesView, controller: ManualOverridesHost) {
        this.view = view
        this.controller = controller
        populateView(view, update)

        // Correct a field as soon as the user edits it.
        view.events.subscribe { event ->
            when (event) {
                is ManualOverrideEvent.InningEdited -> correctInningState()
                is ManualOverrideEvent.BallsEdited -> applyToView { v, profile -> BallsReconciler.syncBalls(v, profile) }
                is ManualOverrideEvent.StrikesEdited -> applyToView { v, profile -> StrikesReconciler.syncStrikes(v, profile) }
                is ManualOverrideEvent.OutsEdited -> applyToView { v, profile -> OutsReconciler.syncOuts(v, profile) }
                is ManualOverrideEvent.ResetGame -> controller.finishWithResult()
                else -> Unit
            }
        }.disposeWith(events())
    }

    override fun events(): CompositeSubscription {
        return subscriptions
    }

    fun submitOverrides() {
        // Without a game state or a bound view, nothing is sent and the host is not closed.
        val state = update?.state ?: return
        val view = this.view ?: return
        val profile = state.situation
        val team1 = state.awayTeamId
        val team2 = state.homeTeamId

        // A score is kept only when its team id is known and the parsed field differs from the
        // stored score.
        val newTeam1Score = view.team1Score.parseInt()
            .takeIf { team1 != null && it != profile.scores[team1] }
        val newTeam2Score = view.team2Score.parseInt()
            .takeIf { team2 != null && it != profile.scores[team2] }
        // Only a later inning up to 99 is sent: with inning 5, entering 7 gives 7, while 5, 4 or
        // 100 give null.
        val newInning = view.inning.parseInt()?.takeIf { it > profile.inning && it <= 99 }
        // Once the inning changes, a half change is kept only if it is top. Example: at 5 bottom,
        // entering 6 top sends inning 6 and half top. At 5 top, entering 6 bottom sends inning 6
        // and no half.
        val newInningHalf = view.inningHalf.toString().lowercase()
            .takeIf { it != profile.inningHalf.name.lowercase() }
            ?.takeIf { newInning == null || it == InningHalf.TOP.name.lowercase() }
        // Balls must be in 0..3; strikes and outs must be in 0..2 and must differ from the current
        // count.
        val newBalls = view.balls.parseInt()?.takeIf { it != profile.balls && it in 0..3 }
        val newStrikes = view.strikes.parseInt()?.takeIf { it != profile.strikes && it in 0..2 }
        val newOuts = view.outs.parseInt()?.takeIf { it != profile.outs && it in 0..2 }

        // With no changed score the list becomes null, so the event carries null rather than an
        // empty list.
        val score = listOfNotNull(
            team1?.let { id -> newTeam1Score?.let { TeamScore(id, it) } },
            team2?.let { id -> newTeam2Score?.let { TeamScore(id, it) } }
        ).takeIf { it.isNotEmpty() }

        dataUpdater.addEvent(
            BaseballEvent.ManualOverrides(
                score,
                newInning,
                newInningHalf,
                newBalls,
                newStrikes,
                newOuts
            )
        )
        // The host closes only after the event has been added.
        controller?.close()
    }

    private fun populateView(view: ManualOverridesView?, update: ScorekeepingUpdate?) {
        if (view == null || update == null) return

        // Team titles are set before the state checks, so the names show even when the update has
        // no state.
        view.setTeam1ScoreTitle(update.awayTeam?.name.orEmpty())
        view.setTeam2ScoreTitle(update.homeTeam?.name.orEmpty())
        val game = update.state ?: return
        val situation = game.situation ?: return

        view.team1Score = situation.scores?.get(game.awayTeamId)?.toString().orEmpty()
        view.team2Score = situation.scores?.get(game.homeTeamId)?.toString().orEmpty()
        view.inning = situation.inning?.toString().orEmpty()
        // A missing half defaults to TOP.
        view.inningHalf = situation.inningHalf ?: InningHalf.TOP
        view.balls = situation.balls?.toString().orEmpty()
        view.strikes = situation.strikes?.toString().orEmpty()
        view.outs = situation.outs?.toString().orEmpty()
    }

    /**
     * Runs [reconcile] with the bound view and the current
     * [GameSituation], when both a view and a game state are present.
     */
    private fun applyToView(
        reconcile: (ManualOverridesView, GameSituation) -> Unit
    ) {
        val state = update?.state ?: return
        val view = view ?: return
        reconcile(view, state.situation)
    }

    /**
     * Inning-edited handler:
     * - an inning lower than the current one, or the top half of the
     *   current inning, is rejected: the current inning and half are
     *   written back and [ManualOverridesView.showInvalidInnings] is
     *   called with the current inning;
     * - any other change of inning or half resets balls, strikes and
     *   outs to 0.
     */
    private fun correctInningState() {
        val state = update?.state ?: return
        val view = view ?: return
        val profile = state.situation

        val targetInning = view.inning.parseInt()
            .takeIf { it != profile.inning }

        // A lower inning is put back here and then falls through to the half reset and error
        // below.
        if (targetInning != null && targetInning < profile.inning) {
            view.inning = profile.inning.toString()
        } else {
            val targetInningHalf = view.inningHalf.toString().lowercase()
                .takeIf { it != profile.inningHalf.name.lowercase() }
            // At 5 bottom, entering 6 resets the counts. Leaving the fields as they are returns
            // with no change. Entering 5 top reaches the rejection below. At 5 top, entering 5
            // bottom resets the counts.
            if (targetInning != null || targetInningHalf == null || view.inningHalf != InningHalf.TOP) {
                // Reached when neither inning nor half changed; the view is left as it is.
                if (targetInning == null && targetInningHalf == null) return

                view.balls = "0"
                view.strikes = "0"
                view.outs = "0"
                return
            }
        }
        // The half is restored on both rejection paths: a lower inning, or top of the current
        // inning.
        view.inningHalf = profile.inningHalf
        view.showInvalidInnings(profile.inning)
    }

    private fun CharSequence.parseInt(): Int? {
        // Blank or non-numeric text yields null, which callers treat as no value.
        return StringExtensionsKt.nullIfBlank(this.toString())?.toIntOrNull()
    }

    override fun release() {
        Releasable.Subscriptions.unsubscribe(this)
        // Dropping the view makes later setUpdate and submitOverrides calls skip all view work.
        view = null
        controller = null
    }
}
