/*
 * Orders User objects by name through compareValues, where a null name sorts before any non-null
 * one and any element that is not a User fails with ClassCastException.
 */
package com.gc.androidbats.shared.ui.selectusers.sources;

import com.gc.androidbats.shared.ui.selectusers.SelectUsersContract.User;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class NameComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T first, T second) {
        return ComparisonsKt.compareValues(((User)first).getName(), ((User)second).getName());
    }
}
