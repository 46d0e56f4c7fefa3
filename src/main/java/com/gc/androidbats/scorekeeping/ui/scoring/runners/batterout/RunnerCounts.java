package com.gc.androidbats.scorekeeping.ui.scoring.runners.batterout;

/**
 * Three runner counts that guide how many confirmations a runner strategy waits for. The callers
 * name each position after their own use, so every position is readable under those names:
 * first = the runners to settle (waitingCount, total), second = the runners to put out
 * (forceCount, outs, outCount, runnerCount), third = the runners left to choose for (choiceCount,
 * remaining, safeCount, remainingCount).
 */
public class RunnerCounts {
    public final int waitingCount;
    public final int total;
    public final int runnerCount;

    public final int forceCount;
    public final int outs;
    public final int outCount;

    public final int choiceCount;
    public final int remaining;
    public final int safeCount;
    public final int remainingCount;

    public RunnerCounts(int first, int second, int third) {
        this.waitingCount = first;
        this.total = first;
        this.forceCount = second;
        this.outs = second;
        this.outCount = second;
        this.runnerCount = second;
        this.choiceCount = third;
        this.remaining = third;
        this.safeCount = third;
        this.remainingCount = third;
    }
}
