/*
 * Lists the download and scoring states of a scheduled game, each paired with an integer priority.
 */
package com.gc.androidbats.tournamenthome;

/**
 * Priorities are not unique. DOWNLOADED_USER_SCORED and DOWNLOADED_SCORING both use 0, and
 * DOWNLOADED_COMPLETED and COMPLETED both use 4, so comparing by priority cannot tell those pairs
 * apart.
 */
public enum GameDownloadState {
   DOWNLOADED_USER_SCORED(0),
   DOWNLOADED_SCORING(0),
   DOWNLOADED(1),
   NOT_DOWNLOADED(2),
   COMPLETED_USER_SCORED(3),
   DOWNLOADED_COMPLETED(4),
   COMPLETED(4);

   private final int priority;

   private GameDownloadState(int priority) {
      this.priority = priority;
   }

   public final int getPriority() {
      return this.priority;
   }
}
