/*
 * Maps each filter-button click, which carries no value, to the shared OpponentSearchAction.Empty
 * instance for the presenter's merged action stream.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.schedule.opponentsearch;

import rx.functions.Func1;

final class FilterClickMapper<T, R> implements Func1 {
    public static final FilterClickMapper instance = new FilterClickMapper<>();

    public final OpponentSearchAction.Empty call(Void it) {
        return OpponentSearchAction.Empty.instance;
    }

    @Override
    public Object call(Object it) {
        return call((Void) it);
    }
}
