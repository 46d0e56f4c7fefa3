/*
 * Four screen directions that choose how triangle paths and base arc markers are oriented.
 */
package com.gc.androidbats.scorekeeping.ui.scoring.field;

public enum Direction {
    UP, DOWN, RIGHT, LEFT
}
