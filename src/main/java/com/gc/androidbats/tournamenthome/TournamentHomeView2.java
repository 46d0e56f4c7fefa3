/*
 * Binds TournamentDetails to a header of three text views and to a ViewPager with one page per
 * scheduled date, kept in step with a TabLayout. show fills the header, swaps in the adapter's new
 * dates, and then picks a page. A pending page from saved state wins; otherwise the date nearest
 * the current time is picked, but only on the first load. Scrolling and tab alignment are posted
 * to the pager's queue so they run after the adapter change. pendingPage and firstLoad are cleared
 * once a page is chosen, so later updates keep the user's page.
 */
package com.gc.androidbats.tournamenthome;

import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.gc.android.R;
import com.google.android.material.tabs.TabLayout;

import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.ClosedRange;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public final class TournamentHomeView2 implements DetailsListener {
   private final TournamentHomeView2.TournamentDatesAdapter adapter;
   private final ViewPager pager;
   private final TournamentHomeView2.TournamentHeaderViews header;
   private final TabLayout tabLayout;
   /**
    * Page to restore, set through setPendingPage and used up by the next show call that picks a
    * page.
    */
   private Integer pendingPage;
   private boolean firstLoad;

   /**
    * Static accessor that lets posted tasks such as ScrollToPageTask reach the private pager.
    */
   public static final ViewPager getPager(TournamentHomeView2 view) {
      return view.pager;
   }

   private final CharSequence formatDate(Date date, String pattern) {
      return DateFormat.format(pattern, this.calendarOf(date));
   }

   private final Integer closestPageIndex(Date currentDate, TournamentDetails details) {
      // With game days at 100, 300 and 900 ms and a current time of 500, the distances are 400,
      // 200 and 400, so the day at 300 is picked.
      long time = currentDate.getTime();
      // The scheduled day nearest to the given date.
      Date closest = CollectionsKt.firstOrNull(CollectionsKt.sortedWith(details.getSchedule().getGamesByDate().keySet(), new ClosestDateComparator<Date>(time)));
      // A day that is missing from the date list gives -1, which becomes null, so no page is
      // chosen.
      Integer index = CollectionsKt.indexOf(details.getSchedule().getDates(), closest);
      return index != -1 ? index : null;
   }

   private final String formatRange(ClosedRange<Date> range) {
      StringBuilder builder;
      CharSequence start;
      // The start omits the year when both ends fall in the same UTC year, giving "MMM dd - MMM
      // dd, yyyy"; the end always carries the year.
      if (this.isSameYear(range.getStart(), range.getEndInclusive())) {
         builder = new StringBuilder();
         start = this.formatDate(range.getStart(), "MMM dd");
      } else {
         builder = new StringBuilder();
         start = this.formatDate(range.getStart(), "MMM dd, yyyy");
      }

      return builder.append(start).append(" - ").append(this.formatDate(range.getEndInclusive(), "MMM dd, yyyy")).toString();
   }

   private final Calendar calendarOf(Date date) {
      // Reading every field in UTC keeps the shown year and day from shifting with the device's
      // time zone.
      Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
      calendar.setTime(date);
      return calendar;
   }

   private final boolean isSameYear(Date date, Date other) {
      return this.calendarOf(date).get(Calendar.YEAR) == this.calendarOf(other).get(Calendar.YEAR);
   }

   private final Integer initialPageFor(TournamentDetails details) {
      Integer page;
      // Only the first load jumps to the nearest date; after that, null leaves the current page
      // alone.
      if (this.firstLoad) {
         page = this.closestPageIndex(new Date(), details);
      } else {
         page = null;
      }

      return page;
   }

   public final TabLayout getTabLayout() {
      return this.tabLayout;
   }

   public final int getCurrentPage() {
      return this.pager.getCurrentItem();
   }

   @Override
   public void show(TournamentDetails details) {
      TournamentHeaderViews header = this.header;
      String title = details.getName();
      // Sport and the formatted range are joined with ", " after nulls are dropped; when both are
      // null the subtitle is an empty string.
      String[] parts = new String[]{details.getSport(), null};
      ClosedRange<Date> range = details.getRange();
      String rangeText;
      if (range != null) {
         rangeText = this.formatRange(range);
      } else {
         rangeText = null;
      }

      parts[1] = rangeText;
      String subtitle = CollectionsKt.joinToString(CollectionsKt.listOfNotNull(parts), ", ", "", "", -1, "...", null);
      // The user role must not be null, because toString is called on it.
      header.bind(title, subtitle, details.getUserRole().toString());
      // The dates are updated before a page is picked, so the chosen index refers to the new date
      // list.
      this.adapter.updateSchedule(details.getSchedule());
      Integer page = this.pendingPage;
      if (page == null) {
         page = this.initialPageFor(details);
      }

      if (page != null) {
         int index = page.intValue();
         // Clearing both flags makes the chosen page a one-time jump.
         this.pendingPage = null;
         this.firstLoad = false;
         // Posting lets the jump run after the pager has handled the adapter change.
         this.pager.post(new ScrollToPageTask(index, this));
      }

      // This task is queued behind any jump posted above, so the tab indicator lines up with the
      // page the pager ends on.
      this.pager.post(new Runnable() {
         @Override
         public final void run() {
            TabLayout tabs = TournamentHomeView2.this.getTabLayout();
            ViewPager pager = TournamentHomeView2.getPager(TournamentHomeView2.this);
            tabs.setScrollPosition(pager.getCurrentItem(), 0.0F, false);
         }
      });
   }

   public final void setPendingPage(Integer page) {
      this.pendingPage = page;
   }

   public TournamentHomeView2(View view, TabLayout tabs, FragmentManager fragmentManager) {
      this.tabLayout = tabs;
      this.adapter = new TournamentHomeView2.TournamentDatesAdapter(fragmentManager);
      ViewPager pager = (ViewPager)view.findViewById(R.id.tournament_home_pager);
      pager.setAdapter(this.adapter);
      this.tabLayout.setupWithViewPager(pager);
      // TabPagerSync also moves the pager without animation whenever a tab is selected.
      this.tabLayout.addOnTabSelectedListener(new TabPagerSync(pager));
      this.pager = pager;
      this.header = new TournamentHomeView2.TournamentHeaderViews(view);
      // Turns on the jump to the nearest date for the first show call.
      this.firstLoad = true;
   }

   public static final class TournamentHeaderViews {
      private final TextView title;
      private final TextView subtitle;
      private final TextView pill;

      /**
       * A null argument leaves the matching view's current text unchanged.
       */
      public final void bind(String title, String subtitle, String pill) {
         if (title != null) {
            TextView titleView = this.title;
            titleView.setText(title);
         }

         if (subtitle != null) {
            TextView subtitleView = this.subtitle;
            subtitleView.setText(subtitle);
         }

         if (pill != null) {
            TextView pillView = this.pill;
            pillView.setText(pill);
         }

      }

      public TournamentHeaderViews(View view) {
         this.title = (TextView)view.findViewById(R.id.header_title);
         this.subtitle = (TextView)view.findViewById(R.id.header_subtitle);
         this.pill = (TextView)view.findViewById(R.id.header_pill);
      }
   }

   public static final class TournamentDatesAdapter extends FragmentPagerAdapter {
      /**
       * The list starts empty, so the pager has no pages until updateSchedule runs.
       */
      private List<? extends Date> dates = CollectionsKt.emptyList();

      @Override
      public int getCount() {
         return this.dates.size();
      }

      @Override
      public int getItemPosition(Object objectAsRegistered) {
         ScheduleFragment2 fragment = objectAsRegistered instanceof ScheduleFragment2 ? (ScheduleFragment2)objectAsRegistered : null;
         if (fragment != null) {
            Date date = fragment.getCurrentScheduleDate();
            if (date != null) {
               int index = this.dates.indexOf(date);
               if (index >= 0) {
                  return index;
               }
            }
         }

         // The page's date is no longer scheduled, so the pager drops it.
         return -2;
      }

      @Override
      public Fragment getItem(int index) {
         return ScheduleFragment2.Companion.newInstance(this.dates.get(index));
      }

      @Override
      public CharSequence getPageTitle(int position) {
         // A position out of range gives a null title instead of throwing.
         Date date = CollectionsKt.getOrNull(this.dates, position);
         return date != null ? DateFormat.format("EEE, MMM dd", date) : null;
      }

      @Override
      public long getItemId(int index) {
         // Ids are the date's millisecond time, so FragmentPagerAdapter finds the same fragment
         // for a date even when that date's position moves.
         return this.dates.get(index).getTime();
      }

      public final void updateSchedule(Schedule value) {
         this.dates = value.getDates();
         // Makes the pager ask getCount again and call getItemPosition for each existing page.
         this.notifyDataSetChanged();
      }

      public TournamentDatesAdapter(FragmentManager fm) {
         super(fm);
         new Schedule(MapsKt.emptyMap());
      }
   }
}
