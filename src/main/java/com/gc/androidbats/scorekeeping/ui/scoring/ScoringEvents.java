package com.gc.androidbats.scorekeeping.ui.scoring;

/**
 * Marker type with no members.
 */
public interface ScoringEvents {}
