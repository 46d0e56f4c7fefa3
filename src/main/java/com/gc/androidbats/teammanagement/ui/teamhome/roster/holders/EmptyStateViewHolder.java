/*
 * Binds an empty-state row in a list and turns its button tap into an event. The constructor wraps
 * the row view in an EmptyStatePresenter and gives it a click action that pushes
 * CommunityAction.Empty to the supplied observer. bind only hands each State to that presenter,
 * which does all the rendering. Instances are built through the shared FACTORY, which inflates the
 * empty-state layout before calling the constructor.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.roster.holders;

import android.view.View;
import android.view.ViewGroup;

import com.gc.android.R;
import com.gc.androidbats.shared.ui.components.ListComponent;
import com.gc.androidbats.teammanagement.ui.teamhome.community.CommunityAction;
import com.gc.androidbats.teammanagement.ui.teamhome.requests.EmptyStatePresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import rx.Observer;

public final class EmptyStateViewHolder extends ListComponent.ViewHolder<EmptyStatePresenter.State> {
	/**
	 * The factory holds no state, so this one instance serves every caller.
	 */
	public static final Factory FACTORY = new Factory(null);
	private final EmptyStatePresenter presenter;

	public EmptyStateViewHolder(View view, Observer<CommunityAction> observer) {
		super(view);
		Intrinsics.checkParameterIsNotNull((Object) view, (String) "view");
		Intrinsics.checkParameterIsNotNull((Object) observer, (String) "observer");
		EmptyStatePresenter emptyStatePresenter = new EmptyStatePresenter(view);
		// The click action keeps only the observer, so every tap emits the same singleton event
		// with no position or payload.
		emptyStatePresenter.setOnButtonClick(new EmptyStateClickAction(observer));
		this.presenter = emptyStatePresenter;
	}

	@Override
	public void bind(EmptyStatePresenter.State element) {
		Intrinsics.checkParameterIsNotNull((Object) element, (String) "element");
		// The holder keeps no copy of the element; the presenter owns it from here on.
		this.presenter.setElement(element);
	}

	public static final class Factory {
		private Factory() {
		}

		public Factory(DefaultConstructorMarker marker) {
			this();
		}

		public final EmptyStateViewHolder create(ViewGroup container, Observer<CommunityAction> observer) {
			Intrinsics.checkParameterIsNotNull((Object) observer, (String) "observer");
			// Inflates the empty-state layout into container, then wraps the result with the
			// observer wired to the button.
			return new EmptyStateViewHolder(ListComponent.ViewHolder.ViewHolderFactory.inflate(container, R.layout.partial_community_empty_state), observer);
		}
	}

	/**
	 * Zero-argument Kotlin function (arity 0 is passed to super) used as the presenter's button
	 * callback.
	 */
	static final class EmptyStateClickAction extends Lambda<Unit> implements Function0<Unit> {
		final Observer<CommunityAction> observer;

		EmptyStateClickAction(Observer<CommunityAction> observer) {
			super(0);
			this.observer = observer;
		}

		@Override
		public Unit invoke() {
			emitEmptyStateClick();
			return Unit.INSTANCE;
		}

		public final void emitEmptyStateClick() {
			this.observer.onNext(CommunityAction.Empty.INSTANCE);
		}
	}
}
