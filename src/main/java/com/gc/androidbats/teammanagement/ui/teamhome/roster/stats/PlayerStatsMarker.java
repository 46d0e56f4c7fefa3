package com.gc.androidbats.teammanagement.ui.teamhome.roster.stats;

/**
 * Requests the player stats screen makes of its presenter.
 */
public interface PlayerStatsMarker
{
	/**
	 * Loads the player's header (name, positions, hands) only.
	 */
	void onPlayerRequested(String playerId);

	/**
	 * Loads the player's header, then the stats or the stat wall.
	 */
	void onStatsRequested(String playerId);
}
