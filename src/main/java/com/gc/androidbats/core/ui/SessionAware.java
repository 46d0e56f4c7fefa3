package com.gc.androidbats.core.ui;

import app.injector.main.MainActivityInjector;

import j.y;
import j.f0.c.l_2;

/**
 * Gives callers the session injector; a null one may be passed.
 */
public interface SessionAware {
    void whenSessionAvailable(l_2<? super MainActivityInjector, y> function1);
}
