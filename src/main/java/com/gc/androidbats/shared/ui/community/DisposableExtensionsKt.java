package com.gc.androidbats.shared.ui.community;

import j.f0.d.Intrinsics;

import o.Subscription;

public final class DisposableExtensionsKt {
    /**
     * Ties the subscription's lifetime to the holder, so a later disposeAll on that holder also
     * ends it.
     */
    public static final void disposedBy(Subscription $this$disposedBy, ViewScope.DisposableHolder context) {
        Intrinsics.d($this$disposedBy, "$this$disposedBy");
        Intrinsics.d(context, "context");
        context.getDisposables().a($this$disposedBy);
    }

}
