/*
 * Converts a selected user into a SelectedEvent. selectEvents uses the single shared INSTANCE,
 * which is stateless.
 */
package com.gc.androidbats.shared.ui.selectusers;

import kotlin.jvm.internal.Intrinsics;

import rx.functions.Func1;

final class UserToSelectedEventMapper<T, R> implements Func1 {
    public static final UserToSelectedEventMapper INSTANCE = new UserToSelectedEventMapper();

    public final SelectUsersAdapter.Event.SelectedEvent call(SelectUsersContract.User it) {
        Intrinsics.checkExpressionValueIsNotNull(it, "it");
        return new SelectUsersAdapter.Event.SelectedEvent(it);
    }

    /**
     * Untyped Func1 entry point. It casts the value to a user, so a non-User value throws
     * ClassCastException.
     */
    @Override
    public Object call(Object value) {
        return call((SelectUsersContract.User) value);
    }
}
