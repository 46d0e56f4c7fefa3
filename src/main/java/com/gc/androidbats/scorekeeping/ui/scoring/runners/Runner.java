/*
 * A mutable record of one runner on the field. It holds the runner's id, name and number, a
 * status, a flag, and two bases: base is the target and currentBase is the base the runner last
 * came from. RunnerPresenter sets currentBase to the old base just before it overwrites base.
 */
package com.gc.androidbats.scorekeeping.ui.scoring.runners;

import com.gc.sabertooth.baseball.models.enums.Base;

public class Runner {

    private Base currentBase;
    /**
     * Defaults to HOME through the two-argument constructor, and currentBase stays null until
     * setCurrentBase is called.
     */
    private Base base;
    public final String id;
    private String name;
    private String number;
    private RunnerStatus status;
    private boolean flagged;

    public enum RunnerStatus {
        RUNNING, DISABLED, SAFE, PENDING, PENDING_WITH_BACK, OUT, WAITING_TO_SCORE, SCORED
    }

    public Runner(String id, RunnerStatus status) {
        this(id, status, Base.HOME);
    }

    public Runner(String id, RunnerStatus status, Base base) {
        this.id = id;
        this.status = status;
        this.base = base;
        flagged = false;
    }

    public void setStatus(RunnerStatus status) {
        this.status = status;
    }

    public void setBase(Base base) {
        this.base = base;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }

    /**
     * All three conditions must hold. A runner whose base is HOME but whose currentBase is still
     * null or another base does not count as scored, even with SCORED status.
     */
    public boolean isScoredAtHome() {
        return getBase() == Base.HOME && currentBase == Base.HOME && getStatus() == RunnerStatus.SCORED;
    }

    public Base getBase() {
        return base;
    }

    public void setCurrentBase(Base currentBase) {
        this.currentBase = currentBase;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public RunnerStatus getStatus() {
        return status;
    }

    public Base getCurrentBase() {
        return currentBase;
    }

    public boolean isFlagged() {
        return flagged;
    }

    /**
     * Unlike isScoredAtHome, this ignores currentBase and accepts either WAITING_TO_SCORE or
     * PENDING.
     */
    public boolean isAwaitingScoreAtHome() {
        return getBase() == Base.HOME &&
                (getStatus() == RunnerStatus.WAITING_TO_SCORE || getStatus() == RunnerStatus.PENDING);
    }
}
