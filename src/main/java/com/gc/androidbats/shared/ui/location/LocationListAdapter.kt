/*
 * Drives a RecyclerView that lists location results, drawing each one as a LocationCellView that
 * shows the current query and an icon for where the result came from. The outer class sets up the
 * view with a vertical layout and a full-width divider, then hands new results and queries to the
 * private adapter, which rebinds every row on each change. A tap travels from a row's click
 * listener to the adapter, which turns the row's position into a ResultEvent.Click on a
 * BehaviorSubject that getClickEvents exposes.
 */
package com.gc.androidbats.shared.ui.location

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.SpanHelper
import com.gc.android.R
import com.gc.androidbats.repository.models.location.Location
import com.gc.androidbats.shared.ui.recyclerview.DividerDecoration
import rx.Observable
import rx.subjects.BehaviorSubject

class LocationListAdapter(recyclerView: RecyclerView) {
    private val adapter = LocationAdapter()

    init {
        recyclerView.adapter = adapter
        recyclerView.visibility = View.VISIBLE
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.addItemDecoration(
            DividerDecoration(
                recyclerView.context
                    .getDrawable(R.drawable.divider_recycler),
                true
            )
        )
    }

    fun setLocations(list: List<LocationResult>) = adapter.setLocations(list)
    fun setQuery(query: String?) = adapter.setQuery(query)
    /**
     * The stream is backed by a BehaviorSubject, so a new subscriber at once receives the latest
     * click, if there has been one.
     */
    fun getClickEvents(): Observable<ResultEvent> = adapter.getClicks()

    private class LocationAdapter : RecyclerView.Adapter<LocationViewHolder>() {
        private val clicks: BehaviorSubject<ResultEvent> = BehaviorSubject.create()
        private var locations: List<LocationResult> = listOf()
        // Applied to every row at bind time, so setting a new query restyles all the rows that are
        // bound.
        private var query: String? = null

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): LocationViewHolder {
            // Every row has the same view type, so each holder is built the same way, with a fresh
            // LocationCellView.
            return LocationViewHolder(parent.context!!, this)
        }

        override fun getItemCount(): Int = locations.size

        override fun onBindViewHolder(holder: LocationViewHolder, position: Int) {
            holder.bind(locations[position], query)
        }

        // adapterPosition is NO_POSITION when the holder has no current place in the data, for
        // example right after notifyDataSetChanged and before the next layout. Taps in that state
        // are dropped.
        fun onItemClicked(position: Int) {
            if (position != RecyclerView.NO_POSITION) {
                clicks.onNext(
                    ResultEvent.Click(
                        position, locations[position].getLocation()
                    )
                )
            }
        }

        fun getClicks(): Observable<ResultEvent> = clicks.asObservable()

        fun setQuery(query: String?) {
            this.query = query
            notifyDataSetChanged()
        }

        fun setLocations(locations: List<LocationResult>) {
            this.locations = locations
            notifyDataSetChanged()
        }
    }

    private class LocationViewHolder(
        context: Context,
        adapter: LocationAdapter
    ) : RecyclerView.ViewHolder(LocationCellView(context)) {
        init {
            // The position is read when the click happens, not when the holder is created, because
            // a holder is reused for different rows.
            itemView.setOnClickListener { adapter.onItemClicked(adapterPosition) }
            // view is a getter over itemView with no backing field, so it can be used here even
            // though it is declared below.
            view.setHighlightStyle(SpanHelper.highlightStyle(itemView.context))
        }

        private val view: LocationCellView
            get() {
                return itemView as LocationCellView
            }

        fun bind(result: LocationResult, query: String?) {
            view.setLocation(result.getLocation())
            view.setQuery(query)
            view.setIcon(
                when (result.getSource()) {
                    LocationResult.Source.RECENT -> LocationCellView.IconType.HOUR_GLASS
                    LocationResult.Source.SEARCH -> LocationCellView.IconType.MAGNIFYING_GLASS
                }
            )
        }
    }

    /**
     * Click is the only event. Its location stays private and is read through getLocation.
     */
    sealed class ResultEvent {
        data class Click(
            val position: Int,
            private val location: Location
        ) : ResultEvent() {
            fun getLocation(): Location = location
        }
    }
}
