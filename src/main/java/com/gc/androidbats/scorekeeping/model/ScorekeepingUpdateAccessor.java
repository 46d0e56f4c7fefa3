package com.gc.androidbats.scorekeeping.model;

/**
 * Gives access to the latest update without subscribing.
 */
public interface ScorekeepingUpdateAccessor {
    /**
     * @return the most recent scorekeeping update.
     */
    public ScorekeepingUpdate lastUpdate();
}
