/*
 * Answer emitted by ScoringView.chooseRunnerAction for a runner on a base.
 */
package com.gc.androidbats.scorekeeping.ui.scoring;

public enum ReplacementMode {
    REPLACE, SKIP
}
