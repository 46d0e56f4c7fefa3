/*
 * Flattens a list of titled user sections into RecyclerView rows and turns taps on user rows into
 * Selected events. Each non-empty section gives a header row followed by one row per user.
 * getCount and getItem walk the same sections in the same order, so a row position maps back to
 * either a section title or a user. getItemViewType then picks a header or user view holder for
 * that row. User holders read the current filters and highlight span back through the Highlighter
 * interface. Replacing the sections or the filters calls notifyDataChanged so that rows rebind.
 */
package com.gc.androidbats.shared.ui.selectusers;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.ResourceIds;
import app.util.RxExtensionsKt;
import app.util.SpanHelper;

import com.gc.android.R;
import com.gc.androidbats.shared.ui.components.ListComponent;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.functions.Func1;
import rx.subjects.PublishSubject;

public final class SelectUsersAdapter extends ListComponent implements ListComponent.ItemListener, Highlighter {
    /**
     * Carries the adapter position of each tapped user row. Every user view holder gets this same
     * subject as its observer, and selectEvents turns the positions into events.
     */
    private final PublishSubject<Integer> selectStream;
    /**
     * Built once from the RecyclerView's context and shared by every user row for highlighting.
     */
    private final ForegroundColorSpan highlightSpan;
    private List<String> filters;
    private List<Section> sections;

    public SelectUsersAdapter(RecyclerView view) {
        super(view);
        this.selectStream = PublishSubject.create();
        Intrinsics.checkParameterIsNotNull(view, "view");
        Context context = view.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "view.context");
        this.highlightSpan = SpanHelper.createHighlightSpan(context);
        this.filters = CollectionsKt.emptyList();
        this.setDataSource(this);
        this.sections = CollectionsKt.emptyList();
    }

    /**
     * Section titles arrive as Strings and get type 0, users get type 1, and any other element
     * throws IllegalStateException. These numbers must match the cases in onCreateViewHolder.
     */
    @Override
    public int getItemViewType(Object element) {
        Intrinsics.checkParameterIsNotNull(element, "element");
        int viewType;
        if (element instanceof String) {
            viewType = 0;
        } else {
            if (!(element instanceof SelectUsersContract.User)) {
                throw new IllegalStateException(("Unknown view class: " + element).toString());
            }

            viewType = 1;
        }

        return viewType;
    }

    /**
     * User holders receive the shared selectStream and this adapter as their Highlighter. A type
     * other than 0 or 1 throws.
     */
    @Override
    public ListComponent.ViewHolder<?> onCreateViewHolder(int viewType, ViewGroup viewGroup) {
        ListComponent.ViewHolder holder;
        switch (viewType) {
            case 0:
                holder = HeaderViewHolder.FACTORY.create(viewGroup);
                break;
            case 1:
                holder = UserViewHolder.FACTORY.create(viewGroup, this.selectStream, this);
                break;
            default:
                throw new IllegalStateException(("Can't create view holder for type " + viewType).toString());
        }

        return holder;
    }

    /**
     * Walks the sections, subtracting each section's row count until the position falls inside
     * one. Row 0 of a section is its title, and row k is user k-1. For example, with sections of
     * 2, 0 and 1 users (3, 0 and 2 rows), position 4 becomes 1 after the first section and stays 1
     * past the empty one. In the third section it is not 0, so the result is that section's first
     * user.
     */
    @Override
    public Object getItem(int position) {
        Iterator<Section> iterator = this.sections.iterator();

        while (true) {
            Section section;
            do {
                if (!iterator.hasNext()) {
                    // Positions past the last row, or negative positions (which never pass the
                    // range check), end here as null.
                    return null;
                }

                section = iterator.next();
                int sectionSize = section.getItemCount();
                if (position >= 0 && position < sectionSize) {
                    // The first row of a section is its title header
                    if (position == 0) {
                        return section.getTitle();
                    }

                    Object item = section.getItems().get(position - 1);
                    Intrinsics.checkExpressionValueIsNotNull(item, "section.items[positionInSection-1]");
                    return item;
                }

                // Moves the position into the coordinates of the next section. An empty section
                // subtracts 0 and is skipped.
                position -= sectionSize;
            } while (false);
        }
    }

    @Override
    public List<String> getFilters() {
        return this.filters;
    }

    /**
     * A new section list shifts every row position, so the whole list is refreshed.
     */
    public final void setSections(List<Section> value) {
        Intrinsics.checkParameterIsNotNull(value, "value");
        this.sections = value;
        this.notifyDataChanged();
    }

    @Override
    public ForegroundColorSpan getHighlightSpan() {
        return this.highlightSpan;
    }

    /**
     * Visible user rows must rebind to rerun highlighting against the new filter terms.
     */
    public void setFilters(List<String> value) {
        Intrinsics.checkParameterIsNotNull(value, "value");
        this.filters = value;
        this.notifyDataChanged();
    }

    /**
     * Sums the row counts of all sections, so an empty section adds no header. For example,
     * sections of 2, 0 and 1 users give 3 + 0 + 2 = 5 rows.
     */
    @Override
    public int getCount() {
        List<Section> sectionList = this.sections;
        int sum = 0;

        int itemCount;
        for (Iterator<Section> iterator = sectionList.iterator(); iterator.hasNext(); sum += itemCount) {
            Section section = iterator.next();
            itemCount = section.getItemCount();
        }

        return sum;
    }

    /**
     * Each tapped position is resolved through getItem at tap time, so it reflects the sections
     * current then. Header rows and out-of-range positions resolve to non-User values, which
     * become null here. The stream passes through skipNulls before each user is wrapped in a
     * SelectedEvent by UserToSelectedEventMapper.
     */
    public final Observable<Event> selectEvents() {
        Observable users = this.selectStream.asObservable().map(new Func1() {
            public final SelectUsersContract.User call(Integer it) {
                Intrinsics.checkExpressionValueIsNotNull(it, "it");
                Object item = getItem(it);
                Object user = !(item instanceof SelectUsersContract.User) ? null : item;
                return (SelectUsersContract.User) user;
            }

            @Override
            public Object call(Object value) {
                return call((Integer) value);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(users, "selectStream\n           \u2026electUsersContract.User }");
        Observable events = RxExtensionsKt.skipNulls(users).map(UserToSelectedEventMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(events, "selectStream\n           \u2026ap { Event.Selected(it) }");
        return events;
    }

    /**
     * Base type for adapter events. SelectedEvent is the subtype defined here.
     */
    public static abstract class Event {
        private Event() {
        }

        public Event(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Event for a tapped user row. Equality and hash depend only on the user.
         */
        public static final class SelectedEvent extends SelectUsersAdapter.Event {
            private final SelectUsersContract.User user;

            public final SelectUsersContract.User getUser() {
                return this.user;
            }

            public SelectedEvent(SelectUsersContract.User user) {
                super(null);
                Intrinsics.checkParameterIsNotNull(user, "user");
                this.user = user;
            }

            @Override
            public boolean equals(Object other) {
                if (this != other) {
                    if (other instanceof SelectedEvent) {
                        SelectedEvent event = (SelectedEvent) other;
                        if (Intrinsics.areEqual(this.user, event.user)) {
                            return true;
                        }
                    }
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                SelectUsersContract.User user = this.user;
                return user != null ? user.hashCode() : 0;
            }

            @Override
            public String toString() {
                return "Selected(user=" + this.user + ")";
            }
        }
    }

    /**
     * Header row holding one TextView, whose text is set to the section title.
     */
    public static final class HeaderViewHolder extends ListComponent.ViewHolder<String> {
        private final TextView titleView;
        public static final HeaderViewHolder.HeaderViewHolderFactory FACTORY = new HeaderViewHolder.HeaderViewHolderFactory(null);

        @Override
        public void bind(String element) {
            Intrinsics.checkParameterIsNotNull(element, "element");
            this.titleView.setText(element);
        }

        public HeaderViewHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "view");
            // If the inflated header layout lacks the title view, construction throws
            // NullPointerException.
            View title = view.findViewById(ResourceIds.title);
            if (title == null) {
                Intrinsics.throwNpe();
            }

            this.titleView = (TextView) title;
        }

        public static final class HeaderViewHolderFactory {
            public final HeaderViewHolder create(ViewGroup parent) {
                View itemView = ListComponent.ViewHolder.ViewHolderFactory.inflate(parent, R.layout.item_select_user_header);
                return new HeaderViewHolder(itemView);
            }

            private HeaderViewHolderFactory() {
            }

            public HeaderViewHolderFactory(DefaultConstructorMarker marker) {
                this();
            }
        }
    }

    /**
     * Row for one user, showing initials plus a title and subtitle highlighted against the
     * adapter's filters.
     */
    private static final class UserViewHolder extends ListComponent.ViewHolder<SelectUsersContract.User> {
        private final Highlighter highlight;
        private final TextView initialsView;
        private final TextView titleView;
        private final TextView subtitleView;
        public static final UserViewHolder.UserViewHolderFactory FACTORY = new UserViewHolder.UserViewHolderFactory(null);

        /**
         * The title is always highlighted. The subtitle is highlighted only when present, and a
         * null subtitle clears the subtitle text.
         */
        @Override
        public void bind(SelectUsersContract.User element) {
            Intrinsics.checkParameterIsNotNull(element, "element");
            String subtitleText = element.getSubtitle();
            SpannableString subtitle = null;
            if (subtitleText != null) {
                subtitle = SpanHelper.highlight(subtitleText, this.highlight.getFilters(), this.highlight.getHighlightSpan());
            }

            this.initialsView.setText(element.getInitials());
            this.titleView.setText(SpanHelper.highlight(element.getTitle(), this.highlight.getFilters(), this.highlight.getHighlightSpan()));
            this.subtitleView.setText(subtitle);
            boolean noSubtitle = subtitle == null;
            // The subtitle view's visibility is switched on whether a subtitle exists.
            this.subtitleView.setVisibility(noSubtitle ? 8 : 0);
        }

        public UserViewHolder(View view, final Observer<Integer> observer, Highlighter highlight) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "view");
            Intrinsics.checkParameterIsNotNull(observer, "observer");
            Intrinsics.checkParameterIsNotNull(highlight, "highlight");
            this.highlight = highlight;
            // Each of the three views must exist in the layout, or construction throws
            // NullPointerException.
            View initials = view.findViewById(ResourceIds.community_member_avatar_initials);
            if (initials == null) {
                Intrinsics.throwNpe();
            }

            this.initialsView = (TextView) initials;
            View title = view.findViewById(ResourceIds.community_member_title);
            if (title == null) {
                Intrinsics.throwNpe();
            }

            this.titleView = (TextView) title;
            View subtitle = view.findViewById(ResourceIds.community_member_subtitle);
            if (subtitle == null) {
                Intrinsics.throwNpe();
            }

            this.subtitleView = (TextView) subtitle;
            // Reports the holder's adapter position at click time, not at bind time. If
            // RecyclerView returns -1 for an unplaced holder, getItem never matches the negative
            // value and returns null, so no event is emitted.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View clicked) {
                    observer.onNext(getAdapterPosition());
                }
            });
        }

        public static final class UserViewHolderFactory {
            public final SelectUsersAdapter.UserViewHolder create(ViewGroup parent, Observer<Integer> observer, Highlighter highlight) {
                Intrinsics.checkParameterIsNotNull(observer, "observer");
                Intrinsics.checkParameterIsNotNull(highlight, "highlight");
                View itemView = ListComponent.ViewHolder.ViewHolderFactory.inflate(parent, R.layout.item_community_member);
                return new SelectUsersAdapter.UserViewHolder(itemView, observer, highlight);
            }

            private UserViewHolderFactory() {
            }

            public UserViewHolderFactory(DefaultConstructorMarker marker) {
                this();
            }
        }
    }

    /**
     * A titled group of users. Its title becomes a header row and its users follow in list order.
     */
    public static final class Section {
        private final String title;
        private final ArrayList<SelectUsersContract.User> items;

        // A non-empty section takes a header row plus one row per user; an empty one takes none
        public final int getItemCount() {
            return this.items.size() == 0 ? 0 : this.items.size() + 1;
        }

        public final ArrayList<SelectUsersContract.User> getItems() {
            return this.items;
        }

        public final String getTitle() {
            return this.title;
        }

        public Section(String title, ArrayList<SelectUsersContract.User> items) {
            super();
            Intrinsics.checkParameterIsNotNull(title, "title");
            Intrinsics.checkParameterIsNotNull(items, "items");
            this.title = title;
            this.items = items;
        }
    }
}
