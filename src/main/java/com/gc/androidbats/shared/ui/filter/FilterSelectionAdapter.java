/*
 * Drives a two-level filter screen on one RecyclerView. showOptions lists each FilterOption with a
 * summary of its chosen values, and showValues lists one option's values as checkboxes or radio
 * buttons. Both replace the single items list, whose element classes decide the view types, and
 * set selectedOptionKey: it holds the open option, or null on the option list. Taps on the back
 * arrow, the reset label, options and values become FilterAction objects pushed into a relay that
 * getActions exposes. The adapter never changes its own items in response; new content appears
 * only when a caller invokes showOptions or showValues again.
 */
package com.gc.androidbats.shared.ui.filter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.ResourceIds;
import app.util.ViewExtensionsKt;

import com.gc.android.R;
import com.gc.androidbats.shared.ui.components.ListComponent;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import rx.Observable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class FilterSelectionAdapter extends ListComponent implements ListComponent.ItemListener, FilterSelectionView {

    private final TextView title;
    private final ImageView back;
    private final TextView reset;

    /**
     * Holds OptionItem, CheckableValue or RadioValue elements. Any other type makes
     * getItemViewType throw.
     */
    private ArrayList<Object> items;
    /**
     * Null while the option list is shown, and the open option's key while its values are shown.
     * The reset and value handlers read it at event time to decide what to send.
     */
    private String selectedOptionKey;

    /**
     * Every UI event funnels into this relay. Subscribers only see events emitted after they
     * subscribe.
     */
    private final com.jakewharton.rxrelay.PublishRelay<FilterAction> relay;
    @NonNull @Override public Observable<FilterAction> getActions() { return actions; }
    private final Observable<FilterAction> actions; // = relay.asObservable()

//region Views
    public FilterSelectionAdapter(@NonNull View root) {
        // The same RecyclerView shows both levels. The title, back and reset views are header
        // controls that updateHeader reconfigures on each switch.
        super((RecyclerView) root.findViewById(ResourceIds.filter_selection_options));
        title = (TextView) root.findViewById(ResourceIds.filter_selection_title);
        back = (ImageView) root.findViewById(ResourceIds.filter_selection_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                relay.call(FilterAction.BackAction.INSTANCE);
            }
        });
        reset = (TextView) root.findViewById(ResourceIds.filter_selection_reset);
        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Checks the screen state at click time: it resets one option if values are shown,
                // otherwise all options.
                String key = selectedOptionKey;
                if (key != null) {
                    relay.call(new FilterAction.ResetOptionAction(key));
                } else {
                    relay.call(FilterAction.ResetAllAction.INSTANCE);
                }
            }
        });
        this.items = new ArrayList<Object>();
        this.relay = com.jakewharton.rxrelay.PublishRelay.create();
        Observable<FilterAction> asObservable = this.relay.asObservable();
        this.actions = asObservable;
        // The adapter is its own data source, answering getItem, getCount and the view-type calls
        // from the items list. The listeners above only touch relay when clicked, so creating it
        // after registering them is fine.
        setDataSource((ListComponent.ItemListener) this);
    }

    public static final class OptionViewHolder extends ListComponent.ViewHolder<OptionItem> {

        private final TextView title;
        private final TextView value;

        public OptionViewHolder(View view, Function1<? super Integer, Unit> onclick) {
            super(view);
            this.title = (TextView) view.findViewById(ResourceIds.filter_option_title);
            this.value = (TextView) view.findViewById(ResourceIds.filter_option_value);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View clicked) {
                    // The position can be RecyclerView.NO_POSITION while the layout is changing.
                    // getItem then returns null and the handler sends nothing.
                    onclick.invoke(getAdapterPosition());
                }
            });
        }

        @Override
        public void bind(OptionItem element) {
            TextView view = this.title;
            view.setText(element.getTitle());
            view = this.value;
            view.setText(element.getValue());
        }

    }

    /**
     * The private constructor limits the subclasses to CheckableValue and RadioValue, which
     * getItemViewType maps to CHECK and RADIO.
     */
    public abstract static class SelectableValue {

        public abstract String getKey();

        public abstract String getTitle();

        public abstract boolean isSelected();

        public static final class CheckableValue extends SelectableValue {

            private final boolean selected;

            private final String key;
            @Override public final String getKey() { return key; }

            private final String title;
            @Override public final String getTitle() { return title; }

            @Override public final boolean isSelected() { return selected; }


            public CheckableValue(String key, String title, boolean selected) {
                super();
                this.key = key;
                this.title = title;
                this.selected = selected;
            }

        }

        public static final class RadioValue extends SelectableValue {

            private final boolean selected;

            private final String key;
            @Override public final String getKey() { return key; }

            private final String title;
            @Override public final String getTitle() { return title; }

            @Override public final boolean isSelected() { return selected; }


            public RadioValue(String key, String title, boolean selected) {
                super();
                this.key = key;
                this.title = title;
                this.selected = selected;
            }

        }

        private SelectableValue() {
        }
    }

    /**
     * One layout holds both a checkbox and a radio button. Both start hidden, and each subclass
     * reveals only the control its kind needs.
     */
    public abstract static class ValueViewHolder extends ListComponent.ViewHolder<SelectableValue> {

        private final TextView title;
        @Nullable public final TextView getTitle() { return title; }

        private final AppCompatCheckBox checkbox;
        @Nullable public final AppCompatCheckBox getCheckbox() { return checkbox; }

        private final AppCompatRadioButton radioButton;
        @Nullable public final AppCompatRadioButton getRadioButton() { return radioButton; }

        public ValueViewHolder(View view, Function2<? super Integer, ? super Boolean, Unit> onChange) {
            super(view);
            this.title = (TextView) view.findViewById(ResourceIds.filter_value_title);
            checkbox = (AppCompatCheckBox) view.findViewById(ResourceIds.filter_value_checkbox);
            AppCompatCheckBox installedCheckbox = checkbox;
            installedCheckbox.setVisibility(View.GONE);
            radioButton = (AppCompatRadioButton) view.findViewById(ResourceIds.filter_value_radiobutton);
            AppCompatRadioButton installedRadioButton = radioButton;
            installedRadioButton.setVisibility(View.GONE);

        }

    }

    public static final class CheckValueViewHolder extends ValueViewHolder {

        public CheckValueViewHolder(@NonNull View view, Function2<? super Integer, ? super Boolean, Unit> onChange) {
            super(view, onChange);
            AppCompatCheckBox installedCheckBox = getCheckbox();
            installedCheckBox.setVisibility(View.VISIBLE);
            installedCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public final void onCheckedChanged(CompoundButton button, boolean checked) {
                    // Reports the holder's current adapter position with the new checked state.
                    // The handler maps the position back to a value key.
                    onChange.invoke(getAdapterPosition(), checked);
                }
            });
        }

        @Override
        public void bind(SelectableValue element) {
            TextView view = getTitle();
            view.setText(element.getTitle());
            AppCompatCheckBox checkboxView = getCheckbox();
            checkboxView.setChecked(element.isSelected());
        }
    }

    public static final class RadioValueViewHolder extends ValueViewHolder {

        public RadioValueViewHolder(@NonNull View view, Function2<? super Integer, ? super Boolean, Unit> onChange) {
            super(view, onChange);
            AppCompatRadioButton installedRadioButton = getRadioButton();
            installedRadioButton.setVisibility(View.VISIBLE);
            // Uses a click listener rather than a checked-change listener, so events come only
            // from taps. The state is read after the click has applied it.
            installedRadioButton.setOnClickListener(new RadioClickListener(installedRadioButton, this, onChange));
        }

        @Override
        public void bind(SelectableValue element) {
            TextView view = getTitle();
            view.setText(element.getTitle());
            RadioButton radioButtonView = getRadioButton();
            radioButtonView.setChecked(element.isSelected());
        }

    }


    /**
     * checkable is true for the CHECK view type. Any other value handed in here gets a radio
     * holder.
     */
    private ValueViewHolder createValueHolder(View view, boolean checkable, Function2<? super Integer, ? super Boolean, Unit> onChange) {
        return checkable ? new CheckValueViewHolder(view, onChange) : new RadioValueViewHolder(view, onChange);
    }


//endregion Views

//region Model

    public static final class OptionItem {

        /**
         * Sent back as the key of OptionSelectedAction when the row is tapped.
         */
        private final String key;
        @NonNull public final String getKey() { return key; }

        private final String title;
        @NonNull public final String getTitle() { return title; }

        /**
         * Comma-separated display names of the option's chosen values, or an empty string when
         * none are chosen.
         */
        private final String value;
        @NonNull public final String getValue() { return value; }


        public OptionItem(@NonNull String key, @NonNull String title, @NonNull String value) {
            super();
            this.key = key;
            this.title = title;
            this.value = value;
        }

    }

//endregion Model

//region Types

    public enum ItemType {
        /**
         * View-type ids are these ordinals (OPTION 0, CHECK 1, RADIO 2). getItemViewType and
         * onCreateViewHolder both use ordinal, so they stay in step if the order changes.
         */
        OPTION,
        CHECK,
        RADIO;
    }

//endregion Types

//region ItemAdapter

    @Override
    public int getItemViewType(Object element) {
        // Dispatches on the element's runtime class. An unexpected element type fails fast instead
        // of being drawn with a wrong layout.
        ItemType type;
        if (element instanceof OptionItem) {
            type = ItemType.OPTION;
        } else if (element instanceof SelectableValue.CheckableValue) {
            type = ItemType.CHECK;
        } else if (element instanceof SelectableValue.RadioValue) {
            type = ItemType.RADIO;
        } else {
            throw new IllegalStateException("Unknown element type: " + element);
        }
        return type.ordinal();
    }



    /**
     * Inflates item_filter_option for options and item_filter_value for both value kinds. Each
     * holder gets a handler that turns a position into an action.
     */
    @Override
    public ListComponent.ViewHolder<?> onCreateViewHolder(int viewType, ViewGroup parent) {
        ListComponent.ViewHolder holder;
        if (viewType == ItemType.OPTION.ordinal()) {
            View view = ListComponent.ViewHolder.ViewHolderFactory.inflate(parent, R.layout.item_filter_option);
            class OptionClickHandler extends Lambda implements Function1 {
                OptionClickHandler() {
                    super(1);
                }

                void handleClick(int position) {
                    Object item = getItem(position);
                    // Guards against a null or non-option item at that position, such as after a
                    // stale or NO_POSITION index.
                    OptionItem optionItem = item instanceof OptionItem ? (OptionItem) item : null;
                    if (optionItem != null) {
                        relay.call(new FilterAction.OptionSelectedAction(optionItem.getKey()));
                    }
                }

                @Override
                public Object invoke(Object obj) {
                    handleClick(((Number) obj).intValue());
                    return Unit.INSTANCE;
                }
            }
            holder = new OptionViewHolder(view, new OptionClickHandler());


        } else if (viewType == ItemType.CHECK.ordinal() || viewType == ItemType.RADIO.ordinal()) {
            View view = ListComponent.ViewHolder.ViewHolderFactory.inflate(parent, R.layout.item_filter_value);
            // Shared by checkbox and radio holders. Both report (position, selected) and the
            // handler adds the open option's key.
            class ValueChangeHandler extends Lambda implements Function2 {
                ValueChangeHandler(int viewType) {
                    super(2);
                }

                void handleChange(int position, boolean selected) {
                    // Value events that arrive while the option list is shown, when
                    // selectedOptionKey is null, are dropped.
                    String optionKey = selectedOptionKey;
                    if (optionKey != null) {
                        Object item = getItem(position);
                        SelectableValue selectableValue = item instanceof SelectableValue ? (SelectableValue) item : null;
                        if (selectableValue != null) {
                            relay.call(new FilterAction.ValueChangedAction(
                                    optionKey,
                                    selectableValue.getKey(),
                                    selected));
                        }
                    }
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    handleChange(((Number) obj).intValue(), ((Boolean) obj2).booleanValue());
                    return Unit.INSTANCE;
                }
            }
            ValueChangeHandler handler = new ValueChangeHandler(viewType);
            holder = createValueHolder(view, viewType == ItemType.CHECK.ordinal(), handler);
        } else {
            throw new IllegalStateException("Unknown element type: " + viewType);
        }
        return holder;
    }

//endregion ItemAdapter

//region FilterSelectionView

    @Override
    public Object getItem(int position) { return CollectionsKt.getOrNull(this.items, position); }

    /**
     * Counts whichever level is currently shown.
     */
    @Override
    public int getCount()   { return items.size(); }

    /**
     * The back arrow is made visible, and reset is enabled only when previewHasResults is true.
     */
    @Override
    public void showValues(FilterOption option,
                           List<FilterValue> values,
                           Set<String> selected,
                           boolean previewHasResults) {
        updateHeader(option.getDisplayName(), true, previewHasResults);
        // Must be set before any value event arrives, since the value handler reads it to fill
        // optionKey.
        selectedOptionKey = option.getKey();
        boolean multiSelect = option.isMultivalue();
        // Multivalue options get checkbox items and single-value options get radio items. With
        // selected = {"b"} and values keyed a and b, only b's item starts out selected.
        Function3 valueFactory = multiSelect ? CheckValueFactory.INSTANCE : RadioValueFactory.INSTANCE;
        Collection valueItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(values, 10));
        for (FilterValue value : values) {
            String key = value.getKey();
            valueItems.add(valueFactory.invoke(
                    key,
                    value.getDisplayName(),
                    selected.contains(key)));
        }
        // Replaces the whole list and then refreshes every row, so no partial diff is kept.
        items = new ArrayList(valueItems);
        notifyDataChanged();
    }

    @Override
    public void showOptions(List<FilterOption> options,
                            Map<String, ? extends Set<String>> values,
                            boolean previewHasResults) {
        // The back arrow is hidden and selectedOptionKey is cleared, so reset now means reset all.
        updateHeader("Filter Results", false, previewHasResults);
        selectedOptionKey = null;
        Collection optionItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(options, 10));
        for (FilterOption option : options) {
            // An option absent from the map ends up with an empty summary rather than failing.
            Set<String> valueSet = values.get(option.getKey());
            String valueList = null;
            if (valueSet != null) {
                Collection displayNames = new ArrayList();
                for (String value : valueSet) {
                    // Keys that the option does not list among its allowed values are skipped
                    // silently.
                    String name = option.findDisplayName(value);
                    if (name != null) {
                        displayNames.add(name);
                    }
                }
                // With a limit of -1 nothing is truncated, so the "..." is never added. For
                // example, chosen keys {r, g} with names Red and Green give "Red, Green", in the
                // set's iteration order.
                valueList = CollectionsKt.joinToString(displayNames, ", ", "", "", -1, "...", null);
            }
            String optionValue = valueList;
            if (optionValue == null) {
                optionValue = "";
            }
            optionItems.add(new OptionItem(option.getKey(), option.getDisplayName(), optionValue));
        }
        items = new ArrayList(optionItems);
        notifyDataChanged();
    }

//endregion FilterSelectionView

//region Private

    private void updateHeader(String headerTitle, boolean visible, boolean resetEnabled) {
        // Shared by both levels. The title text, back arrow visibility and reset availability all
        // change together on each switch.
        TextView titleView = title;
        titleView.setText(headerTitle);
        ImageView backView = back;
        ViewExtensionsKt.setVisibleOrGone(backView, visible);
        TextView resetView = reset;
        resetView.setEnabled(resetEnabled);
    }

//endregion

}
