/*
 * Error handler for getAccounts that replaces any Throwable with an empty account list. A failed
 * repository lookup therefore still lets the presenter append its own account.
 */
package com.gc.androidbats.tournamenthome.presenter;

import com.gc.androidbats.repository.models.basic.Game;

import kotlin.collections.CollectionsKt;

import java.util.List;

import rx.functions.Func1;

final class EmptyAccountsOnError<T, R> implements Func1<Throwable, List<Game.Account>> {

    EmptyAccountsOnError() {
    }

    public final List<Game.Account> call(Throwable it) {
        return CollectionsKt.emptyList();
    }
    public static final EmptyAccountsOnError INSTANCE = new EmptyAccountsOnError();
}
