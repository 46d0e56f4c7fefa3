/*
 * Shows a filter picker in a bottom sheet and reports the chosen values to the host. newInstance
 * stores the current filter map and the option menu as JSON arguments, and onCreate parses them
 * back into the controller that holds the selection. The controller is bound to the view holder on
 * each resume and released on each pause, and it saves and restores its own state along with the
 * fragment. On dismiss, the selected values go to the attached context if that context implements
 * OnFilterChangedListener.
 */
package com.gc.androidbats.shared.ui.filter;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gc.android.R;

import app.util.JsonUtilsKt;
import app.util.Releasable;

import com.google.gson.Gson;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class FilterBottomSheet extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {

    private HashMap viewCache;

    /**
     * A listener that receives the current filter options when the bottom sheet is dismissed
     */
    public interface OnFilterChangedListener {
        void onFilterChanged(Map<String, ? extends Set<String>> map);
    }

    private FilterSelectionView viewHolder;

    private FilterSelectionFragment filterController;

    private OnFilterChangedListener listener;

    public static final Companion companion = new Companion(null);

    private static final String TAG;

    static {
        // getSimpleName on the nested Companion class yields "Companion", so TAG holds that
        // string.
        TAG = companion.getClass().getSimpleName();
    }

    /**
     * A null cache is skipped; otherwise its entries are removed.
     */
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a host context that implements the listener is kept. Any other host leaves the
        // field null, so dismissal then reports nothing.
        this.listener = (context instanceof OnFilterChangedListener) ? (OnFilterChangedListener) context : null;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments;
        Bundle arguments2 = getArguments();
        String arg = "";
        // A missing arguments bundle or a missing key both fall back to an empty string.
        String string = ((arguments2 == null || (string = arguments2.getString("filter")) == null) ? arg : string);
        Gson jsonConverter = new Gson();
        // Gson returns null for empty input, so an absent filter argument leads to the
        // missing-filter exception below. The type token keeps the generic map type for parsing.
        Map map2 = (Map) jsonConverter.fromJson(string, new FilterMapTypeToken().getType());
        if (map2 != null) {
            String str = ((arguments = getArguments()) == null || (str = arguments.getString("menu")) == null) ? arg : str;
            Gson jsonConverter2 = new Gson();
            // The menu is parsed the same way. When the menu argument is absent or empty, the list
            // is null and the missing-menu exception is thrown.
            List list = (List) jsonConverter2.fromJson(str, new MenuItemListTypeToken().getType());
            if (list != null) {
                List<FilterOption> list2 = (List<FilterOption>) list;
                //noinspection unchecked
                this.filterController = new OptionsPresenter((Map<String, ? extends Set<String>>) map2, list2);
                return;
            }
            throw new IllegalStateException("missing menu args".toString());
        }
        throw new IllegalStateException("missing filter args".toString());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.dialog_filter, container, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "this");
        // A new view holder wraps each inflated view. onDestroyView drops it, so onResume skips
        // binding until a new view exists.
        this.viewHolder= new FilterSelectionAdapter(inflate);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.viewHolder = null;
        clearViewCache();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.listener = null;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        FilterSelectionFragment filterSelectionFragment = this.filterController;
        if (filterSelectionFragment != null) {
            // No callback is sent when the selection is null or when no listener is attached.
            Map<String, Set<String>> map = filterSelectionFragment.getSelectedValues();
            if (map != null) {
                Map<String, ? extends Set<String>> filter = map;
                OnFilterChangedListener listener = this.listener;
                if (listener != null) {
                    listener.onFilterChanged(filter);
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The controller is released on every pause, and onResume binds it again to the current
        // view holder.
        Releasable releasable = this.filterController;
        if (releasable != null) {
            releasable.release();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.viewHolder != null) {
            FilterSelectionFragment filterSelectionFragment = this.filterController;
            if (filterSelectionFragment != null) {
                filterSelectionFragment.bindView(this.viewHolder);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        // A null outState is rejected before the base class or the controller sees it.
        Intrinsics.checkParameterIsNotNull(bundle, "outState");
        super.onSaveInstanceState(bundle);
        FilterSelectionFragment filterSelectionFragment = this.filterController;
        if (filterSelectionFragment != null) {
            filterSelectionFragment.onSaveState(bundle);
        }
    }

    @Override
    public void onViewStateRestored(Bundle bundle) {
        super.onViewStateRestored(bundle);
        // State is restored only when a saved bundle exists, and it goes onto the controller that
        // onCreate rebuilt from the arguments.
        if (bundle != null) {
            FilterSelectionFragment filterSelectionFragment = this.filterController;
            if (filterSelectionFragment != null) {
                filterSelectionFragment.onRestoreState(bundle);
            }
        }

    }

    public static final class Companion {
        private Companion() {

        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Both values are stored as JSON strings under the keys "filter" and "menu", which are the
         * keys onCreate reads. Null arguments are rejected before anything is built.
         */
        public final FilterBottomSheet newInstance(Map<String, ? extends Set<String>> filter, List<FilterOption> menu) {
            Intrinsics.checkParameterIsNotNull(filter, "filter");
            Intrinsics.checkParameterIsNotNull(menu, "menu");
            FilterBottomSheet filterBottomSheet = new FilterBottomSheet();
            Bundle bundle = new Bundle();
            bundle.putString("filter", JsonUtilsKt.toJson(filter));
            bundle.putString("menu", JsonUtilsKt.toJson(menu));
            filterBottomSheet.setArguments(bundle);
            return filterBottomSheet;
        }

        /**
         * Exposes the shared tag string kept on the outer class.
         */
        public final String getTAG() {
            return TAG;
        }
    }
}
