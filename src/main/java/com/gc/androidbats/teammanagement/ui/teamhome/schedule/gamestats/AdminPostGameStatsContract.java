/*
 * Empty contract, implemented by AdminPostGameStatsPresenter.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.schedule.gamestats;

public interface AdminPostGameStatsContract {
}
