/*
 * Bottom-sheet dialog that lists string pairs, shows each pair's second value as a row and reports
 * the first value of the row the user taps. Factory.newInstance stores the pairs as a JSON string,
 * and the title when present, in the fragment arguments. onCreate parses them back into an
 * OptionsState, which getCount, getItem and onCreateView all read, so onCreate must run before any
 * of them. onCreateView shows or hides the title header and wires a RecyclerView adapter that
 * draws its rows from this dialog. A tap reports the value to the hosting context when it
 * implements OptionListener, then dismisses the dialog.
 */
package com.gc.androidbats.shared.ui.optiondialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.ResourceIds;
import app.util.JsonUtilsKt;

import com.gc.androidbats.shared.ui.components.ListComponent;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OptionSelectionDialog extends BottomSheetDialogFragment implements ListComponent.ItemListener {
    public static final Factory Companion = new Factory(null);
    /**
     * Set in onAttach only when the context implements OptionListener and cleared in onDetach;
     * while it is null, a tap only dismisses the dialog.
     */
    private OptionListener listener;
    /**
     * Null until onCreate. Every read of it throws UninitializedPropertyAccessException when it is
     * still null.
     */
    private OptionsState state;
    private HashMap viewCache;

    /**
     * title may be null, which hides the header; options must not be null.
     */
    public static final class OptionsState {
        private final List<Pair<String, String>> options;
        private final String title;

        public OptionsState(String title, List<Pair<String, String>> options) {
            Intrinsics.checkParameterIsNotNull(options, "options");
            this.title = title;
            this.options = options;
        }

        public final List<Pair<String, String>> getOptions() {
            return this.options;
        }

        public final String getTitle() {
            return this.title;
        }
    }

    public interface OptionListener {
        void onOptionSelected(String str);
    }

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Builds a dialog whose arguments hold everything onCreate needs, so the dialog can be
         * rebuilt from those arguments alone.
         */
        public final OptionSelectionDialog newInstance(String title, List<Pair<String, String>> options) {
            Intrinsics.checkParameterIsNotNull(options, "options");
            OptionSelectionDialog dialog = new OptionSelectionDialog();

            Bundle bundle = new Bundle();
            // The pair list is stored as a single JSON string, which onCreate parses back with
            // OptionListType.
            bundle.putString("options", JsonUtilsKt.toJson(options));

            // A null title leaves the key absent, so onCreate reads null and onCreateView hides
            // the header.
            if (title != null) {
                bundle.putString("title", title);
            }
            dialog.setArguments(bundle);
            return dialog;
        }
    }

    public static final class OptionsAdapter extends ListComponent {
        /**
         * Receives the adapter position of a clicked row.
         */
        private final Function1<Integer, Unit> onSelect;

        /**
         * Row holder showing one option's text. Clicks report the holder's current adapter
         * position, so a recycled row reports the index it shows now.
         */
        public static final class OptionViewHolder extends ListComponent.ViewHolder<String> {
            private final TextView textView;

            public OptionViewHolder(View view, final Function1<? super Integer, Unit> onSelect) {
                super(view);
                Intrinsics.checkParameterIsNotNull(view, "view");
                Intrinsics.checkParameterIsNotNull(onSelect, "onSelect");
                this.textView = (TextView) view.findViewById(ResourceIds.item_text_text);

                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        // getAdapterPosition can be -1 when the holder is not bound. getOrNull in
                        // the click handler then yields null, and nothing is reported.
                        onSelect.invoke(getAdapterPosition());
                    }
                });
            }

            @Override
            public void bind(String element) {
                Intrinsics.checkParameterIsNotNull(element, "element");
                TextView textView = this.textView;
                Intrinsics.checkExpressionValueIsNotNull((Object) textView, "textView");
                textView.setText(element);
            }
        }

        public OptionsAdapter(RecyclerView recyclerView, Function1<? super Integer, Unit> onSelect) {
            super(recyclerView);
            Intrinsics.checkParameterIsNotNull(recyclerView, "view");
            Intrinsics.checkParameterIsNotNull(onSelect, "onSelect");
            this.onSelect = (Function1<Integer, Unit>) onSelect;
        }

        @Override
        public int getItemViewType(Object element) {
            Intrinsics.checkParameterIsNotNull(element, "element");
            return 0;
        }

        @Override
        public ListComponent.ViewHolder<?> onCreateViewHolder(int viewType, ViewGroup viewGroup) {
            // Each row inflates the item_text layout and shares the single onSelect callback.
            View viewFromFactory = ListComponent.ViewHolder.ViewHolderFactory.inflate(viewGroup, com.gc.android.R.layout.item_text);
            return new OptionViewHolder(viewFromFactory, this.onSelect);
        }
    }

    static {
        if (Companion.getClass().getSimpleName() == null) {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    public static final OptionListener access$getListener$p(OptionSelectionDialog dialog) {
        return dialog.listener;
    }

    /**
     * Throws when state was never set, as the direct reads of state below do.
     */
    public static final OptionsState access$getState$p(OptionSelectionDialog dialog) {
        OptionsState optionsState = dialog.state;
        if (optionsState == null) {
            Intrinsics.throwUninitializedPropertyAccessException("state");
            throw null;
        }
        return optionsState;
    }

    /**
     * Supplies a row's text, the pair's second value. A position outside the list returns null
     * instead of throwing; with 2 options, position 5 gives null.
     */
    @Override
    public Object getItem(int position) {
        OptionsState optionsState = this.state;
        if (optionsState == null) {
            Intrinsics.throwUninitializedPropertyAccessException("state");
            throw null;
        }
        Pair<String, String> option = CollectionsKt.getOrNull(optionsState.getOptions(), position);
        return option == null ? null : option.getSecond();
    }

    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public int getCount() {
        OptionsState optionsState = this.state;
        if (optionsState != null) {
            return optionsState.getOptions().size();
        }
        Intrinsics.throwUninitializedPropertyAccessException("state");
        throw null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A context that does not implement OptionListener leaves listener null, so taps are never
        // reported to it.
        this.listener = (OptionListener) (!(context instanceof OptionListener) ? null : context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        String optionsJson;
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        String title = arguments != null ? arguments.getString("title") : null;
        Bundle arguments2 = getArguments();
        if (arguments2 != null) {
            optionsJson = arguments2.getString("options");
        } else {
            optionsJson = null;
        }
        if (optionsJson == null) {
            optionsJson = "";
        }
        List<Pair<String, String>> list = (List<Pair<String, String>>) new Gson().fromJson(optionsJson, new OptionListType().getType());
        if (list == null) {
            throw new IllegalStateException("missing options".toString());
        }

        // title may be null here; the header visibility below depends on it.
        this.state = new OptionsState(title, list);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RelativeLayout header;
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        // 0 is View.VISIBLE; it becomes 8, View.GONE, only when there is no title.
        int visibility = 0;
        View inflate = inflater.inflate(com.gc.android.R.layout.dialog_options, container, false);
        OptionsState optionsState = this.state;
        if (optionsState != null) {
            // With a title, its text is set and the header stays visible; without one, the header
            // is hidden.
            if (optionsState.getTitle() != null) {
                TextView textView = (TextView) inflate.findViewById(ResourceIds.option_selection_title);
                Intrinsics.checkExpressionValueIsNotNull((Object) textView, "option_selection_title");
                OptionsState optionsState2 = this.state;
                if (optionsState2 != null) {
                    textView.setText(optionsState2.getTitle());
                    RelativeLayout relativeLayout = (RelativeLayout) inflate.findViewById(ResourceIds.option_selection_header);
                    Intrinsics.checkExpressionValueIsNotNull((Object) relativeLayout, "option_selection_header");
                    header = relativeLayout;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("state");
                    throw null;
                }
            } else {
                RelativeLayout relativeLayout2 = (RelativeLayout) inflate.findViewById(ResourceIds.option_selection_header);
                Intrinsics.checkExpressionValueIsNotNull((Object) relativeLayout2, "option_selection_header");
                header = relativeLayout2;
                visibility = 8;
            }
            header.setVisibility(visibility);
            RecyclerView recyclerView = (RecyclerView) inflate.findViewById(ResourceIds.option_selection_options);
            Intrinsics.checkExpressionValueIsNotNull((Object) recyclerView, "option_selection_options");

            // passes the key of the clicked option to the listener and closes the dialog
            final class OptionClickHandler extends Lambda implements Function1 {
                OptionClickHandler() {
                    super(1);
                }

                public final void invoke(int index) {
                    // getOrNull covers a stale or -1 index by returning null, which skips both the
                    // callback and the dismissal.
                    Pair option = (Pair) CollectionsKt.getOrNull(access$getState$p(OptionSelectionDialog.this).getOptions(), index);
                    if (option != null) {
                        String item = (String) option.getFirst();
                        // A null first value, which JSON input can produce, leaves the dialog open
                        // and reports nothing.
                        if (item != null) {
                            OptionSelectionDialog.OptionListener listener = access$getListener$p(OptionSelectionDialog.this);
                            if (listener != null) {
                                listener.onOptionSelected(item);
                            }
                            // dismissAllowingStateLoss closes the dialog even after the host's
                            // state has been saved, where a plain dismiss would throw.
                            OptionSelectionDialog.this.dismissAllowingStateLoss();
                        }
                    }
                }

                @Override
                public Object invoke(Object obj) {
                    // The adapter passes a boxed Integer, which is unwrapped to the int overload.
                    invoke(((Number) obj).intValue());
                    return Unit.INSTANCE;
                }
            }
            // The dialog itself is handed to the adapter as data source, with getCount and getItem
            // describing the rows.
            new OptionsAdapter(recyclerView, new OptionClickHandler()).setDataSource(this);
            return inflate;
        }
        Intrinsics.throwUninitializedPropertyAccessException("state");
        throw null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cached views go away together with the destroyed view.
        clearViewCache();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the listener on detach keeps the dialog from holding the old context.
        this.listener = null;
    }
}
