package com.gc.androidbats.shared.ui.widget;

import o.k_2;

/**
 * Gives back the same observable on every request; each request subscribes to it again.
 */
public final class ConstantEntriesSource implements TextInputDropdownView.EntriesSource {
    private final k_2 source;

    @Override
    public final k_2 getEntries() {
        k_2 entries = this.source;
        return entries;
    }

    public ConstantEntriesSource(k_2 source) {
        super();
        this.source = source;
    }
}
