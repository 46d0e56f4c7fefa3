/*
 * Delivers one queued user selection to a section presenter. SelectedUsers is the only kind
 * handled: its users go to onUsersSelected, and any other kind throws
 * NoWhenBranchMatchedException.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.community;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class SettingsEventDispatcher extends Lambda implements Function2 {
    public static final SettingsEventDispatcher INSTANCE = new SettingsEventDispatcher();

    SettingsEventDispatcher() {
        super(2);
    }

    /**
     * A null event or presenter fails the parameter checks before anything is delivered.
     */
    public final void dispatchEvent(CommunityNavigator.UserSelection event, CommunityScreen presenter) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        Intrinsics.checkParameterIsNotNull(presenter, "presenter");
        if (event instanceof CommunityNavigator.UserSelection.SelectedUsers) {
            presenter.onUsersSelected(((CommunityNavigator.UserSelection.SelectedUsers) event).getUsers());
            return;
        }
        throw new NoWhenBranchMatchedException();
    }

    @Override
    public Object invoke(Object event, Object presenter) {
        dispatchEvent((CommunityNavigator.UserSelection) event, (CommunityScreen) presenter);
        return Unit.INSTANCE;
    }
}
