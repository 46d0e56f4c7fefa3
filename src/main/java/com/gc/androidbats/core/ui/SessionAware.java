package com.gc.androidbats.core.ui;

import app.injector.main.MainActivityInjector;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Gives callers the session injector; with no session the action is not run.
 */
public interface SessionAware {
    void whenSessionAvailable(Function1<? super MainActivityInjector, Unit> function1);
}
