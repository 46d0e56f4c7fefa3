/*
 * Shows one day of a tournament schedule as a pull-to-refresh list of games. The fragment reads
 * its date from the arguments that newInstance sets and takes a presenter from the hosting
 * context. On each resume it asks the presenter for that day's games and hands them, on the main
 * thread, to ScheduleUi. ScheduleUi owns the header, the refresh spinner and the current game
 * list, and it serves as the data source for GameAdapter, whose GameViewHolder rows show teams,
 * scores, a status badge and the time or location. Game taps and refresh requests go back to the
 * host through ScheduleListener.
 */
package com.gc.androidbats.tournamenthome

import android.content.Context
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.resources.ResourceIds
import app.util.disposeWith
import app.util.setVisibleOrGone
import com.gc.android.R
import com.gc.androidbats.core.ui.BaseFragment
import com.gc.androidbats.repository.models.basic.Game
import com.gc.androidbats.shared.ui.components.ListComponent
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription
import timber.log.Timber
import java.util.Date
import java.util.concurrent.TimeUnit

class ScheduleFragment2 : BaseFragment() {

    private var presenter: TournamentHomePresenter? = null
    private var listener: ScheduleListener? = null
    private var scheduleDate: Date? = null
    private val subscriptions = CompositeSubscription()
    private lateinit var ui: ScheduleUi

    val currentScheduleDate: Date?
        get() = scheduleDate

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // If the host context does not implement PresenterHost, presenter stays null and onResume
        // loads nothing.
        presenter = (context as? PresenterHost)?.presenter
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? ScheduleListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The key must match the one written in newInstance; a missing or non-Date value leaves
        // scheduleDate null, so no games are ever requested.
        scheduleDate = arguments?.getSerializable("scheduleDate") as? Date
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_tournament_scehdule, container, false)
        // A lambda is passed instead of the listener itself, so ScheduleUi always reads the
        // current value, which becomes null after onDetach.
        ui = ScheduleUi(view) { listener }
        return view
    }

    override fun onDetach() {
        super.onDetach()
        presenter = null
        listener = null
    }

    override fun onPause() {
        super.onPause()
        // Clearing unsubscribes any pending load so results cannot reach the UI while paused;
        // onResume subscribes again, so every resume triggers a fresh load.
        subscriptions.clear()
    }

    override fun onResume() {
        super.onResume()
        val presenter = presenter
        val scheduleDate = scheduleDate
        // Without both values the header and list keep whatever they last showed.
        if (presenter != null && scheduleDate != null) {
            ui.showDate(scheduleDate)

            presenter.loadGames(scheduleDate)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { ui.showGames(it) },
                    { Timber.e(it) }
                ).disposeWith(subscriptions)
        }
    }

    interface ScheduleListener {
        fun onGameSelected(game: ScheduledGame)
        fun isRefreshing(): Boolean
    }

    class ScheduleUi(view: View, listenerProvider: () -> ScheduleListener?) : ListComponent.ItemListener {

        /**
         * Holds only the spinner timeout timer, separate from the fragment's load subscriptions.
         */
        private val subscriptions = CompositeSubscription()
        private val refreshLayout = view.findViewById<SwipeRefreshLayout>(ResourceIds.pull_to_refresh)!!.apply {
            setColorSchemeResources(R.color.colorPrimary)
            setOnRefreshListener {
                // The spinner stays on only if the host reports that a refresh is actually
                // running; with no listener it switches off at once.
                isRefreshing = listenerProvider()?.isRefreshing() ?: false
                // Stop the spinner after a timeout in case no data arrives
                if (isRefreshing) {
                    // The spinner is turned off after 5 seconds if showGames has not already
                    // stopped it.
                    scheduleRefresh(5)
                }
            }
        }

        /**
         * The position comes from the view holder's adapterPosition, which can be -1 or out of
         * date; getOrNull turns those into null so no callback fires.
         */
        private val adapter = GameAdapter(view.findViewById<RecyclerView>(ResourceIds.schedule_list)!!) { position ->
            val game = games.getOrNull(position)
            if (game != null) {
                listenerProvider()?.onGameSelected(game)
            }
        }.apply {
            // The adapter reads getItem and count from this object, so games must be replaced
            // before notifyDataChanged is called.
            dataSource = this@ScheduleUi
        }

        private val headerView = view.findViewById<TextView>(ResourceIds.schedule_header)!!

        private var games = emptyList<ScheduledGame>()

        private fun stopRefreshing() {
            refreshLayout.isRefreshing = false
            subscriptions.clear()
        }

        private fun scheduleRefresh(seconds: Int) {
            // Clearing first keeps at most one timer pending, so a second pull restarts the
            // countdown. Both success and error end in stopRefreshing.
            subscriptions.clear()
            Observable.timer(seconds.toLong(), TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { stopRefreshing() },
                    { stopRefreshing() }
                ).disposeWith(subscriptions)
        }

        override fun getItem(position: Int): Any? {
            return games.getOrNull(position)
        }

        override val count: Int
            get() = games.size

        fun showDate(date: Date) {
            // Convert date to readable format
            val formattedDate = DateFormat.format("EEEE, MMMM dd", date)

            headerView.text = formattedDate
        }

        fun showGames(games: List<ScheduledGame>) {
            this.games = games
            adapter.notifyDataChanged()
            // Arriving data also cancels the timeout timer through stopRefreshing.
            stopRefreshing()
        }
    }

    class GameAdapter(view: RecyclerView, private val onGameTapped: (Int) -> Unit) : ListComponent(view) {
        override fun getItemViewType(element: Any): Int {
            // Every row has the same view type, so one layout serves all games.
            return 0
        }

        override fun onCreateViewHolder(viewType: Int, parent: ViewGroup): ListComponent.ViewHolder<*> {
            val view = ListComponent.ViewHolder.ViewHolderFactory.inflate(parent, R.layout.partial_tournament_game)
            return GameViewHolder(view, onGameTapped)
        }
    }

    class GameViewHolder(private val view: View, onSelected: (Int) -> Unit) : ListComponent.ViewHolder<ScheduledGame>(view) {

        private val statusHolder = view.findViewById<LinearLayout>(ResourceIds.game_status_holder)!!
        private val statusView = view.findViewById<TextView>(ResourceIds.game_status)!!
        private val awayNameView = view.findViewById<TextView>(ResourceIds.game_away_team_name)!!
        private val awayScoreView = view.findViewById<TextView>(ResourceIds.game_away_team_score)!!
        private val homeNameView = view.findViewById<TextView>(ResourceIds.game_home_team_name)!!
        private val homeScoreView = view.findViewById<TextView>(ResourceIds.game_home_team_score)!!
        private val upperExtraView = view.findViewById<TextView>(ResourceIds.game_upper_extra)!!
        private val lowerExtraView = view.findViewById<TextView>(ResourceIds.game_lower_extra)!!

        init {
            view.setOnClickListener {
                onSelected(adapterPosition)
            }
        }

        private fun getColor(res: Int): Int {
            return ContextCompat.getColor(view.context, res)
        }

        private fun getString(resId: Int): String {
            return view.context.getString(resId)
        }

        private fun formatTime(date: Date): String {
            // For example, 3:05 PM becomes "3:05pm" after lowercasing.
            return DateFormat.format("h:mma", date).toString().lowercase()
        }

        private fun bindStatus(priority: GameDownloadState) {
            // Three download states share the "ready" label. Any state not listed here hides the
            // badge completely, instead of leaving a recycled row's old label visible.
            val state = when (priority) {
                GameDownloadState.DOWNLOADED_USER_SCORED -> Pair(getString(R.string.game_scoring), getColor(R.color.tournament_game_scoring))
                GameDownloadState.DOWNLOADED,
                GameDownloadState.DOWNLOADED_COMPLETED,
                GameDownloadState.DOWNLOADED_SCORING -> Pair(getString(R.string.game_ready), getColor(R.color.tournament_game_ready))
                GameDownloadState.COMPLETED_USER_SCORED -> Pair(getString(R.string.game_scored), getColor(R.color.tournament_game_scored))
                else -> null
            }

            if (state != null) {
                statusView.text = state.first
                statusView.setBackgroundColor(state.second)
                statusHolder.visibility = View.VISIBLE
            }
            else {
                statusHolder.visibility = View.GONE
            }
        }

        override fun bind(element: ScheduledGame) {

            val tbd = view.context.getString(R.string.tbd)

            awayNameView.text = view.context.getString(R.string.tournament_away_team, element.awayTeam?.name ?: tbd)
            // The score text is only written when present; if it is absent, a recycled row may
            // keep old text, but the view is hidden by the next line.
            element.awayTeam?.score?.let {
                awayScoreView.text = it.toString()
            }
            awayScoreView.setVisibleOrGone(element.awayTeam?.score != null)

            // Unlike the away name, the home name is shown as is, not wrapped in a format string.
            homeNameView.text = element.homeTeam?.name ?: tbd
            element.homeTeam?.score?.let {
                homeScoreView.text = it.toString()
            }
            homeScoreView.setVisibleOrGone(element.homeTeam?.score != null)

            bindStatus(element.status)

            // Finished and live games show a colored label on top and the start time below; any
            // other status shows the time on top and the location below.
            when (element.playStatus) {
                Game.PlayStatus.COMPLETE -> {
                    upperExtraView.setText(R.string.game_complete_final)
                    upperExtraView.setTextColor(getColor(R.color.green))
                    lowerExtraView.text = formatTime(element.date)
                }
                Game.PlayStatus.LIVE -> {
                    upperExtraView.setText(R.string.live)
                    upperExtraView.setTextColor(getColor(R.color.red))
                    lowerExtraView.text = formatTime(element.date)
                }
                else -> {
                    upperExtraView.text = formatTime(element.date)
                    upperExtraView.setTextColor(getColor(R.color.off_black))
                    lowerExtraView.text = element.location
                }
            }
        }
    }

    companion object {
        /**
         * Stores the date under the same key that onCreate reads back.
         */
        fun newInstance(date: Date): ScheduleFragment2 {
            val fragment = ScheduleFragment2()
            val bundle = Bundle()
            bundle.putSerializable("scheduleDate", date)
            fragment.arguments = bundle
            return fragment
        }
    }
}
