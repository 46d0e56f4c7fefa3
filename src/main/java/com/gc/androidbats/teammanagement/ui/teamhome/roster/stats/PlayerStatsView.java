/*
 * A single player's stats panel that shows either a stat table or spray charts, depending on the
 * category of the model it gets. It fixes the standard and advanced categories the container
 * offers, keeps spray charts on and caches its child lookups by id. setScrollListener ties the
 * table to the activity's scroll view, so that when a scroll ends the table gets the combined
 * toolbar and status bar height.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.roster.stats;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import app.resources.ResourceIds;

import com.gc.android.R;
import com.gc.androidbats.shared.ui.WrapContentViewPager;
import com.gc.androidbats.shared.ui.spraycharts.SprayChart;
import com.gc.androidbats.shared.ui.stattable.DataTable;
import com.gc.androidbats.shared.ui.stattable.ResponsiveNestedScrollView;
import com.gc.androidbats.shared.ui.stattable.StatTableModel;
import com.gc.androidbats.shared.ui.stattable.StatTableType;
import com.gc.androidbats.shared.ui.stattable.StatsViewContainer;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.HashMap;

public final class PlayerStatsView extends StatsViewContainer {
   /**
    * Both lookups run during construction, right after the superclass constructor, through the id
    * cache.
    */
   private final LinearLayout statTableHolder = (LinearLayout) this.findCachedViewById(ResourceIds.stat_table_holder);
   private final DataTable statTable = (DataTable) this.findCachedViewById(ResourceIds.stat_table);
   private final SprayChartsHolder sprayChartsController;
   /**
    * This field must stay without an initializer, because one would run after the lookups above
    * and wipe the entries they cached.
    */
   private HashMap viewCache;

   /**
    * Static accessor through which the scroll-end listener reaches the private table.
    */
   public static final DataTable getStatTable(PlayerStatsView view) {
      return view.statTable;
   }

   @Override
   protected boolean showSprayCharts() {
      return true;
   }

   @Override
   protected StatTableType getAdvancedBattingCategory() {
      return StatTableType.BATTING_GAME_ADVANCED;
   }

   @Override
   protected StatTableType getStandardPitchingCategory() {
      return StatTableType.PITCHING_GAME_STANDARD;
   }

   @Override
   protected StatTableType getStandardBattingCategory() {
      return StatTableType.BATTING_GAME_STANDARD;
   }

   @Override
   protected int getContentLayoutRes() {
      return R.layout.partial_player_stats_view;
   }

   public final void setStats(StatTableModel dataSource) {
      StatTableType category = dataSource.getCategory();
      // A spray chart category hides the holder and the table (visibility 8 is View.GONE) and
      // builds charts from the model's columns. A model that is not a ColumnProvider passes null
      // to the chart factory.
      if (category.isSprayChart()) {
         LinearLayout holder = this.statTableHolder;
         holder.setVisibility(8);
         DataTable table = this.statTable;
         table.setVisibility(8);
         this.sprayChartsController.setVisible(true);
         SprayChartsHolder controller = this.sprayChartsController;
         SprayChart.SprayChartFactory factory = SprayChart.factory;
         StatTableModel.ColumnProvider columnProvider = (StatTableModel.ColumnProvider)(dataSource instanceof StatTableModel.ColumnProvider ? dataSource : null);
         controller.setDataSource(factory.chartFromStats(columnProvider != null ? columnProvider.getColumns() : null));
      } else {
         LinearLayout holder = this.statTableHolder;
         // Visibility 0 is View.VISIBLE; the table renders the model directly while the spray
         // charts are hidden.
         holder.setVisibility(0);
         DataTable table = this.statTable;
         table.setVisibility(0);
         this.sprayChartsController.setVisible(false);
         this.statTable.setDataSource(dataSource);
      }
   }

   public final void setScrollListener(ResponsiveNestedScrollView statScrollView) {
      int[] attrs = new int[]{R.attr.actionBarSize};
      TypedArray styledAttributes = this.getContext().obtainStyledAttributes(attrs);
      // Falls back to -1 if the theme defines no action bar size.
      int actionBarSize = styledAttributes.getDimensionPixelSize(0, -1);
      styledAttributes.recycle();
      int statusBarId = this.getResources().getIdentifier("status_bar_height", "dimen", "android");
      int statusBarHeight;
      // getIdentifier returns 0 when no such resource exists, and the status bar then counts as
      // zero height. For example, a 168px action bar and a 72px status bar give an offset of 240.
      if(statusBarId > 0) {
         statusBarHeight = this.getResources().getDimensionPixelSize(statusBarId);
      } else {
         statusBarHeight = 0;
      }

      final int offset = actionBarSize + statusBarHeight;
      statScrollView.setOnScrollListener(( new ResponsiveNestedScrollView.OnScrollEndListener() {
         @Override
         public final void onScrollEnd() {
            PlayerStatsView.getStatTable(PlayerStatsView.this).onVerticalScroll(offset);
         }
      }));
   }

   public View findCachedViewById(int id) {
      if(this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View)this.viewCache.get(id);
      // A miss is stored as null, and since get then returns null again, the next call repeats the
      // search.
      if(view == null) {
         view = this.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }

   public PlayerStatsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
      super(context, attrs, defStyleAttr, defStyleRes);
      WrapContentViewPager pager = (WrapContentViewPager)this.findCachedViewById(ResourceIds.spray_charts_pager);
      this.sprayChartsController = new SprayChartsHolder(pager);
   }

   // Bits of mask mark which trailing arguments fall back to their defaults
   public PlayerStatsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, int mask, DefaultConstructorMarker marker) {
      // For example, the one-argument constructor passes mask 14 (2|4|8), so attrs becomes null
      // and both style values become 0. Mask 12 keeps attrs, and mask 8 keeps attrs and
      // defStyleAttr.
      this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr, (mask & 8) != 0 ? 0 : defStyleRes);
   }

   public PlayerStatsView(Context context, AttributeSet attrs, int defStyleAttr) {
      this(context, attrs, defStyleAttr, 0, 8, (DefaultConstructorMarker)null);
   }

   public PlayerStatsView(Context context, AttributeSet attrs) {
      this(context, attrs, 0, 0, 12, (DefaultConstructorMarker)null);
   }

   public PlayerStatsView(Context context) {
      this(context, (AttributeSet)null, 0, 0, 14, (DefaultConstructorMarker)null);
   }
}
