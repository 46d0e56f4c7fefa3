/*
 * Declares an empty final class with no fields or methods, which cannot be subclassed.
 */
package com.gc.androidbats.gamestream.pitch;

public final class SwitchMaps {

}
