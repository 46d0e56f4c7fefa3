/*
 * Empty marker interface with no members; PlayerCardPresenter implements it.
 */
package com.gc.androidbats.scorekeeping.ui.lineup;

public interface PlayerCardMarker {

}
