package app.util;

import j.f0.c.Function0;
import j.f0.d.Intrinsics;

import o.r.Action0;

final class ActionWrapper implements Action0 {
    private final Function0 action;

        @Override
public final void call() {
            // Throws if the wrapped function returns null.
            Intrinsics.a(this.action.invoke(), "invoke(...)");
    }

        ActionWrapper(Function0 action) {
            this.action = action;
    }
}
