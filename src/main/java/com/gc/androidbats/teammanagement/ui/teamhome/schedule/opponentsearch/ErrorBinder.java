/*
 * Binds the connection-error row of the opponent search list by making its error_view visible; one
 * shared instance serves as that row's binder.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.schedule.opponentsearch;

import android.view.View;
import android.widget.FrameLayout;

import app.resources.ResourceIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ErrorBinder extends Lambda implements Function1 {
    public static final ErrorBinder instance = new ErrorBinder();

    ErrorBinder() {
        super(1);
    }

    public final void showError(View it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        FrameLayout errorView = (FrameLayout) it.findViewById(ResourceIds.error_view);
        Intrinsics.checkExpressionValueIsNotNull(errorView, "it.error_view");
        // 0 is View.VISIBLE; nothing here hides the view again, so every bound error row shows it.
        errorView.setVisibility(0);
    }

    @Override
    public Object invoke(Object p1) {
        showError((View) p1);
        return Unit.INSTANCE;
    }
}
