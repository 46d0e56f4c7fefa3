package com.gc.androidbats.shared.ui.widget;

import j.f0.c.a;
import j.f0.d.l_2;

final class InitialValueFunction extends l_2 implements a {

    private final int minutes;

    InitialValueFunction(int minutes) {
        super(0);
        this.minutes = minutes;
    }

    // Encodes a number of minutes as a four-digit HHMM value
    public final int encodeTime() {
        return (this.minutes / 60 * 100 + this.minutes % 60) % (10 * 1000);
    }

    @Override
    public Object b() {
        return this.encodeTime();
    }
}
