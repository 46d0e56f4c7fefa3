/*
 * Single-method hook that team home fragments call to reload data.
 */
package com.gc.androidbats.teammanagement.ui.teamhome;

public interface Refreshable {
    void refresh();
}
