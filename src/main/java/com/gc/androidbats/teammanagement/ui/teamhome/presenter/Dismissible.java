/*
 * Lets a view close itself; the presenter calls it when a relationship save fails.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.presenter;

public interface Dismissible {
    void dismiss();
}
