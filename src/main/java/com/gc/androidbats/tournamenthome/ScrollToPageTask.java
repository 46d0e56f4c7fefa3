/*
 * Runnable that moves the view's pager to a fixed page without animation when it runs.
 */
package com.gc.androidbats.tournamenthome;

final class ScrollToPageTask implements Runnable {
   final int page;
   final TournamentHomeView2 view;

   @Override
   public final void run() {
      TournamentHomeView2.getPager(view).setCurrentItem(page, false);
   }

   ScrollToPageTask(int page, TournamentHomeView2 view) {
      this.page = page;
      this.view = view;
   }
}
