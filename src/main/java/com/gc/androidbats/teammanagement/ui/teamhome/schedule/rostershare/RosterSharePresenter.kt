/*
 * Drives the roster share screen. It shows the selected team and fetches its roster from a service
 * chosen by the team's identity type. For searchable teams it also looks up teams matching the
 * name and locality. bind does the first load and routes view actions, and choosing another team
 * resets the roster and refetches it without repeating the search. Roster fetches live in their
 * own subscription set so each team change can cancel them.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.schedule.rostershare

import app.util.Releasable
import app.game.sync.TeamRepository
import app.search.filter.SearchService
import app.util.disposeWith
import com.gc.androidbats.core.services.roster.GcRosterService
import com.gc.androidbats.core.services.roster.MaxPrepsRosterService
import com.gc.androidbats.core.services.roster.RosterService
import com.gc.androidbats.teammanagement.ui.teamhome.schedule.opponentsearch.EmptyTeamList
import com.gc.androidbats.teammanagement.ui.teamhome.schedule.opponentsearch.OpponentSearchContract.Team
import com.gc.androidbats.teammanagement.ui.teamhome.schedule.opponentsearch.OpponentSearchContract.TeamIdentity.Type.GC
import com.gc.androidbats.teammanagement.ui.teamhome.schedule.opponentsearch.OpponentSearchContract.TeamIdentity.Type.MAX_PREPS
import com.gc.androidbats.teammanagement.ui.teamhome.schedule.opponentsearch.SearchResultList
import com.gc.androidbats.teammanagement.ui.teamhome.schedule.rostershare.RosterShareContract.Roster
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription
import timber.log.Timber

internal class RosterSharePresenter(
      controller: RosterShareNavigator,
      private val repository: TeamRepository,
      team: Team,
      rosterProperties: RosterService.RosterProperties,
      private val searchService: SearchService): RosterShareDefaults {
   /**
    * This is the navigator, not the view passed to bind; closing and showing the roster go through
    * it.
    */
   private val view = controller

   private var rosterProperties = rosterProperties
   private val subscriptions = CompositeSubscription()
   private val rosterSubscriptions = CompositeSubscription()
   private var roster = Roster(team, listOf())
   /**
    * Must follow rosterProperties, since createTeamInfo reads its level.
    */
   private var teamInfo = createTeamInfo(team)

   private fun createRosterService(info: SelectedTeam, teamRepository: TeamRepository): RosterService {
      return when (info.identity.type) {
         MAX_PREPS -> MaxPrepsRosterService(teamRepository)
         GC -> GcRosterService(teamRepository)
         else -> RosterService.RosterServiceImpl
      }
   }

   private fun createTeamInfo(team: Team): SelectedTeam {
      return SelectedTeam(
            team.identity,
            team.title,
            team.locality,
            team.subtitle,
            rosterProperties.level
                  ?.takeIf { it != RosterService.Level.ANY }
                  ?.name
                  ?.lowercase()
                  ?.capitalize()
      )
   }

   private fun selectTeam(team: Team, view: RosterShareView) {
      // A team without an id is ignored. Clearing rosterSubscriptions first stops an earlier
      // team's fetch from overwriting the new roster.
      team.identity.id?.let { teamId ->
         rosterSubscriptions.clear()
         roster = Roster(team, listOf())
         teamInfo = createTeamInfo(team)
         rosterProperties = rosterProperties.copy(teamId = teamId)
         // refresh is false so the opponent search isn't repeated; the list stays unless the new
         // team isn't searchable.
         refreshTeam(view, refresh = false)
      }
   }

   private fun refreshTeam(view: RosterShareView, refresh: Boolean) {
      view.setSelectedTeam(teamInfo)
      // Null clears the player list until the fetch answers.
      view.setPlayers(null)
      createRosterService(teamInfo, repository)
            .fetchRoster(rosterProperties)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
               val players = it.map { player -> RosterService.Player(player.firstName, player.lastName, player.number) }
               roster = roster.copy(players = players)
               view.setPlayers(roster.players)
            }, {
               Timber.e(it)
               // On failure the roster is emptied so that AddAction shares no stale players.
               roster = roster.copy(players = listOf())
               view.showError()
            })
            .disposeWith(rosterSubscriptions)

      // Searchable means a MaxPreps identity with an id. Other teams get an empty opponent list,
      // and a searchable team on a non-refresh call keeps its current list.
      if (refresh && isSearchable(teamInfo)) {
         view.setOpponents(null)
         searchService.search("${teamInfo.name} ${teamInfo.locality}", listOf(), null)
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe({
                  view.setOpponents(SearchResultList(it, searchService))
               }, {
                  Timber.e(it)
                  view.setOpponents(EmptyTeamList())
               })
               .disposeWith(events())
      } else if (!isSearchable(teamInfo)) {
         view.setOpponents(EmptyTeamList())
      }
   }

   private fun isSearchable(info: SelectedTeam): Boolean {
      return info.identity.type == MAX_PREPS && info.identity.id != null
   }

   fun bind(view: RosterShareView) {
      view.setOpponents(null)
      refreshTeam(view, refresh = true)

      view.actions
            .subscribe({
               when (it) {
                  RosterShareAction.BackAction.INSTANCE -> this.view.close()
                  // Shares the roster as it stands, which may have no players while the fetch is
                  // pending or after it failed.
                  RosterShareAction.AddAction.INSTANCE -> this.view.showRoster(roster)
                  is RosterShareAction.ShowTeamRosterAction -> selectTeam(it.team, view)
               }
            }, { Timber.e(it) })
            .disposeWith(events())
   }

   override fun events() = subscriptions

   override fun release() {
      Releasable.Subscriptions.unsubscribe(this)
      // Roster fetches are not in events(), so they are cleared here as well.
      rosterSubscriptions.clear()
   }
}
