/*
 * Contract for a tab page: a title to display and the view that shows its content.
 */
package com.gc.androidbats.gamestream.tabs;

import android.view.View;

public interface Tab {

    CharSequence getTitle();

    View getView();

}
