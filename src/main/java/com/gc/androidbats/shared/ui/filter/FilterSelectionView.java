/*
 * Contract the filter screen implements: it emits user FilterActions and renders either the option
 * list or one option's values, with the chosen value keys marked.
 */
package com.gc.androidbats.shared.ui.filter;

import rx.Observable;

import java.util.List;
import java.util.Map;
import java.util.Set;

public interface FilterSelectionView {

    Observable<FilterAction> getActions();

    void showOptions(List<FilterOption> options, Map<String, ? extends Set<String>> selected, boolean previewHasResults);

    void showValues(FilterOption option,
                    List<FilterValue> values,
                    Set<String> selected,
                    boolean previewHasResults);

}
