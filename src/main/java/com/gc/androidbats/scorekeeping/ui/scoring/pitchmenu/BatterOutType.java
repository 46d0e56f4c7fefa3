package com.gc.androidbats.scorekeeping.ui.scoring.pitchmenu;

import androidx.annotation.Keep;

/**
 * Indicates the way the batter was out on a pitch
 */
@Keep
public enum BatterOutType {
    /**
     * The number is how many outs the play records; toInt returns it.
     */
    SINGLE_RUNNER_OUT(1), DOUBLE_PLAY(2), TRIPLE_PLAY(3);
    private int count;

    BatterOutType(int count) {
        this.count = count;
    }

    public int toInt() {
        return count;
    }
}
