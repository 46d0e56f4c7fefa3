package com.gc.androidbats.scorekeeping.ui.substitution;

/**
 * Empty marker interface.
 */
public interface SubstitutionMarker { }
