/*
 * Shows RSVP invites in a RecyclerView, leaves each row's content to a subclass through bindItem,
 * and reports RSVP changes as an Rx stream. Tapping a row's button selects that position and opens
 * its RSVP options after closing any row already open. The selected position is stored so that a
 * rebound row reopens its options, and setInvites clears it. Choosing an option in a row pushes an
 * EditRsvpEvent, holding the position, its invite and the choice, into a PublishSubject that
 * getEvents exposes.
 */
package com.gc.androidbats.shared.ui.eventinvitees;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gc.android.R;
import com.gc.androidbats.core.services.rsvp.RSVPService;
import com.gc.androidbats.shared.ui.community.CommunityMemberView;
import com.gc.androidbats.shared.ui.community.CommunityMemberView.RsvpChoice;
import com.gc.androidbats.shared.ui.components.ListComponent;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import rx.Observable;
import rx.subjects.PublishSubject;

import java.util.List;

/**
 * The adapter is its own data source, so the list component asks this class for counts, items and
 * view holders.
 */
public abstract class BaseInviteAdapter extends ListComponent implements ListComponent.ItemListener {
    /**
     * Read-only view of eventSubject returned by getEvents, so callers can subscribe but cannot
     * push events.
     */
    private final Observable<InviteEvent> eventsObservable;
    /**
     * Starts empty so getCount and getItem work before setInvites is first called.
     */
    private List<RSVPService.Invite> invites = CollectionsKt
            .emptyList();
    /**
     * A PublishSubject delivers only events emitted after a subscriber joins, so choices made
     * before anyone subscribes are lost.
     */
    private final PublishSubject<InviteEvent> eventSubject = PublishSubject.create();

    /**
     * Position whose RSVP options are open, or null when none is; one field means at most one row
     * is selected at a time.
     */
    private Integer selectedPosition;

    /**
     * When false, tapping a row's button opens no RSVP options.
     */
    private boolean selectable = true;

    public BaseInviteAdapter(RecyclerView recyclerView) {
        super(recyclerView);
        // Registered before any rows are requested, so the list component can call back into this
        // adapter from the start.
        setDataSource(this);
        Observable<InviteEvent> asObservable = this.eventSubject.asObservable();
        if (asObservable != null) {
            this.eventsObservable = asObservable;
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    /**
     * Every row uses the same layout, so one view type is enough.
     */
    @Override
    public int getItemViewType(Object obj) {
        return 0;
    }

    @Override
    public int getCount() {
        return this.invites.size();
    }

    /**
     * The selection is cleared before the refresh, while the old row's holder can still be found
     * to hide its options; a kept position could point at a different invite or none.
     */
    public final void setInvites(List<RSVPService.Invite> list) {
        this.invites = list;
        clearSelection();
        notifyDataChanged();
    }

    /**
     * Affects only later taps; a row whose options are already open stays open.
     */
    public final void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public final Observable<InviteEvent> getEvents() {
        return this.eventsObservable;
    }

    public final class InviteViewHolder extends ListComponent.ViewHolder<RSVPService.Invite> {
        private final CommunityMemberView itemView;

        public InviteViewHolder(View view) {
            super(view);

            this.itemView = new CommunityMemberView(view);
            // The position is read at tap time rather than at creation, because a holder is reused
            // for different positions.
            this.itemView.setButtonAction(() -> {
                selectItem(getAdapterPosition());
                return Unit.INSTANCE;
            });

            this.itemView.setChoiceListener(it -> {
                // If the holder has no position (-1), getOrNull gives a null invite, but the event
                // is still emitted.
                emitEdit(this.getAdapterPosition(), it);
                return Unit.INSTANCE;
            });

        }

        public final CommunityMemberView getItemView() {
            return this.itemView;
        }

        @Override
        public void bind(RSVPService.Invite invite) {
            BaseInviteAdapter.this.bindItem(this.itemView, invite);
            // Rows are recycled, so a holder that comes back onto the selected position must
            // reopen its options after the subclass has bound the row.
            if (selectedPosition != null && selectedPosition == getAdapterPosition()) {
                this.itemView.showRsvpOptions();
            }
        }
    }

    /**
     * Runs on every bind, before the selected row's options are reopened.
     */
    public abstract void bindItem(CommunityMemberView communityMemberView, RSVPService.Invite invite);

    @Override
    public InviteViewHolder onCreateViewHolder(int i, ViewGroup viewGroup) {
        View inflate = ListComponent.ViewHolder.ViewHolderFactory.inflate(viewGroup, R.layout.item_community_member);
        return new InviteViewHolder(inflate);
    }

    @Override
    public Object getItem(int i) {
        // Returns null instead of throwing for a position outside the list, e.g. 3 on a two-item
        // list.
        return CollectionsKt.getOrNull(this.invites, i);
    }

    public final void emitEdit(int i, RsvpChoice rsvpChoice) {
        this.eventSubject.onNext(new InviteEvent.EditRsvpEvent(i, CollectionsKt.getOrNull(this.invites, i), rsvpChoice));
    }

    /**
     * Does nothing while selection is off. Otherwise it closes the current row, records i, and
     * opens i's options if its view is on screen; an off-screen row opens them when it is next
     * bound.
     */
    private final void selectItem(int i) {
        if (!selectable) {
            return;
        }
        clearSelection();
        this.selectedPosition = Integer.valueOf(i);
        CommunityMemberView findViewModel = findViewModel(i);
        if (findViewModel != null) {
            findViewModel.showRsvpOptions();
        }
    }

    /**
     * Options are hidden only if the selected row has a visible holder, but the position is
     * forgotten either way.
     */
    private final void clearSelection() {
        Number number = this.selectedPosition;
        if (number != null) {
            CommunityMemberView findViewModel = findViewModel(number.intValue());
            if (findViewModel != null) {
                findViewModel.hideRsvpOptions();
            }
        }
        this.selectedPosition = null;
    }

    /**
     * Returns null when no holder is laid out at i or the holder there is of another type.
     */
    private final CommunityMemberView findViewModel(int i) {
        CommunityMemberView communityMemberView = null;
        RecyclerView.ViewHolder viewHolder = getRecyclerView().findViewHolderForLayoutPosition(i);

        if (!(viewHolder instanceof InviteViewHolder)) {
            viewHolder = null;
        }
        InviteViewHolder inviteViewHolder = (InviteViewHolder) viewHolder;

        if (inviteViewHolder != null) {
            communityMemberView = inviteViewHolder.getItemView();
        }
        return communityMemberView;
    }

    /**
     * EditRsvpEvent extends this base type; subscribers check the concrete type.
     */
    public static abstract class InviteEvent {
        private InviteEvent() {

        }

        public InviteEvent(DefaultConstructorMarker marker) {
            this();
        }

        public static final class EditRsvpEvent extends InviteEvent {
            private final RsvpChoice changeTo;
            private final int index;
            /**
             * Null when index was outside the invite list at the time of the choice.
             */
            private final RSVPService.Invite invite;

            public EditRsvpEvent(int i, RSVPService.Invite invite, RsvpChoice rsvpChoice) {
                super(null);
                this.index = i;
                this.invite = invite;
                this.changeTo = rsvpChoice;
            }

            public final RsvpChoice getChangeTo() {
                return this.changeTo;
            }

            public final RSVPService.Invite getInvite() {
                return this.invite;
            }

            /**
             * Two events are equal when index, invite and choice all match; a null invite or
             * choice matches only another null.
             */
            @Override
            public boolean equals(Object obj) {
                if (this != obj) {
                    if (obj instanceof EditRsvpEvent) {
                        EditRsvpEvent editRsvpEvent = (EditRsvpEvent) obj;
                        return (this.index == editRsvpEvent.index) && Intrinsics.areEqual(this.invite, editRsvpEvent.invite) && Intrinsics.areEqual(this.changeTo, editRsvpEvent.changeTo);
                    }
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                // Computes (index*31 + inviteHash)*31 + choiceHash, using 0 for a null field; e.g.
                // index 2 with a null invite and a null choice gives (62+0)*31+0 = 1922.
                int i = this.index * 31;
                RSVPService.Invite invite = this.invite;
                int hashCode = (i + (invite != null ? invite.hashCode() : 0)) * 31;
                RsvpChoice rsvpChoice = this.changeTo;
                return hashCode + (rsvpChoice != null ? rsvpChoice.hashCode() : 0);
            }

            @Override
            public String toString() {
                return "EditRSVP(index=" + this.index + ", invite=" + this.invite + ", changeTo=" + this.changeTo + ")";
            }
        }
    }
}
