/*
 * Binds the no-results row of the opponent search list: given the inflated row view, it sets the
 * search_empty_message text to the no_results_found string. One shared instance serves as that
 * row's binder.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.schedule.opponentsearch;

import android.view.View;
import android.widget.TextView;

import app.resources.ResourceIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class EmptyStateBinder extends Lambda implements Function1 {
    public static final EmptyStateBinder instance = new EmptyStateBinder();

    EmptyStateBinder() {
        super(1);
    }

    /**
     * Throws if the view is null or has no search_empty_message child, because both are
     * null-checked before the text is set.
     */
    public final void showEmptyMessage(View it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        TextView message = (TextView) it.findViewById(ResourceIds.search_empty_message);
        Intrinsics.checkExpressionValueIsNotNull(message, "it.search_empty_message");
        message.setText(it.getContext().getString(com.gc.android.R.string.no_results_found));
    }

    @Override
    public Object invoke(Object p1) {
        // Casts the argument to View and returns Unit, as a Function1 must return a value.
        showEmptyMessage((View) p1);
        return Unit.INSTANCE;
    }
}
