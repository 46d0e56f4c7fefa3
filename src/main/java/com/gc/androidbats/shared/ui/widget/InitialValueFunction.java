/*
 * Wraps a minute count in a zero-argument Kotlin function whose invoke returns it in HHMM form;
 * TimeInputPresenter uses it to seed its digit buffer.
 */
package com.gc.androidbats.shared.ui.widget;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class InitialValueFunction extends Lambda implements Function0 {

    private final int minutes;

    InitialValueFunction(int minutes) {
        super(0);
        this.minutes = minutes;
    }

    // Encodes a number of minutes as a four-digit HHMM value
    public final int encodeTime() {
        // For example, 125 minutes gives 2*100+5 = 205 (02:05). The modulo keeps four digits, so
        // 6000 minutes (100 hours) gives 10000 % 10000 = 0.
        return (this.minutes / 60 * 100 + this.minutes % 60) % (10 * 1000);
    }

    @Override
    public Object invoke() {
        return this.encodeTime();
    }
}
