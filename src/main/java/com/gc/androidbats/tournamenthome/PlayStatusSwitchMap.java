/*
 * Builds two lookup tables that turn an enum constant's ordinal into a small case number. Index an
 * array with a constant's ordinal() and read the number; 0 means the constant has no case.
 */
package com.gc.androidbats.tournamenthome;

import com.gc.androidbats.repository.models.basic.Game;

public final class PlayStatusSwitchMap {
   /**
    * Only COMPLETE (1) and LIVE (2) are set, so every other PlayStatus ordinal reads 0.
    */
   public static final int[] $SwitchMap$com$gc$androidbats$repository$models$basic$Game$PlayStatus = new int[Game.PlayStatus.values().length];
   public static final int[] $SwitchMap$com$gc$androidbats$tournamenthome$GameDownloadState;

   static {
      $SwitchMap$com$gc$androidbats$repository$models$basic$Game$PlayStatus[Game.PlayStatus.COMPLETE.ordinal()] = 1;
      $SwitchMap$com$gc$androidbats$repository$models$basic$Game$PlayStatus[Game.PlayStatus.LIVE.ordinal()] = 2;
      // Five download states get cases 1 to 5. NOT_DOWNLOADED and COMPLETED are never assigned and
      // read 0. The arrays are sized from values() at class load, so they grow with the enums, but
      // each new constant reads 0 until it is added here.
      $SwitchMap$com$gc$androidbats$tournamenthome$GameDownloadState = new int[GameDownloadState.values().length];
      $SwitchMap$com$gc$androidbats$tournamenthome$GameDownloadState[GameDownloadState.DOWNLOADED_USER_SCORED.ordinal()] = 1;
      $SwitchMap$com$gc$androidbats$tournamenthome$GameDownloadState[GameDownloadState.DOWNLOADED_COMPLETED.ordinal()] = 2;
      $SwitchMap$com$gc$androidbats$tournamenthome$GameDownloadState[GameDownloadState.DOWNLOADED.ordinal()] = 3;
      $SwitchMap$com$gc$androidbats$tournamenthome$GameDownloadState[GameDownloadState.DOWNLOADED_SCORING.ordinal()] = 4;
      $SwitchMap$com$gc$androidbats$tournamenthome$GameDownloadState[GameDownloadState.COMPLETED_USER_SCORED.ordinal()] = 5;
   }
}
