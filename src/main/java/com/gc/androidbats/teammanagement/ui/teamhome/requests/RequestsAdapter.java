/*
 * Drives a RecyclerView list for a team's community screen and lays out rows in a fixed order.
 * First comes an optional requests block from RequestsModel, then one group selector row, then the
 * member rows, then a trailing row holding either the error message or the empty/search state. The
 * class is its own data source, so getCount, getItem and getItemViewType must agree on that
 * layout. UI input leaves through three streams: action events (add-button clicks merged with
 * holder events reindexed to member positions), group selections, and request events forwarded
 * from the model. Callers push data in through setState, setGroups and setRequests.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.requests;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gc.androidbats.shared.ui.components.ListComponent;
import com.gc.androidbats.shared.ui.community.ViewScope;
import com.gc.androidbats.teammanagement.ui.teamhome.community.CommunityAction;
import com.gc.androidbats.teammanagement.ui.teamhome.community.CommunityStateRenderer;
import com.gc.androidbats.teammanagement.ui.teamhome.community.GroupSelector;
import com.gc.androidbats.teammanagement.ui.teamhome.community.RequestsRenderer;
import com.gc.androidbats.teammanagement.ui.teamhome.community.SettingsState;
import com.gc.androidbats.teammanagement.ui.teamhome.community.SettingsState;
import com.gc.androidbats.teammanagement.ui.teamhome.community.model.CommunityMember;
import com.gc.androidbats.teammanagement.ui.teamhome.community.model.CommunityRequest;
import com.gc.androidbats.teammanagement.ui.teamhome.roster.holders.EmptyStateViewHolder;
import com.gc.androidbats.teammanagement.ui.teamhome.roster.holders.GroupSelectorViewHolder;
import com.gc.androidbats.teammanagement.ui.teamhome.roster.holders.GroupSelectorViewHolder.GroupSelectorItem;
import com.gc.androidbats.shared.ui.selectusers.SelectUsersAdapter.HeaderViewHolder;
import com.gc.androidbats.teammanagement.ui.teamhome.roster.holders.MemberViewHolder;
import com.gc.androidbats.teammanagement.ui.teamhome.roster.holders.TitleViewHolder;
import com.gc.androidbats.teammanagement.ui.teamhome.roster.holders.TitleViewHolder.TitleItem;

import com.jakewharton.rxbinding.view.RxView;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public final class RequestsAdapter extends ListComponent implements CommunityStateRenderer,
        GroupSelector, RequestsRenderer, ListComponent.ItemListener {
    /**
     * Null means no error. When it is non-null and members exist, it adds one trailing row and
     * turns off the full-width divider.
     */
    private String errorMessage;
    private final View addButton;
    private final RequestsModel requestsModel;
    /**
     * Receives group selections from the selector row. As a BehaviorSubject it replays the latest
     * selection to a new subscriber, and groupEvents drops a selection equal to the previous one.
     */
    private final rx.subjects.BehaviorSubject<CommunityAction> groupEventSubject;
    private final Observable<CommunityAction> groupEvents;
    private final Observable<CommunityAction> addClicks;
    /**
     * Shared by every member and empty-state holder built in onCreateViewHolder. Its click indices
     * are adapter positions until mergedEvents rewrites them.
     */
    private final rx.subjects.PublishSubject<CommunityAction> listEventSubject;
    private final Observable<CommunityAction> mergedEvents;
    /**
     * Replaced wholesale by setState and never null, because a missing member list becomes an
     * empty list.
     */
    private List<CommunityMember> items = CollectionsKt.emptyList();
    private final GroupSelectorItem groupsItem = new GroupSelectorItem(CollectionsKt.emptyList());
    /**
     * Rendered as the trailing row only when there are no members.
     */
    private EmptyStatePresenter.State searchState = new EmptyStatePresenter.State("", false);

    public RequestsAdapter(RecyclerView view, View addButton, RequestsModel requestsModel) {
        super(view);

        this.addButton = addButton;
        this.requestsModel = requestsModel;

        groupEventSubject = rx.subjects.BehaviorSubject.create();
        groupEvents = groupEventSubject.asObservable().distinctUntilChanged();

        addClicks = RxView.clicks(addButton).asObservable().map(AddClickMapper.INSTANCE);

        listEventSubject = rx.subjects.PublishSubject.create();
        // List holders report adapter positions; shift them past the request rows and the group selector.
        mergedEvents = Observable.merge(addClicks, listEventSubject.map(new Func1<CommunityAction, CommunityAction>() {
            @Override
            public CommunityAction call(CommunityAction action) {
                // Worked example: with two requests the model reports three rows (title plus two)
                // and the selector sits at position 3, so requestCount() is 4. A click at adapter
                // position 5 therefore becomes member index 1. Other actions pass through
                // unchanged.
                return action instanceof CommunityAction.Clicked
                        ? new CommunityAction.Clicked(((CommunityAction.Clicked) action).getIndex() - requestCount())
                        : action instanceof CommunityAction.AccessoryClicked
                        ? new CommunityAction.AccessoryClicked(((CommunityAction.AccessoryClicked) action).getIndex() - requestCount())
                        : action;
            }
        }));

        new ViewScope.DisposableHolder();

        // ListComponent reads its rows back through this object's getCount, getItem and
        // getItemViewType.
        setDataSource(this);

        // Kotlin Function1 that receives the selected index as a boxed Number. Each call publishes
        // a Selected action and returns Unit, as Kotlin callers expect.
        final class SelectionListener extends Lambda implements Function1 {
            SelectionListener() {
                super(1);
            }

            public final void onSelected(int idx) {
                groupEventSubject.onNext(new CommunityAction.Selected(idx));
            }

            @Override
            public Object invoke(Object index) {
                this.onSelected(((Number) index).intValue());
                return Unit.INSTANCE;
            }
        }

        // Attached after groupEventSubject exists, so taps on the selector row reach groupEvents.
        groupsItem.setSelectionListener(new SelectionListener());
    }

    // Default-argument entry point: bit 4 of the mask builds the model from the view's context.
    public RequestsAdapter(RecyclerView view, View addButton, RequestsModel requestsModel, int mask,
            DefaultConstructorMarker marker) {
        this(view, addButton, (mask & 4) != 0 ? new RequestsModel(view.getContext()) : requestsModel);
    }

    /**
     * Every write to the member list redraws the list at once.
     */
    private final void setItems(List<CommunityMember> value) {
        this.items = value;
        this.refreshItems();
    }

    public final EmptyStatePresenter.State getSearchState() {
        return this.searchState;
    }

    /**
     * Redraws the list so the empty-state row binds the new value.
     */
    public final void setSearchState(EmptyStatePresenter.State value) {
        this.searchState = value;
        this.refreshItems();
    }

    private final void refreshItems() {
        this.notifyDataChanged();
    }

    /**
     * Rows before the first member: the model's rows plus the single group selector row.
     */
    private final int requestCount() {
        return this.requestsModel.getRequestCount() + 1;
    }

    /**
     * These type numbers form the contract with onCreateViewHolder. An element outside the six
     * known classes throws IllegalStateException instead of rendering.
     */
    @Override
    public int getItemViewType(Object element) {
        int type;
        if (element instanceof TitleItem) {
            type = 0;
        } else if (element instanceof CommunityRequest) {
            type = 1;
        } else if (element instanceof GroupSelectorItem) {
            type = 2;
        } else if (element instanceof CommunityMember) {
            type = 4;
        } else if (element instanceof String) {
            type = 5;
        } else {
            if (!(element instanceof EmptyStatePresenter.State)) {
                String message = "Unsupported view type: " + element;
                throw new IllegalStateException(message.toString());
            }

            type = 3;
        }

        return type;
    }

    /**
     * Member (4) and empty-state (3) holders publish into listEventSubject. Request rows (1) are
     * built by the model, so their events go to the model's own stream. Any unmapped type throws.
     */
    @Override
    public ViewHolder<?> onCreateViewHolder(int viewType, ViewGroup parent) {
        ViewHolder holder;
        switch (viewType) {
            default:
                String message = "Unknown view type: " + viewType;
                throw new IllegalStateException(message.toString());
            case 0:
                holder = TitleViewHolder.FACTORY.create(parent);
                break;
            case 1:
                holder = this.requestsModel.createHeaderView(parent);
                break;
            case 2:
                holder = GroupSelectorViewHolder.FACTORY.create(parent);
                break;
            case 5:
                holder = HeaderViewHolder.FACTORY.create(parent);
                break;
            case 3:
                EmptyStateViewHolder.Factory emptyFactory = EmptyStateViewHolder.FACTORY;
                rx.subjects.PublishSubject<CommunityAction> emptyStream = this.listEventSubject;
                holder = emptyFactory.create(parent, emptyStream);
                break;
            case 4:
                MemberViewHolder.Factory memberFactory = MemberViewHolder.FACTORY;
                rx.subjects.PublishSubject<CommunityAction> memberStream = this.listEventSubject;
                holder = memberFactory.create(parent, memberStream);
        }

        return holder;
    }

    /**
     * Example with three model rows and three members: positions 0 to 2 come from the model, 3 is
     * the selector, 4 to 6 are members 0 to 2 (position minus 4), and 7 is the trailing row.
     */
    @Override
    public Object getItem(int position) {
        Object item;
        int requests = this.requestsModel.getRequestCount();
        int memberCount = this.items.size();
        if (position < requests) {
            item = this.requestsModel.getItem(position);
        } else if (position == requests) {
            item = this.groupsItem;
        } else if (position < requests + 1 + memberCount) {
            item = this.items.get(position - requests - 1);
        } else {
            // With members present, getCount counts this row only when the error is non-null, so a
            // null error is never returned here.
            item = memberCount > 0 ? this.errorMessage : this.searchState;
        }

        return item;
    }

    /**
     * Example: three model rows, one selector, four members and an error give 3 + 1 + 4 + 1 = 9.
     * With no members the total is the model rows plus 2.
     */
    @Override
    public int getCount() {
        int count = this.requestsModel.getRequestCount();
        ++count;
        int memberCount = this.items.size();
        if (memberCount > 0) {
            int withMembers = memberCount + count;
            String error = this.errorMessage;
            int errorRow;
            if (error == null) {
                errorRow = 0;
            } else {
                errorRow = 1;
            }

            count = withMembers + errorRow;
        } else {
            // Row for the empty state.
            ++count;
        }

        return count;
    }

    @Override
    public Observable<CommunityAction> getActionEvents() {
        return this.mergedEvents;
    }

    @Override
    public Observable<CommunityAction> getSelectionEvents() {
        return this.groupEvents;
    }

    @Override
    public Observable<CommunityAction> getRequestEvents() {
        return this.requestsModel.getRequestEvents();
    }

    /**
     * A state that is not Members, or a null member list, is treated as no members. The error is
     * stored after setItems has already refreshed, so the final refreshItems is needed for the
     * count to include the error row.
     */
    @Override
    public void setState(SettingsState state, boolean canAddMember, String error) {
        SettingsState.Members membersState = state instanceof SettingsState.Members ? (SettingsState.Members) state : null;
        List<CommunityMember> members = membersState != null ? membersState.getMembers() : null;
        if (members == null) {
            members = CollectionsKt.emptyList();
        }

        this.setItems(members);
        // 0 and 8 are View.VISIBLE and View.GONE, so the add button takes no space when adding is
        // not allowed.
        this.addButton.setVisibility(canAddMember ? 0 : 8);
        this.errorMessage = error;
        boolean fullWidth;
        // The full-width divider is used only for a member list without an error. Any error, or an
        // empty list, turns it off.
        if (error == null && !this.items.isEmpty()) {
            fullWidth = true;
        } else {
            fullWidth = false;
        }

        this.setFullWidthDivider(fullWidth);
        this.refreshItems();
    }

    @Override
    public void setGroups(List<String> options) {
        this.groupsItem.setOptions(options);
        // New options change only the selector row, but the list is refreshed so that row rebinds.
        super.notifyDataChanged();
    }

    @Override
    public void setRequests(List<CommunityRequest> requests) {
        // The model's row count depends on this list, so the adapter is notified after the list is
        // replaced to keep positions consistent.
        this.requestsModel.setRequests(requests);
        super.notifyDataChanged();
    }

    public void selectGroup(int selectedIndex) {
        this.groupsItem.select(selectedIndex);
    }

    public int getSelectedGroupIndex() {
        return this.groupsItem.getSelectedIndex();
    }

    public final String getGroupName(int index) {
        List<String> options = this.groupsItem.getOptions();
        // Returns null for an index outside the current options instead of throwing.
        return CollectionsKt.getOrNull(options, index);
    }
}
