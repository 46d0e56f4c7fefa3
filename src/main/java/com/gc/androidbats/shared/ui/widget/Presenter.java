/*
 * Lifecycle contract for a presenter: attach binds a TimeView, and detach releases it.
 */
package com.gc.androidbats.shared.ui.widget;

public interface Presenter {
    void attach(TimeView timeView);

    void detach();
}
