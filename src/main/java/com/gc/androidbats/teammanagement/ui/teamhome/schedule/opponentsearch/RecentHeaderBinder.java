/*
 * Binds the recent-opponents header row by setting its tv_item_text to the recent_opponent string
 * resource; one shared instance is the binder for that row.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.schedule.opponentsearch;

import android.view.View;
import android.widget.TextView;

import app.resources.ResourceIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class RecentHeaderBinder extends Lambda implements Function1 {
    public static final RecentHeaderBinder instance = new RecentHeaderBinder();

    RecentHeaderBinder() {
        super(1);
    }

    public final void bind(View it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        ((TextView) it.findViewById(ResourceIds.tv_item_text)).setText(com.gc.android.R.string.recent_opponent);
    }

    @Override
    public Object invoke(Object p1) {
        // Casts the argument to View and returns Unit, as a Function1 must return a value.
        bind((View) p1);
        return Unit.INSTANCE;
    }
}
