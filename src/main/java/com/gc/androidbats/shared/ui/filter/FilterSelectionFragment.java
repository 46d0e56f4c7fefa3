/*
 * Presenter-side contract that binds to a FilterSelectionView, reports the chosen value keys per
 * option, and saves and restores them.
 */
package com.gc.androidbats.shared.ui.filter;

import android.os.Bundle;

import app.util.Releasable;

import java.util.Map;
import java.util.Set;

public interface FilterSelectionFragment extends Releasable {

//region Abstract

    void bindView(FilterSelectionView view);

    Map<String, Set<String>> getSelectedValues();

    void onRestoreState(Bundle savedState);

    void onSaveState(Bundle saveState);

//endregion

}
