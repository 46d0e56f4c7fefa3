/*
 * Maps each add-button click, which carries no value, to the shared CommunityAction.Empty instance
 * so it can join the action stream.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.requests;

import com.gc.androidbats.teammanagement.ui.teamhome.community.CommunityAction;

import rx.functions.Func1;

final class AddClickMapper<T, R> implements Func1<Void, CommunityAction.Empty> {
    public static final AddClickMapper INSTANCE = new AddClickMapper();

    public final CommunityAction.Empty call(Void it) {
        return CommunityAction.Empty.INSTANCE;
    }
}
