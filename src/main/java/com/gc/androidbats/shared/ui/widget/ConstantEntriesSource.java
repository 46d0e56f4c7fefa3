/*
 * Wraps one fixed Single and returns that same instance from every getEntries call, so each
 * dropdown click subscribes to it again.
 */
package com.gc.androidbats.shared.ui.widget;

import rx.Single;

public final class ConstantEntriesSource implements TextInputDropdownView.EntriesSource {
    private final Single source;

    @Override
    public final Single getEntries() {
        Single entries = this.source;
        return entries;
    }

    public ConstantEntriesSource(Single source) {
        super();
        this.source = source;
    }
}
