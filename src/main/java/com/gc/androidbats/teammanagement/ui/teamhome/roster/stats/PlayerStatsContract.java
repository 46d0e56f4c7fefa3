/*
 * Lists what the player stats presenter may ask of its screen: show stats, the player header, the
 * stat wall or an error, toggle editing, and report the stat categories chosen.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.roster.stats;

import com.gc.androidbats.core.models.enums.AccessLevel;
import com.gc.androidbats.core.ui.MvpView;
import com.gc.androidbats.repository.models.basic.Player;
import com.gc.androidbats.shared.ui.stattable.StatTableModel;
import com.gc.androidbats.shared.ui.stattable.StatTableType;

import app.stats.access.AccessDecider;

import java.util.Set;

import rx.Observable;

public interface PlayerStatsContract extends MvpView
{

    /**
     * Enable or disable the edit button
     */
    void setEditEnabled(boolean state);

	void showStats(StatTableModel statTableModel);

	/**
	 * The activity puts the second argument ahead of the handedness values in the toolbar subtitle
	 * and uses the last one to show or hide the add-contact field.
	 */
	void showPlayerInfo(String playerName, String jerseyNumber, Player.Hand battingHand, Player.Hand throwingHand, boolean showShareOption);

	void showStatWall(String publicTeamId, Set<AccessDecider.AccessBadge> relationships, AccessLevel accessLevel);

	void showError();

	Observable<StatTableType> getCategoryChanges();

}
