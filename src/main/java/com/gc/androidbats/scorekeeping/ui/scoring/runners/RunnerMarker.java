/*
 * An empty marker interface that RunnerPresenter implements.
 */
package com.gc.androidbats.scorekeeping.ui.scoring.runners;

public interface RunnerMarker {
}
