/*
 * Shows a segmented control for choosing among string options and feeds taps back into a
 * GroupSelectorItem. bind attaches an item and sets the control's items and selection. The
 * control's listener writes each tapped index into whichever item is attached, and that item then
 * notifies its own listener. The selection field links these two paths. bind clears it while the
 * control is refilled, so selection callbacks raised during that time find no item to update.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.roster.holders;

import android.view.View;
import android.view.ViewGroup;

import com.gc.android.R;
import com.gc.androidbats.shared.ui.components.ListComponent;
import com.gc.androidbats.shared.ui.widget.SegmentedControl;

import app.resources.ResourceIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class GroupSelectorViewHolder extends ListComponent.ViewHolder<GroupSelectorViewHolder.GroupSelectorItem> {
	public static final Factory FACTORY = new Factory(null);
	/**
	 * The item currently bound; null before the first bind and while bind is running.
	 */
	private GroupSelectorItem selection;
	private final SegmentedControl selectorView;

	public GroupSelectorViewHolder(View view) {
		super(view);
		Intrinsics.checkParameterIsNotNull((Object) view, (String) "view");
		this.selectorView = (SegmentedControl) view.findViewById(ResourceIds.segmented_control);
		this.selectorView.setOnSelectionChangeListener(new SegmentedControl.SelectionListener() {
			@Override
			public final void onSelectionChanged(SegmentedControl control, int index) {
				// The null check turns taps before the first bind, and callbacks raised inside
				// bind, into no-ops.
				GroupSelectorItem currentSelection = GroupSelectorViewHolder.this.selection;
				if (currentSelection != null) {
					currentSelection.select(index);
				}
			}
		});
	}

	@Override
	public void bind(GroupSelectorItem element) {
		Intrinsics.checkParameterIsNotNull((Object) element, (String) "element");
		// The index to restore comes from the previously bound item when there is one, else from
		// the control itself on the first bind. The new element's own selectedIndex is not read.
		// For example, if the old item was at index 1 and the new one at 0, the control shows 1.
		int newSelectionIndex;
		GroupSelectorItem currentSelection = this.selection;
		if (currentSelection != null) {
			newSelectionIndex = currentSelection.getSelectedIndex();
		} else {
			SegmentedControl control = this.selectorView;
			Intrinsics.checkExpressionValueIsNotNull(control, "control");
			newSelectionIndex = control.getCurrentSelection();
		}
		this.selection = null;
		// With fewer than two options the control keeps its previous items and selection, but the
		// element is still attached below.
		if (element.getOptions().size() >= 2) {
			SegmentedControl segmentedControl = this.selectorView;
			segmentedControl.setItems(element.getOptions());
			Intrinsics.checkExpressionValueIsNotNull(segmentedControl, "control");
			segmentedControl.setCurrentSelection(newSelectionIndex);
		}
		// Attached only after the control is updated, which is what keeps the listener inert
		// during setItems and setCurrentSelection.
		this.selection = element;
	}

	public static final class Factory {
		private Factory() {
		}

		public Factory(DefaultConstructorMarker marker) {
			this();
		}

		public final GroupSelectorViewHolder create(ViewGroup container) {
			return new GroupSelectorViewHolder(ListComponent.ViewHolder.ViewHolderFactory.inflate(container, R.layout.item_community_group_selector));
		}
	}

	/**
	 * Mutable model: selectedIndex starts at 0 and changes only through select, and setOptions can
	 * replace options after construction.
	 */
	public static final class GroupSelectorItem {
		private int selectedIndex;
		private Function1<? super Integer, Unit> selectionListener;
		private List<String> options;

		public final List<String> getOptions() {
			return this.options;
		}

		public GroupSelectorItem(List<String> options) {
			Intrinsics.checkParameterIsNotNull((Object) options, (String) "options");
			this.options = options;
		}

		/**
		 * The index is stored before the listener runs, so a listener that reads getSelectedIndex
		 * sees the new value. With no listener set, the call only records the index.
		 */
		public final void select(int selectedIndex) {
			this.selectedIndex = selectedIndex;
			Function1 function1 = this.selectionListener;
			if (function1 != null) {
				Unit unit = (Unit) function1.invoke(Integer.valueOf(selectedIndex));
			}
		}

		public final void setSelectionListener(Function1<? super Integer, Unit> listener) {
			this.selectionListener = listener;
		}

		public final void setOptions(List<String> list) {
			Intrinsics.checkParameterIsNotNull((Object) list, (String) "<set-?>");
			this.options = list;
		}

		public final int getSelectedIndex() {
			return this.selectedIndex;
		}
	}
}
