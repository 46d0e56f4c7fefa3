package com.gc.androidbats.tournamenthome;

// Ordinal lookup tables used by switches over GameAction and GameStatus.
public final class EnumSwitchMaps {
   /**
    * Each table maps an enum ordinal to a switch case number; ordinals left unset map to 0, the
    * default case.
    */
   public static final int[] WhenMappings;
   public static final int[] $EnumSwitchMapping$1;
   public static final int[] $EnumSwitchMapping$2;

   static {
      int[] mapping = new int[GameAction.values().length];
      mapping[GameAction.SCORE.ordinal()] = 1;
      mapping[GameAction.CONTINUE_SCORING.ordinal()] = 2;
      mapping[GameAction.DOWNLOAD.ordinal()] = 3;
      mapping[GameAction.EDIT.ordinal()] = 4;
      WhenMappings = mapping;
      mapping = new int[GameStatus.values().length];
      mapping[GameStatus.DOWNLOADED.ordinal()] = 1;
      mapping[GameStatus.COMPLETED.ordinal()] = 2;
      mapping[GameStatus.DOWNLOADED_COMPLETED.ordinal()] = 3;
      mapping[GameStatus.COMPLETED_USER_SCORED.ordinal()] = 4;
      $EnumSwitchMapping$1 = mapping;
      // Only DOWNLOADED gets a case in this table; every other status falls to the default.
      mapping = new int[GameStatus.values().length];
      mapping[GameStatus.DOWNLOADED.ordinal()] = 1;
      $EnumSwitchMapping$2 = mapping;
   }
}
