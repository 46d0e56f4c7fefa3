/*
 * Selects whether spray charts cover one game or the season.
 */
package com.gc.androidbats.scorekeeping.ui.spraycharts;

public enum SprayChartsScope {
    GAME,
    SEASON
}
