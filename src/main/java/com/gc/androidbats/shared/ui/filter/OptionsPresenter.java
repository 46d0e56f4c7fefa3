/*
 * Keeps a filter screen's current selections, a map from option key to selected value keys,
 * starting from the initial options map and updating it from actions that a FilterSelectionView
 * emits. bindView subscribes to the view's action stream, sends stream errors to Timber, adds the
 * subscription to the composite, and draws the full option list. Each action assigns a new map
 * instead of writing into the old one, then either redraws every option or re-shows one option's
 * values. Both redraws flag whether the shown selections differ from the initial ones. Save and
 * restore write and read nothing.
 */
package com.gc.androidbats.shared.ui.filter;

import android.os.Bundle;

import app.util.RxExtensionsKt;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public final class OptionsPresenter implements FilterSelectionFragment {
    /**
     * Initial selections: ResetAllAction restores them, ResetOptionAction copies one entry back,
     * and both changed flags compare against them.
     */
    private final Map<String, Set<String>> options;
    /**
     * Option definitions: findMenuItem searches them by key, and render shows all of them.
     */
    private final List<FilterOption> menu;

    private final CompositeSubscription disposables = new CompositeSubscription();

    /**
     * Starts as the same map instance as options; every update assigns a new map built with
     * MapsKt.plus or minus.
     */
    private Map<String, Set<String>> selections;

    public OptionsPresenter(Map<String, ? extends Set<String>> options, List<FilterOption> menu) {
        Intrinsics.checkParameterIsNotNull(options, "options");
        Intrinsics.checkParameterIsNotNull(menu, "menu");
        this.options = (Map) options;
        this.menu = menu;

        selections = this.options;
    }

    public static final Map access$getOptions$p(OptionsPresenter presenter) {
        return presenter.options;
    }

    /**
     * Default-argument bridge for selectionsFor. Bit 2 of mask means data was omitted, so the
     * current selections are read instead: mask 2 reads presenter.selections, while mask 0 reads
     * data.
     */
    static Set selectionsFor$default(OptionsPresenter presenter, String key, Map data, int mask, Object marker) {
        return presenter.selectionsFor(key, (mask & 2) != 0 ? presenter.selections : data);
    }

    public static final void access$render(OptionsPresenter presenter, FilterSelectionView view) {
        presenter.render(view);
    }

    public static final void access$notifyMenuItem(OptionsPresenter presenter, String entryKey, FilterSelectionView view) {
        presenter.notifyMenuItem(entryKey, view);
    }

    public static final void access$toggleOption(OptionsPresenter presenter, String entryKey, String itemKey, boolean isSelected, FilterSelectionView view) {
        presenter.toggleOption(entryKey, itemKey, isSelected, view);
    }

    public static final void access$setSelections$p(OptionsPresenter presenter, Map selections) {
        presenter.selections = selections;
    }

    public static final Map access$getSelections$p(OptionsPresenter presenter) {
        return presenter.selections;
    }

    @Override
    public CompositeSubscription events() {
        return disposables;
    }

    /**
     * Nothing is read back, so selections start from options each time the presenter is built.
     */
    @Override
    public void onRestoreState(Bundle store) {
        Intrinsics.checkParameterIsNotNull(store, "store");
    }

    @Override
    public void bindView(final FilterSelectionView view) {
        Intrinsics.checkParameterIsNotNull(view, "view");

        Observable events = view.getActions();
        Action1 onAction = new Action1<FilterAction>() {
            @Override
            public final void call(FilterAction action) {
                OptionsPresenter presenter;
                String entryKey;
                // OptionSelectedAction skips to re-showing that option's values.
                // ValueChangedAction toggles one value, BackAction redraws the full list,
                // ResetAllAction restores the initial map and redraws, ResetOptionAction resets
                // one entry, and any other action is ignored.
                if (!(action instanceof FilterAction.OptionSelectedAction)) {
                    if (action instanceof FilterAction.ValueChangedAction) {
                        FilterAction.ValueChangedAction change = (FilterAction.ValueChangedAction) action;
                        access$toggleOption(OptionsPresenter.this, change.getOptionKey(), change.getValueKey(), change.isSelected(), view);
                        return;
                    }
                    if (Intrinsics.areEqual(action, FilterAction.BackAction.INSTANCE)) {
                        access$render(OptionsPresenter.this, view);
                        return;
                    }
                    if (Intrinsics.areEqual(action, FilterAction.ResetAllAction.INSTANCE)) {
                        access$setSelections$p(OptionsPresenter.this, access$getOptions$p(OptionsPresenter.this));
                        access$render(OptionsPresenter.this, view);
                        return;
                    }
                    if (!(action instanceof FilterAction.ResetOptionAction)) {
                        return;
                    }
                    Map initialOptions = access$getOptions$p(OptionsPresenter.this);
                    FilterAction.ResetOptionAction reset = (FilterAction.ResetOptionAction) action;
                    Set set = (Set) initialOptions.get(reset.getOptionKey());
                    // An entry with no initial values is removed from the selections, and its menu
                    // item is refreshed.
                    if (set != null) {
                        // The entry gets its initial set of values back.
                        access$setSelections$p(OptionsPresenter.this, MapsKt.plus(access$getSelections$p(OptionsPresenter.this), TuplesKt.to(reset.getOptionKey(), set)));
                    } else {
                        access$setSelections$p(OptionsPresenter.this, MapsKt.minus(access$getSelections$p(OptionsPresenter.this), reset.getOptionKey()));
                    }
                    presenter = OptionsPresenter.this;
                    entryKey = reset.getOptionKey();
                } else {
                    presenter = OptionsPresenter.this;
                    entryKey = ((FilterAction.OptionSelectedAction) action).getKey();
                }
                // The selected-option and reset-option paths both end here, re-showing that
                // option's values together with its changed flag.
                access$notifyMenuItem(presenter, entryKey, view);
            }
        };
        // The handler reference is never null, so stream errors always reach Timber.e through an
        // ActionWrapper.
        ErrorLogFunction errorLog = ErrorLogFunction.INSTANCE;
        Object errorHandler = errorLog;
        Subscription s = events.subscribe(onAction, (Action1) (errorHandler != null ? new ActionWrapper(errorLog) : errorHandler));
        Intrinsics.checkExpressionValueIsNotNull(s, "view.eventsMonitor\n     \u2026          } }, Timber::e)");

        RxExtensionsKt.disposedBy(s, events());

        // The full option list is drawn once right after subscribing, before any action arrives.
        render(view);
    }

    @Override
    public void onSaveState(Bundle store) {
        Intrinsics.checkParameterIsNotNull(store, "store");
    }

    @Override
    public Map<String, Set<String>> getSelectedValues() {
        // Returns the current map. Later actions assign new maps, and the shown code never writes
        // into one it has already handed out.
        return (Map) selections;
    }

    @Override
    public void release() {
        app.util.Releasable.Subscriptions.unsubscribe(this);
    }

    /**
     * Returns the first menu entry whose key equals entryKey, or null if none matches.
     */
    private final FilterOption findMenuItem(String entryKey) {
        for (FilterOption filterOption : menu) {
            if (Intrinsics.areEqual((Object) filterOption.getKey(), (Object) entryKey)) {
                return filterOption;
            }
        }
        return null;
    }

    /**
     * Returns a set copy of the values under key, or an empty set when key is absent; for example,
     * data {color=[red]} with key size gives an empty set.
     */
    private final Set<String> selectionsFor(String key, Map<String, ? extends Set<String>> data) {
        Set<String> set;
        Set<String> values = data.get(key);
        if (values != null) {
            set = CollectionsKt.toSet(values);
            if (set != null) {
                return set;
            }
        }
        return SetsKt.emptySet();
    }

    /**
     * Does nothing for a key that is not in the menu. The changed flag compares only this option:
     * initial {a} against selected {a, b} gives true, and a key missing from both maps compares
     * two empty sets, which gives false.
     */
    private final void notifyMenuItem(String entryKey, FilterSelectionView view) {
        FilterOption filterOption = findMenuItem(entryKey);
        if (filterOption != null) {
            final Set<String> selected = selectionsFor(filterOption.getKey(), selections);
            Set<String> initial = selectionsFor(filterOption.getKey(), options);

            List<FilterValue> allowedValues = filterOption.getAllowedValues();
            final boolean changed = !Intrinsics.areEqual(initial, selected);
            view.showValues(filterOption, allowedValues, selected, changed);
        }
    }

    /**
     * For a key that is not in the menu, selections stay as they are and notifyMenuItem then does
     * nothing. For a multi-value option holding {a}, selecting b gives {a, b} and then clearing a
     * gives {b}. A single-value option holding {a} becomes {b} when b is selected.
     */
    private final void toggleOption(String entryKey, String itemKey, boolean isSelected, FilterSelectionView view) {
        FilterOption filterOption = findMenuItem(entryKey);
        if (filterOption != null) {
            Map<String, Set<String>> current = selections;
            Set<String> values = current.get(entryKey);
            Set<String> updated;
            // An entry with no current values gets just the selected item, or an empty set when
            // the item was cleared.
            if (values != null) {
                // a single-value option keeps only the newly selected item
                if (!filterOption.isMultivalue() && isSelected) {
                    updated = SetsKt.setOf(itemKey);
                } else if (isSelected) {
                    updated = SetsKt.plus(values, itemKey);
                } else {
                    updated = SetsKt.minus(values, itemKey);
                }
                if (updated == null) {
                    updated = SetsKt.emptySet();
                }
            } else {
                updated = isSelected ? SetsKt.setOf(itemKey) : SetsKt.<String>emptySet();
            }
            // The entry is stored even when the result is empty, so a cleared option stays in the
            // map with an empty set.
            selections = MapsKt.plus(current, TuplesKt.to(entryKey, updated));
        }
        notifyMenuItem(entryKey, view);
    }

    /**
     * changed is true when the whole selections map does not equal options. If an option starts
     * with {x}, clearing x and then selecting it again makes the maps equal and changed false
     * again.
     */
    private final void render(FilterSelectionView view) {
        final List<FilterOption> list = menu;
        final Map<String, Set<String>> map = selections;
        boolean changed = !Intrinsics.areEqual((Object) OptionsPresenter.this.options, map);
        view.showOptions(list, map, changed);
    }
}
