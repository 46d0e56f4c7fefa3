/*
 * Builds lookup arrays once, at class load, that turn GameOption and GameDownloadState constants
 * into case numbers starting at 1, indexed by ordinal.
 */
package com.gc.androidbats.tournamenthome;

// Ordinal lookup tables used by switches over GameAction and GameDownloadState.
public final class EnumSwitchMaps {
   public static final int[] WhenMappings;
   public static final int[] $EnumSwitchMapping$1;
   public static final int[] $EnumSwitchMapping$2;

   static {
      // Constants that are not listed keep 0, so a switch over these tables takes its default
      // branch for them.
      int[] mapping = new int[GameOption.values().length];
      mapping[GameOption.SCORE.ordinal()] = 1;
      mapping[GameOption.CONTINUE_SCORING.ordinal()] = 2;
      mapping[GameOption.DOWNLOAD.ordinal()] = 3;
      mapping[GameOption.EDIT.ordinal()] = 4;
      WhenMappings = mapping;
      mapping = new int[GameDownloadState.values().length];
      mapping[GameDownloadState.DOWNLOADED.ordinal()] = 1;
      mapping[GameDownloadState.COMPLETED.ordinal()] = 2;
      mapping[GameDownloadState.DOWNLOADED_COMPLETED.ordinal()] = 3;
      mapping[GameDownloadState.COMPLETED_USER_SCORED.ordinal()] = 4;
      $EnumSwitchMapping$1 = mapping;
      // The third table marks only DOWNLOADED, and every other download state maps to 0.
      mapping = new int[GameDownloadState.values().length];
      mapping[GameDownloadState.DOWNLOADED.ordinal()] = 1;
      $EnumSwitchMapping$2 = mapping;
   }
}
