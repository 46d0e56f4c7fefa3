/*
 * Displays a section header row. bind copies a TitleItem's text into one TextView, and FACTORY
 * inflates the table header layout to create the holder.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.roster.holders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gc.android.R;
import com.gc.androidbats.shared.ui.components.ListComponent;

import app.resources.ResourceIds;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TitleViewHolder extends ListComponent.ViewHolder<TitleViewHolder.TitleItem> {
	public static final Factory FACTORY = new Factory(null);
	/**
	 * Looked up once in the constructor and reused on every rebind.
	 */
	private final TextView titleView;

	public TitleViewHolder(View view) {
		super(view);
		Intrinsics.checkParameterIsNotNull((Object) view, (String) "view");
		this.titleView = (TextView) view.findViewById(ResourceIds.title);
	}

	@Override
	public void bind(TitleItem element) {
		Intrinsics.checkParameterIsNotNull((Object) element, (String) "element");
		TextView title = this.titleView;
		Intrinsics.checkExpressionValueIsNotNull(title, "title");
		title.setText(element.getTitle());
	}

	public static final class Factory {
		private Factory() {
		}

		public Factory(DefaultConstructorMarker marker) {
			this();
		}

		public final TitleViewHolder create(ViewGroup container) {
			// Takes no observer because the header row has no click handling.
			return new TitleViewHolder(ListComponent.ViewHolder.ViewHolderFactory.inflate(container, R.layout.item_table_text_view_header));
		}
	}

	/**
	 * Immutable header model whose title is checked non-null at construction.
	 */
	public static final class TitleItem {
		private final String title;

		public TitleItem(String title) {
			Intrinsics.checkParameterIsNotNull((Object) title, (String) "title");
			this.title = title;
		}

		public final String getTitle() {
			return this.title;
		}
	}
}
