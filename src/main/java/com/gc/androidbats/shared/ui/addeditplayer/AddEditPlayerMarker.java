/*
 * Declares an empty interface that has no methods of its own.
 */
package com.gc.androidbats.shared.ui.addeditplayer;

public interface AddEditPlayerMarker {
}
