/*
 * Ties an Rx subscription to a DisposableHolder by adding it to the holder's composite, so
 * disposeAll clears it with the rest; both arguments must be non-null.
 */
package com.gc.androidbats.shared.ui.community;

import kotlin.jvm.internal.Intrinsics;

import rx.Subscription;

public final class DisposableExtensionsKt {
    public static final void disposedBy(Subscription $this$disposedBy, ViewScope.DisposableHolder context) {
        Intrinsics.checkParameterIsNotNull($this$disposedBy, "$this$disposedBy");
        Intrinsics.checkParameterIsNotNull(context, "context");
        context.getDisposables().add($this$disposedBy);
    }

}
