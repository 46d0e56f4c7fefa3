/*
 * Three values naming playback start, completion and failure.
 */
package com.gc.androidbats.gamestream.ui.radio;

public enum PlaybackState {
    START, DONE, ERROR
}
