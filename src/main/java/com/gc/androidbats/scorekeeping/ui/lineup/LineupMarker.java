package com.gc.androidbats.scorekeeping.ui.lineup;

/**
 * A marker type with no members.
 */
public interface LineupMarker {
}
