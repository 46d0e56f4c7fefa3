/*
 * Defines the user events the filter screen sends through FilterSelectionView.getActions. There
 * are two argument-free singletons, Back and ResetAll, plus three value classes that carry keys.
 * Because subscribers may compare or de-duplicate these events, the value classes define equality
 * and hashing over every field they carry.
 */
package com.gc.androidbats.shared.ui.filter;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;

/**
 * The private constructor at the end means only the nested classes below can extend this type, so
 * a subscriber can cover every case with instanceof checks.
 */
public abstract class FilterAction {

    /**
     * Sent when a row on the option list is tapped; key is that FilterOption's key.
     */
    public static final class OptionSelectedAction extends FilterAction {

        @NonNull private final String key;

        @NonNull
        public final String getKey() { return key; }

        @NonNull
        @Override
        public String toString() {
            return "OptionSelected(key=" + this.key + ")";
        }

        @Override
        public int hashCode() {
            String key = this.key;
            return key != null ? key.hashCode() : 0;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof OptionSelectedAction) {
                    OptionSelectedAction optionSelectedAction = (OptionSelectedAction) obj;
                    if (Intrinsics.areEqual((Object) this.key, (Object) optionSelectedAction.key)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        public OptionSelectedAction(@NonNull String key) {
            super();
            this.key = key;
        }
    }

    /**
     * Sent when a value row is checked or unchecked while one option's values are shown. optionKey
     * is that option and valueKey is the value. selected is the new state: for checkboxes it is
     * the new checked state, and for radio buttons it is the state read after the click.
     */
    public static final class ValueChangedAction extends FilterAction {

        @NonNull public final String getValueKey() { return valueKey; }

        public final boolean isSelected() { return selected; }

        @NonNull public final String getOptionKey() { return optionKey; }

        @NonNull private final String optionKey;
        private final boolean selected;
        @NonNull private final String valueKey;

        @NonNull
        @Override
        public String toString() {
            return "ValueChanged(optionKey=" + this.optionKey + ", valueKey=" + this.valueKey + ", selected=" + this.selected + ")";
        }

        /**
         * Combines the three fields as (optionHash * 31 + valueHash) * 31 + (selected ? 1 : 0).
         * For example, optionKey "a" (hash 97), valueKey "b" (hash 98) and selected true give
         * (97*31 + 98) * 31 + 1 = 96256.
         */
        @Override
        public int hashCode() {
            int optionKeyHash;
            String optionKey = this.optionKey;
            int valueKeyHash = 0;
            if (optionKey != null) {
                optionKeyHash = optionKey.hashCode();
            } else {
                optionKeyHash = 0;
            }
            int partial = optionKeyHash * 31;
            String valueKey = this.valueKey;
            if (valueKey != null) {
                valueKeyHash = valueKey.hashCode();
            }
            int combined = (partial + valueKeyHash) * 31;
            boolean selected = this.selected;
            int selectedHash = 1;
            if (!selected) {
                selectedHash = 0;
            }
            return combined + selectedHash;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof ValueChangedAction) {
                    ValueChangedAction valueChangedAction = (ValueChangedAction) obj;
                    // Equal only if both keys and the selected flag all match. Two events that
                    // differ only in selected are therefore distinct.
                    if (!Intrinsics.areEqual((Object) this.optionKey, (Object) valueChangedAction.optionKey) || !Intrinsics.areEqual((Object) this.valueKey, (Object) valueChangedAction.valueKey) || this.selected != valueChangedAction.selected) {
                        return false;
                    }
                    return true;
                }
                return false;
            }
            return true;
        }

        public ValueChangedAction(@NonNull String optionKey, @NonNull String valueKey, boolean selected) {
            super();
            this.optionKey = optionKey;
            this.selected = selected;
            this.valueKey = valueKey;
        }
    }

    /**
     * Sent by the header's back arrow. There is a single instance with a private constructor, so
     * identity equality is enough.
     */
    public static final class BackAction extends FilterAction {

        public static final BackAction INSTANCE = new BackAction();

        private BackAction() {
            super();
        }
    }

    /**
     * Sent by the reset label while the option list is shown, meaning every option's selection
     * should be cleared.
     */
    public static final class ResetAllAction extends FilterAction {

        public static final ResetAllAction INSTANCE = new ResetAllAction();

        private ResetAllAction() {
            super();
        }
    }

    /**
     * Sent by the reset label while one option's values are shown. It names just that option.
     */
    public static final class ResetOptionAction extends FilterAction {

        @NonNull private final String optionKey;

        @NonNull
        public final String getOptionKey() { return optionKey; }

        @NonNull
        @Override
        public String toString() {
            return "OnResetOption(optionKey=" + this.optionKey + ")";
        }

        @Override
        public int hashCode() {
            String optionKey = this.optionKey;
            return optionKey != null ? optionKey.hashCode() : 0;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof ResetOptionAction) {
                    ResetOptionAction resetOptionAction = (ResetOptionAction) obj;
                    if (Intrinsics.areEqual((Object) this.optionKey, (Object) resetOptionAction.optionKey)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        public ResetOptionAction(@NonNull String optionKey) {
            super();
            this.optionKey = optionKey;
        }
    }


    /**
     * Private, so no class outside this file can add new action kinds.
     */
    private FilterAction() {
    }
}
