/*
 * Whether an intent action selects single (quick) entry or multiple (full) entry.
 */
package com.gc.androidbats.shared.ui.addeditplayer;

public enum EntryScope {
    SINGLE,
    MULTIPLE
}
