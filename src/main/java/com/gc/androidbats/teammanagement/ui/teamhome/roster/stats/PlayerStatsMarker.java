package com.gc.androidbats.teammanagement.ui.teamhome.roster.stats;

/**
 * Empty marker type with no members.
 */
public interface PlayerStatsMarker
{
}
