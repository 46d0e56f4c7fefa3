/*
 * Notified by the presenter right after it hands the view off to scoring.
 */
package com.gc.androidbats.scorekeeping;

public interface ScorekeepingListener {

    void onScorekeepingFinished();
}
