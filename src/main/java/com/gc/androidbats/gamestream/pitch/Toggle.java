package com.gc.androidbats.gamestream.pitch;

/**
 * Enum representing a 2-state switch.
 */
public enum Toggle {
  ON,
  OFF
}
