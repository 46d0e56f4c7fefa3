/*
 * Renders one community member row and reports taps on the row and on its accessory button. The
 * constructor wraps the inflated view in a CommunityMemberView and installs two zero-argument
 * callbacks. Each callback emits a CommunityAction carrying the holder's adapter position at the
 * time of the tap. bind maps the member's status to the status value the card takes, and passes it
 * with the initials, name, family and starred flag.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.roster.holders;

import android.view.View;
import android.view.ViewGroup;

import com.gc.android.R;
import com.gc.androidbats.shared.ui.community.CommunityMemberView;
import com.gc.androidbats.shared.ui.community.CommunityMemberView.MemberStatus;
import com.gc.androidbats.shared.ui.components.ListComponent;
import com.gc.androidbats.teammanagement.ui.teamhome.community.CommunityAction;
import com.gc.androidbats.teammanagement.ui.teamhome.community.model.CommunityMember;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import rx.Observer;

public final class MemberViewHolder extends ListComponent.ViewHolder<CommunityMember> {
	/**
	 * The factory holds no state and is shared by every caller.
	 */
	public static final Factory FACTORY = new Factory(null);
	private final CommunityMemberView cardView;

	public MemberViewHolder(View view, Observer<CommunityAction> observer) {
		super(view);
		Intrinsics.checkParameterIsNotNull((Object) view, (String) "view");
		Intrinsics.checkParameterIsNotNull((Object) observer, (String) "observer");
		CommunityMemberView communityMemberView = new CommunityMemberView(view);
		// The callbacks keep a reference to the holder rather than a fixed position, so the
		// emitted index follows the holder as it is rebound to other rows.
		communityMemberView.setRowAction(new RowClickAction(this, observer));
		communityMemberView.setButtonAction(new ButtonClickAction(this, observer));
		this.cardView = communityMemberView;
	}

	@Override
	public void bind(CommunityMember element) {
		MemberStatus memberStatus;
		Intrinsics.checkParameterIsNotNull((Object) element, (String) "element");
		CommunityMemberView communityMemberView = this.cardView;
		String initials = element.getInitials();
		String name = element.getName();
		String memberOf = element.getFamily();
		boolean isStarred = element.isStarred();
		// NORMAL passes a null status to the card, and every other listed status maps to a
		// singleton. The default branch throws, so an unhandled status value fails at bind time
		// instead of showing a stale status.
		switch (element.getStatus()) {
			case NORMAL:
				memberStatus = null;
				break;
			case INVITED:
				memberStatus = MemberStatus.Invited.INSTANCE;
				break;
			case MISSING_FAMILY:
				memberStatus = MemberStatus.AddFamily.INSTANCE;
				break;
			case MISSING_CONTACT:
				memberStatus = MemberStatus.AddContact.INSTANCE;
				break;
			case REMOVABLE:
				memberStatus = MemberStatus.Remove.INSTANCE;
				break;
			default:
				throw new NoWhenBranchMatchedException();
		}
		communityMemberView.bind(initials, name, memberOf, isStarred, memberStatus);
	}

	/**
	 * Emits AccessoryClicked for the button; RowClickAction below does the same with Clicked for
	 * the whole row.
	 */
	static final class ButtonClickAction extends Lambda<Unit> implements Function0<Unit> {
		final Observer<CommunityAction> observer;
		final MemberViewHolder holder;

		ButtonClickAction(MemberViewHolder holder, Observer<CommunityAction> observer) {
			super(0);
			this.holder = holder;
			this.observer = observer;
		}

		@Override
		public Unit invoke() {
			emitAccessoryClicked();
			return Unit.INSTANCE;
		}

		public final void emitAccessoryClicked() {
			// The position is read when the click happens, not when bind ran.
			this.observer.onNext(new CommunityAction.AccessoryClicked(this.holder.getAdapterPosition()));
		}
	}

	public static final class Factory {
		private Factory() {
		}

		public Factory(DefaultConstructorMarker marker) {
			this();
		}

		public final MemberViewHolder create(ViewGroup container, Observer<CommunityAction> observer) {
			Intrinsics.checkParameterIsNotNull((Object) observer, (String) "observer");
			// Inflates the member item layout into container, then wires both callbacks to
			// observer in the constructor.
			return new MemberViewHolder(ListComponent.ViewHolder.ViewHolderFactory.inflate(container, R.layout.item_community_member), observer);
		}
	}

	/**
	 * Row-tap callback that mirrors ButtonClickAction but emits Clicked with the holder's current
	 * adapter position.
	 */
	static final class RowClickAction extends Lambda<Unit> implements Function0<Unit> {
		final Observer<CommunityAction> observer;
		final MemberViewHolder holder;

		RowClickAction(MemberViewHolder holder, Observer<CommunityAction> observer) {
			super(0);
			this.holder = holder;
			this.observer = observer;
		}

		@Override
		public Unit invoke() {
			emitClicked();
			return Unit.INSTANCE;
		}

		public final void emitClicked() {
			this.observer.onNext(new CommunityAction.Clicked(this.holder.getAdapterPosition()));
		}
	}
}
