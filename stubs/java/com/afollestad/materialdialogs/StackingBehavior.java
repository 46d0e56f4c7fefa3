// Stand-in for material-dialogs 0.9.6.0 (com.afollestad.materialdialogs.StackingBehavior): whether
// the buttons are stacked vertically.
package com.afollestad.materialdialogs;

public enum StackingBehavior {
    ADAPTIVE,
    ALWAYS,
    NEVER
}
