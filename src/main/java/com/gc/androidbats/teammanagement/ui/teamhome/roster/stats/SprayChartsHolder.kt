/*
 * Binds a ViewPager to a TabLayout with one page per chart renderer, and keeps every live page
 * drawing the same SprayChart data. The charts list fixes the page count and order: compact,
 * radial percent, radial fraction. The adapter tracks the views it has instantiated, so assigning
 * dataSource pushes the new data to them, while pages created later read the holder's current
 * value.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.roster.stats

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import app.resources.ResourceIds
import com.gc.androidbats.shared.ui.WrapContentViewPager
import com.gc.androidbats.shared.ui.spraycharts.SprayChart
import com.gc.androidbats.shared.ui.spraycharts.SprayChartView
import com.gc.androidbats.shared.ui.spraycharts.render.BaseSprayChart
import com.gc.androidbats.shared.ui.spraycharts.render.RadialSprayChart
import com.gc.androidbats.shared.ui.spraycharts.render.SprayChartRenderer
import com.google.android.material.tabs.TabLayout

class SprayChartsHolder(val root: View) {

    /**
     * The list index is the page position, so three entries give three pages and three tabs.
     */
    private val charts: List<BaseSprayChart> = listOf(
        SprayChartRenderer.FACTORY.createCompact(root.context),
        RadialSprayChart(root.context).apply {
            formatter = RadialSprayChart.ValueFormatter.PercentFormatter.INSTANCE
        },
        RadialSprayChart(root.context).apply {
            formatter = RadialSprayChart.ValueFormatter.FractionFormatter.INSTANCE
        }
    )
    private val pager: WrapContentViewPager =
        root.findViewById<WrapContentViewPager>(ResourceIds.spray_charts_pager)!!.apply {
            adapter = ChartPagerAdapter()
        }

    /**
     * Kotlin runs initializers in declaration order, so pager and its adapter already exist here.
     * Moving this block above pager would hand the tabs a null pager.
     */
    init {
        root.findViewById<TabLayout>(ResourceIds.spray_chart_tab_layout)!!.apply {
            setupWithViewPager(pager, true)
        }
    }

    /**
     * The setter reaches only views that already exist. Later pages pick up the field in
     * instantiateItem.
     */
    var dataSource: SprayChart = SprayChart.factory.createDefault()
        set(value) {
            field = value
            (pager.adapter as? ChartPagerAdapter)?.updateDataSource(value)
        }

    var currentPage: Int
        get() = pager.currentItem
        set(value) {
            pager.currentItem = value
        }

    fun setVisible(visible: Boolean) {
        pager.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private inner class ChartPagerAdapter : PagerAdapter() {

        /**
         * Views are added in instantiateItem and removed in destroyItem, so updateDataSource only
         * touches pages that are still attached.
         */
        private val views = mutableSetOf<SprayChartView>()

        override fun getCount(): Int = charts.size

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = SprayChartView(root.context).apply {
                visualizer = charts[position]
                // This is qualified so it reads the holder's data, not the view's own property
                // being assigned.
                dataSource = this@SprayChartsHolder.dataSource
            }
            views += view
            container.addView(view)
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            (obj as? View)?.let {
                views.remove(it)
                container.removeView(it)
            }
        }

        fun updateDataSource(dataSource: SprayChart) {
            for (view in views) {
                view.dataSource = dataSource
            }
        }

        /**
         * instantiateItem returns the view itself as the page key, so an identity check is enough.
         */
        override fun isViewFromObject(view: View, obj: Any): Boolean =
            view === (obj as? View)
    }
}
