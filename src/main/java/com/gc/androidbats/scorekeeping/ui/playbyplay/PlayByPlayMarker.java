package com.gc.androidbats.scorekeeping.ui.playbyplay;

/**
 * Marker for a {@link PlayByPlayPresenter}
 */
public interface PlayByPlayMarker {
}
