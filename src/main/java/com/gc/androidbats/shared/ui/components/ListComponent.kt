/*
 * Sets up a RecyclerView as a vertical list whose rows come from a pluggable ItemListener, while
 * subclasses choose view types and build the view holders. The inner Adapter asks the data source
 * for its count and items, passes each item through the subclass's getItemViewType and
 * onCreateViewHolder, and binds it with ViewHolder.bind. One spinner row can follow the items
 * while loadingMore and loadMoreEnabled are both true. Changing the divider flags swaps the item
 * decoration, and changing the data source or the paging flags refreshes the whole list.
 */
package com.gc.androidbats.shared.ui.components

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.ViewExtensionsKt
import com.gc.android.R
import com.gc.androidbats.shared.ui.recyclerview.DividerDecoration

abstract class ListComponent(val recyclerView: RecyclerView) {
    /**
     * Changing either divider flag rebuilds the decoration, and setting the value it already has
     * does nothing.
     */
    var fullWidthDivider: Boolean = true
        set(value) {
            if (field != value) {
                field = value
                selectEvents()
            }
        }
    var dividerEnabled: Boolean = true
        set(value) {
            if (field != value) {
                field = value
                selectEvents()
            }
        }

    /**
     * Every assignment refreshes the list, even when the same source is set again. With null the
     * list has no items and shows at most the spinner row.
     */
    var dataSource: ItemListener? = null
        set(value) {
            field = value
            notifyDataChanged()
        }

    /**
     * Holds the decoration that is currently added, so selectEvents can remove it before it adds a
     * new one.
     */
    private var divider: DividerDecoration? = null

    /** Shows a spinner row after the items while the next page loads. */
    var loadingMore: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                notifyDataChanged()
            }
        }

    /** With paging off, no spinner row is shown whatever loadingMore says. */
    var loadMoreEnabled: Boolean = true
        set(value) {
            if (field != value) {
                field = value
                notifyDataChanged()
            }
        }

    /**
     * Either 0 or 1. For example, 3 items with loadingMore and loadMoreEnabled both true give an
     * item count of 4.
     */
    private val footerCount: Int
        get() = if (loadingMore && loadMoreEnabled) 1 else 0

    /**
     * The property initializers above have already run, so the first divider uses the default
     * flags: enabled and full width.
     */
    init {
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.adapter = Adapter()
        selectEvents()
    }

    /**
     * Must return a holder for every type that getItemViewType yields, because the adapter casts
     * the result to ViewHolder<Any>.
     */
    abstract fun onCreateViewHolder(type: Int, parent: ViewGroup): ViewHolder<*>?
    abstract fun getItemViewType(element: Any): Int
    fun bindViewHolder(
        viewHolder: ViewHolder<Any>,
        element: Any
    ) {
        viewHolder.bind(element)
    }

    fun setVisible(isVisible: Boolean) = ViewExtensionsKt.setVisibleOrGone(recyclerView, isVisible)

    abstract class ViewHolder<T>(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(element: T)

        private class EmptyViewHolder(view: View) : ViewHolder<Any>(view) {
            override fun bind(element: Any) = Unit
        }

        // create suits rows that need no binding. The holder it returns ignores bind, and
        // onInflate runs once with the inflated view as its receiver so the caller can set that
        // view up.
        companion object ViewHolderFactory {
            fun inflate(
                parent: ViewGroup?,
                @LayoutRes layoutId: Int
            ): View = LayoutInflater.from(parent?.context)
                .inflate(layoutId, parent, false)

            fun create(
                parent: ViewGroup?,
                @LayoutRes layout: Int,
                onInflate: (View.() -> Unit)? = null
            ): ViewHolder<*> {
                val view = inflate(parent, layout)
                onInflate?.invoke(view)
                return EmptyViewHolder(view)
            }
        }
    }

    inner class Adapter : RecyclerView.Adapter<ViewHolder<Any>>() {
        override fun onBindViewHolder(holder: ViewHolder<Any>, position: Int) {
            // Positions at or past the data source's count belong to the spinner row, which has
            // nothing to bind. A null item is skipped as well.
            if (position >= (dataSource?.count ?: 0)) return
            dataSource?.getItem(position)?.let { bindViewHolder(holder, it) }
        }

        override fun getItemCount() = (dataSource?.count ?: 0) + footerCount

        override fun getItemViewType(position: Int): Int {
            // For example, with a count of 3 the spinner row sits at position 3 and gets
            // LOAD_MORE_TYPE. An item that comes back null gets type -1.
            if (position >= (dataSource?.count ?: 0)) return LOAD_MORE_TYPE
            return dataSource?.getItem(position)?.let { item ->
                getItemViewType(item)
            } ?: -1
        }

        /**
         * The spinner type is handled here, so the subclass's onCreateViewHolder only receives its
         * own types.
         */
        override fun onCreateViewHolder(parent: ViewGroup, type: Int): ViewHolder<Any> =
                (if (type == LOAD_MORE_TYPE) ViewHolder.create(parent, R.layout.item_search_spinner)
                else onCreateViewHolder(type, parent)) as ViewHolder<Any>
    }

    private companion object {
        /** View type of the spinner row; subclasses' own types are never this low. */
        const val LOAD_MORE_TYPE = Int.MIN_VALUE
    }

    interface ItemListener {
        val count: Int
        fun getItem(position: Int): Any?
    }

    /**
     * Refreshes every row rather than a range, so any change to the count, the items or the
     * spinner flags becomes visible.
     */
    fun notifyDataChanged() {
        if (!recyclerView.isComputingLayout) {
            recyclerView.adapter?.notifyDataSetChanged()
        } else {
            // The list can't be told about changes while it computes its layout, so defer it
            recyclerView.post { recyclerView.adapter?.notifyDataSetChanged() }
        }
    }

    // Replaces the divider decoration to match the current divider settings
    private fun selectEvents() {
        // Removing the old decoration first keeps at most one divider decoration attached, however
        // often the flags change.
        divider?.let { recyclerView.removeItemDecoration(it) }
        // When dividers are disabled no new decoration is added, so the list draws without
        // dividers.
        if (dividerEnabled) {
            divider = DividerDecoration(
                recyclerView.context
                        .getDrawable(R.drawable.divider_recycler),
                fullWidthDivider
            )
            divider?.let { recyclerView.addItemDecoration(it) }
        }
    }
}
