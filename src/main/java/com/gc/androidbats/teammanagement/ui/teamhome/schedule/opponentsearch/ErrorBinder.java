package com.gc.androidbats.teammanagement.ui.teamhome.schedule.opponentsearch;

import android.view.View;
import android.widget.FrameLayout;

import app.resources.ResourceIds;

import j.Unit;
import j.f0.c.Function1;
import j.f0.d.Intrinsics;
import j.f0.d.Lambda;

/**
 * Binds the connection error row. The error view is made visible on every bind, since it is not
 * shown by default.
 */
final class ErrorBinder extends Lambda implements Function1 {
    public static final ErrorBinder instance = new ErrorBinder();

    ErrorBinder() {
        super(1);
    }

    public final void showError(View it) {
        Intrinsics.d(it, "it");
        FrameLayout errorView = (FrameLayout) it.findViewById(ResourceIds.error_view);
        Intrinsics.a(errorView, "it.error_view");
        errorView.setVisibility(0);
    }

    @Override
    public Object invoke(Object p1) {
        showError((View) p1);
        return Unit.a;
    }
}
