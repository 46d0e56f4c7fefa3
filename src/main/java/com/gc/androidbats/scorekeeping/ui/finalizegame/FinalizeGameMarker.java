package com.gc.androidbats.scorekeeping.ui.finalizegame;

/*** Marker interface implemented by the finalize game presenter ***/

public interface FinalizeGameMarker {
}
