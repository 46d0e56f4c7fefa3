/*
 * Shows a pending join request with a name, an email and a relation message, and turns its confirm
 * and decline buttons into CommunityActions. Both click listeners are installed once in the
 * constructor and read the item field at click time, so they act on whichever request was bound
 * last. bind stores that request first. It then builds the message from the relation type, fills
 * the name and email, and hides the name line for player requests.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.roster.holders;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gc.android.R;
import com.gc.androidbats.shared.ui.components.ListComponent;
import com.gc.androidbats.teammanagement.ui.teamhome.community.CommunityAction;
import com.gc.androidbats.teammanagement.ui.teamhome.community.model.CommunityRequest;

import app.resources.ResourceIds;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import rx.Observer;

public final class RequestViewHolder extends ListComponent.ViewHolder<CommunityRequest> {
	public static final Factory FACTORY = new Factory(null);
	private final TextView emailView;
	/**
	 * The last bound request; null until the first bind, and until then clicks on either button
	 * emit nothing.
	 */
	private CommunityRequest item;
	private final TextView messageView;
	private final TextView nameView;

	public RequestViewHolder(View view, Observer<CommunityAction> observer) {
		super(view);
		Intrinsics.checkParameterIsNotNull((Object) view, (String) "view");
		Intrinsics.checkParameterIsNotNull((Object) observer, (String) "observer");
		this.nameView = (TextView) view.findViewById(ResourceIds.community_request_name);
		this.emailView = (TextView) view.findViewById(ResourceIds.community_request_email);
		this.messageView = (TextView) view.findViewById(ResourceIds.community_request_message);
		((TextView) view.findViewById(ResourceIds.community_request_confirm)).setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View it) {
				CommunityRequest request = RequestViewHolder.this.item;
				if (request != null) {
					// Sends the whole request object rather than an adapter position, so the
					// receiver does not need to look the row up.
					observer.onNext(new CommunityAction.ConfirmRequest(request));
				}
			}
		});
		((TextView) view.findViewById(ResourceIds.community_request_decline)).setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View it) {
				CommunityRequest request = RequestViewHolder.this.item;
				if (request != null) {
					// Same null guard as confirm: a decline before any bind is ignored.
					observer.onNext(new CommunityAction.DeclineRequest(request));
				}
			}
		});
	}

	@Override
	public void bind(CommunityRequest element) {
		Intrinsics.checkParameterIsNotNull((Object) element, (String) "element");
		// Stored before any text is set, so the listeners already see this request.
		this.item = element;
		TextView message = this.messageView;
		Intrinsics.checkExpressionValueIsNotNull(message, "message");
		CommunityRequest.Relation relation = element.getRelation();
		String string;
		// The relation is handled by its type. FamilyOf and Player each pick their own format
		// string filled with the relation's display name. Any other subtype throws instead of
		// leaving the previous message on screen.
		if (relation instanceof CommunityRequest.Relation.FamilyOf) {
			View view = this.itemView;
			Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
			Context context = view.getContext();
			string = context.getString(R.string.family_of_request, new Object[]{element.getRelation().getDisplayName()});
		} else if (relation instanceof CommunityRequest.Relation.Player) {
			View view2 = this.itemView;
			Intrinsics.checkExpressionValueIsNotNull(view2, "itemView");
			Context context2 = view2.getContext();
			string = context2.getString(R.string.player_request, new Object[]{element.getRelation().getDisplayName()});
		} else {
			throw new NoWhenBranchMatchedException();
		}
		message.setText(string);
		TextView email = this.emailView;
		Intrinsics.checkExpressionValueIsNotNull(email, "email");
		email.setText(element.getEmail());
		TextView name = this.nameView;
		Intrinsics.checkExpressionValueIsNotNull(name, "name");
		View view3 = this.itemView;
		Intrinsics.checkExpressionValueIsNotNull(view3, "itemView");
		// The name is placed into a format string rather than shown raw.
		name.setText(view3.getContext().getString(R.string.community_request_name_format, new Object[]{element.getName()}));
		TextView name2 = this.nameView;
		Intrinsics.checkExpressionValueIsNotNull(name2, "name");
		// 8 is View.GONE and 0 is View.VISIBLE, so the name line is hidden for Player requests and
		// shown for FamilyOf ones. The name text above is still set in both cases, so a recycled
		// holder never shows an old name when the line becomes visible again.
		name2.setVisibility(element.getRelation() instanceof CommunityRequest.Relation.Player ? 8 : 0);
	}

	public static final class Factory {
		private Factory() {
		}

		public Factory(DefaultConstructorMarker marker) {
			this();
		}

		public final RequestViewHolder create(ViewGroup container, Observer<CommunityAction> observer) {
			Intrinsics.checkParameterIsNotNull((Object) observer, (String) "observer");
			// Inflates the request item layout into container; observer receives the confirm and
			// decline actions.
			return new RequestViewHolder(ListComponent.ViewHolder.ViewHolderFactory.inflate(container, R.layout.item_community_request), observer);
		}
	}
}
