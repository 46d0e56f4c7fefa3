package com.gc.androidbats.gamestream.pitch;

/**
 * Enum representing the various states of runners on bases.
 */
public enum BaseStatus {
    SAFE,
    OUT,
    BATTING,
    SCORED,
    NONE
}
