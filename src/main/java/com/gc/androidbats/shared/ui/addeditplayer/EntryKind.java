/*
 * Kinds of entry an intent action can select: regular, lineup or pregame lineup.
 */
package com.gc.androidbats.shared.ui.addeditplayer;

public enum EntryKind {
    REGULAR,
    LINEUP,
    PREGAME_LINEUP
}
