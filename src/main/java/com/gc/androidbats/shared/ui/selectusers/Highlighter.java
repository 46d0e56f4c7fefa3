/*
 * Exposes two values that are read together: the filter strings and the one CharacterStyle to
 * apply for them.
 */
package com.gc.androidbats.shared.ui.selectusers;

import android.text.style.CharacterStyle;

import java.util.List;

/**
 * What a user row needs to mark the typed search words in its title and subtitle.
 */
public interface Highlighter {
    List<String> getFilters();

    CharacterStyle getHighlightSpan();
}
