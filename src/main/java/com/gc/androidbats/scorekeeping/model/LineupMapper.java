/*
 * Adapts a PracticeScorekeepingFixture to an Rx Func1: each call hands its Void argument to the
 * fixture's setupForLiniup and returns that same fixture.
 */
package com.gc.androidbats.scorekeeping.model;

import rx.functions.Func1;

public final class LineupMapper implements Func1<Void, PracticeScorekeepingFixture> {

    private final PracticeScorekeepingFixture fixture;

    public LineupMapper(PracticeScorekeepingFixture fixture) {
        this.fixture = fixture;
    }

    @Override
    public PracticeScorekeepingFixture call(Void aVoid) {
        fixture.setupForLiniup(aVoid);
        return fixture;
    }

}
