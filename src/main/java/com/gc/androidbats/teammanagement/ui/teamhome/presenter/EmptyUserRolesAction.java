/*
 * Rx success callback for the user-roles reload in setRefreshing(true); it ignores the roles, so
 * only errors produce output.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.presenter;

import com.gc.androidbats.repository.models.basic.UserRole;

import rx.functions.Action1;

import java.util.List;

final class EmptyUserRolesAction<T> implements Action1<List<UserRole>> {
    /**
     * A single shared instance, because the callback holds no state.
     */
    public static final EmptyUserRolesAction INSTANCE = new EmptyUserRolesAction();

    @Override
    public final void call(List<UserRole> roles) {
    }
}
