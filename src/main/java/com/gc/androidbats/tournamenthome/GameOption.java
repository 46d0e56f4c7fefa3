package com.gc.androidbats.tournamenthome;

/**
 * The actions a user can pick for a scheduled game. Their name() strings are the option keys sent
 * to and read back from the selection dialog.
 */
public enum GameOption {
   DOWNLOAD,
   SCORE,
   CONTINUE_SCORING,
   EDIT
}
