/*
 * Listens for tab selections and moves the given ViewPager straight to the selected tab's
 * position, with no smooth scrolling.
 */
package com.gc.androidbats.tournamenthome;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

// Moves the pager to the tab that was selected.
public final class TabPagerSync implements TabLayout.OnTabSelectedListener {
   final ViewPager pager;

   /**
    * Reselecting or unselecting a tab needs no change to the pager.
    */
   @Override
   public void onTabReselected(TabLayout.Tab tab) {
   }

   @Override
   public void onTabSelected(TabLayout.Tab tab) {
      // A null tab is ignored.
      if (tab != null) {
         int position = tab.getPosition();
         this.pager.setCurrentItem(position, false);
      }

   }

   @Override
   public void onTabUnselected(TabLayout.Tab tab) {
   }

   TabPagerSync(ViewPager pager) {
      this.pager = pager;
   }
}
