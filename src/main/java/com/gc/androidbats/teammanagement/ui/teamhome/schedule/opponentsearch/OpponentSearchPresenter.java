/*
 * Drives the opponent search screen: it merges search-view events, filter-button clicks and row
 * taps into one OpponentSearchAction stream, and draws each SearchState it is given as a single
 * list. The list is virtual: getCount and getItem lay out leading items (a create-team name or the
 * recent header), then an optional footer marker, then team indexes that OpponentPager resolves
 * lazily. updateResults rewrites leadingItems, footerItem and the pager's results together before
 * notifying the adapter. saveState and restoreState carry the query and the scroll state across
 * recreation.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.schedule.opponentsearch;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.style.CharacterStyle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.ResourceIds;
import app.util.Cancelable;
import app.util.RxExtensionsKt;
import app.util.SpanHelper;

import com.gc.androidbats.application.TypefaceExtensionsKt;
import com.gc.androidbats.shared.ui.CustomTypefaceSpan;
import com.gc.androidbats.shared.ui.RestorableRecyclerView;
import com.gc.androidbats.shared.ui.community.HasView;
import com.gc.androidbats.shared.ui.components.ListComponent;
import com.gc.androidbats.shared.ui.widget.RxSimpleSearchView;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxrelay.PublishRelay;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

import java.util.ArrayList;
import java.util.List;

public final class OpponentSearchPresenter implements SearchPresenter, ListComponent.ItemListener {

    /**
     * Pending scroll snapshot; set by saveState or restoreState, applied once by the next Found
     * update that asks to restore scroll, then cleared.
     */
    private Parcelable savedListState;
    /**
     * Null or one of the marker objects (empty, loading, error); when set it takes the slot right
     * after leadingItems and adds one to getCount.
     */
    private Object footerItem;
    private final CustomTypefaceSpan boldSpan;
    /**
     * Holds the current highlight words and the bold span; the same instance is handed to every
     * team row holder, so updating its words affects all rows.
     */
    private final OpponentTeamViewHolder.TitleHighlight recentAdapter;
    private final RxSimpleSearchView searchInput;
    private final RestorableRecyclerView resultsList;
    private final OpponentListAdapter listAdapter;
    private final View searchCta;
    private final LoadingItem loadingItem;
    private final ErrorItem errorItem;
    private final RecentHeaderItem recentHeaderItem;
    private final TextView filterButton;
    private final SearchResultsHeader resultsHeader;
    /**
     * Carries TeamSelected and CreateTeam actions from row taps into the merged action stream.
     */
    private final PublishRelay<OpponentSearchAction> resultSelectRelay;
    private OpponentPager teamPager;
    /**
     * Rows placed before the footer and teams: empty, a single create-name String, or the recent
     * header marker.
     */
    private ArrayList<Object> leadingItems;
    /**
     * Built once in the constructor; getActions always returns this same merged stream.
     */
    private final Observable<OpponentSearchAction> resultSelections;

    public OpponentSearchPresenter(View root) {
        Intrinsics.checkParameterIsNotNull(root, "root");
        Context context = root.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "root.context");
        Typeface typeface = TypefaceExtensionsKt.loadBoldTypeface(context);
        Intrinsics.checkExpressionValueIsNotNull(typeface, "root.context.boldTypeface()");
        boldSpan = new CustomTypefaceSpan(typeface);
        // Starts with no highlight words, so team titles show no bold until a Found state supplies
        // words.
        List<String> words = CollectionsKt.emptyList();
        recentAdapter = new OpponentTeamViewHolder.TitleHighlight(words, boldSpan);
        RxSimpleSearchView input = (RxSimpleSearchView) root.findViewById(ResourceIds.opponent_search_input);
        input.setCapitalizeMode(true);
        searchInput = input;
        this.resultsList = (RestorableRecyclerView) root.findViewById(ResourceIds.opponent_search_list);
        RestorableRecyclerView resultsList = this.resultsList;
        Intrinsics.checkExpressionValueIsNotNull(resultsList, "opponentSearchList");
        OpponentListAdapter adapter = new OpponentListAdapter(resultsList);
        // The presenter is the adapter's data source, so the adapter reads rows through getCount
        // and getItem.
        adapter.setDataSource(this);
        adapter.setLoadingMore(false);
        listAdapter = adapter;
        View cta = root.findViewById(ResourceIds.opponent_search_results_cta);
        Intrinsics.checkExpressionValueIsNotNull(cta, "it");
        TextView emptyMessage = (TextView) cta.findViewById(ResourceIds.search_empty_message);
        Intrinsics.checkExpressionValueIsNotNull(emptyMessage, "it.search_empty_message");
        // The call-to-action view shows the search hint in its empty-message text; the real
        // no-results row is bound separately by EmptyStateBinder.
        emptyMessage.setText(cta.getContext().getString(com.gc.android.R.string.team_search_hint_message));
        searchCta = cta;
        loadingItem = new LoadingItem();
        errorItem = new ErrorItem();
        recentHeaderItem = new RecentHeaderItem();
        filterButton = (TextView) root.findViewById(ResourceIds.opponent_search_filter_button);
        RelativeLayout toolbar = (RelativeLayout) root.findViewById(ResourceIds.opponent_search_results_toolbar);
        Intrinsics.checkExpressionValueIsNotNull(toolbar, "root.opponent_search_results_toolbar");
        resultsHeader = new SearchResultsHeader(toolbar);
        resultSelectRelay = PublishRelay.create();
        teamPager = new OpponentPager();
        leadingItems = new ArrayList<>();
        // Query events become QueryUpdated, filter clicks become Empty, and the relay adds row
        // taps; the three are interleaved as they arrive.
        Observable merged = Observable.merge(searchInput.getRxQuery().map(SearchQueryMapper.instance),
                RxView.clicks(filterButton).map(FilterClickMapper.instance), resultSelectRelay);
        Intrinsics.checkExpressionValueIsNotNull(merged, "Observable.merge(\n      \u2026  resultSelectRelay\n    )");
        resultSelections = merged;
    }

    /**
     * Pushes a CreateTeam action into the relay, which subscribers to getActions receive through
     * the merged stream.
     */
    private final void emitCreateOpponent(String name) {
        resultSelectRelay.call(new OpponentSearchAction.CreateTeam(name));
    }

    /**
     * Emits TeamSelected only when results are set and the team at that index is already loaded;
     * otherwise the tap is dropped.
     */
    private final void selectTeam(int teamIndex) {
        SearchResults teams = teamPager.getTeams();
        if (teams != null) {
            OpponentSearchContract.Team team = teams.get(teamIndex);
            if (team != null) {
                resultSelectRelay.call(new OpponentSearchAction.TeamSelected(team));
            }
        }
    }

    private final int getFooterCount() {
        return footerItem != null ? 1 : 0;
    }

    /**
     * Example: with leadingItems ["Tigers"] and no footer, position 0 gives "Tigers" and position
     * 3 gives Integer 2. With a footer, position 1 is the footer and teams would start at 2,
     * though updateResults never leaves a footer and a non-empty result set together.
     */
    @Override
    public Object getItem(int position) {
        Object data;
        if (position < leadingItems.size()) {
            data = leadingItems.get(position);
        } else if (footerItem != null && position == leadingItems.size()) {
            data = footerItem;
        } else {
            // Positions past the leading items and the footer are team indexes
            data = Integer.valueOf(position - leadingItems.size() - getFooterCount());
        }
        return data;
    }

    @Override
    public Observable<OpponentSearchAction> getActions() {
        return resultSelections;
    }

    /**
     * Only replaces savedListState when the bundle holds one, so a pending snapshot survives a
     * bundle without that key.
     */
    public void restoreState(Bundle state) {
        Intrinsics.checkParameterIsNotNull(state, "state");
        Parcelable listState = state.getParcelable("opponent_list_state");
        if (listState != null) {
            savedListState = listState;
        }
        RxSimpleSearchView searchInput = this.searchInput;
        // The query defaults to an empty string when the bundle lacks it.
        String query = state.getString("opponent_query", "");
        Intrinsics.checkExpressionValueIsNotNull((Object) query, "state.getString(QUERY, \"\")");
        searchInput.setQuery(query);
    }

    /**
     * Each branch sets the CTA visibility, the results header, leadingItems, footerItem, the
     * pager's results and the load-more flag; every call then ends with the shared visibility and
     * notify step. restoreScroll is only used by the Found branch.
     */
    @Override
    public void updateResults(SearchState state, boolean restoreScroll) {
        Intrinsics.checkParameterIsNotNull(state, "state");
        // Before any search: show the hint CTA (0 is View.VISIBLE), hide the header and clear
        // every row, so getCount is 0 and the list is hidden.
        if (state instanceof SearchState.Presearch) {
            View searchCta = this.searchCta;
            Intrinsics.checkExpressionValueIsNotNull(searchCta, "searchCTA");
            searchCta.setVisibility(0);
            resultsHeader.setVisible(false);
            teamPager.setTeams((SearchResults) null);
            leadingItems = new ArrayList<>();
            footerItem = null;
            listAdapter.setLoadingMore(false);
        } else if (state instanceof SearchState.Found) {
            View searchCta = this.searchCta;
            Intrinsics.checkExpressionValueIsNotNull(searchCta, "searchCTA");
            // 8 is View.GONE; the hint gives way to the list in every state after Presearch.
            searchCta.setVisibility(8);
            SearchState.Found found = (SearchState.Found) state;
            // Updates the words shared with all team rows so their titles highlight the current
            // matches.
            recentAdapter.setWords(found.getHighlight());
            String query = found.getCreateName();
            ArrayList list;
            // A non-null createName becomes the single leading create row (view type 1); otherwise
            // the recent-opponents header leads the list.
            if (query == null || (list = CollectionsKt.arrayListOf(new Object[]{query})) == null) {
                list = CollectionsKt.arrayListOf(new Object[]{recentHeaderItem});
            }
            leadingItems = list;
            teamPager.setTeams(found.getResults());
            SearchEvent.Dismissed emptyItem = SearchEvent.Dismissed.instance;
            // Zero results puts the empty-state marker in the footer; e.g. with a create name the
            // list has 2 rows, the create row and then the no-results row.
            if (found.getResults().getSize() == 0) {
                footerItem = emptyItem;
            } else {
                footerItem = null;
            }
            resultsHeader.showResultCount(found.getResults().getSize());
            // The header shows only once the results are complete and there are highlight words to
            // match against.
            resultsHeader.setVisible(found.getResults().isComplete() && !found.getHighlight().isEmpty());
            // The load-more spinner shows only without a footer and while results are still
            // loading; zero results always set the footer, so it stays off then.
            listAdapter.setLoadingMore(footerItem == null && found.getResults().isLoading());
            // Loading more is allowed only when at least one result exists.
            listAdapter.setLoadMoreEnabled(found.getResults().getSize() > 0);
            if (restoreScroll) {
                Parcelable listState = savedListState;
                if (listState != null) {
                    resultsList.restoreState(listState);
                    // Cleared after use so later Found updates do not jump back to the restored
                    // position.
                    savedListState = null;
                }
            }
        } else if (state instanceof SearchState.Searching) {
            View searchCta = this.searchCta;
            Intrinsics.checkExpressionValueIsNotNull(searchCta, "searchCTA");
            searchCta.setVisibility(8);
            resultsHeader.setVisible(false);
            String name = ((SearchState.Searching) state).getCreateName();
            ArrayList list;
            if (name == null || (list = CollectionsKt.arrayListOf(new Object[]{name})) == null) {
                list = new ArrayList<>();
            }
            leadingItems = list;
            footerItem = loadingItem;
            teamPager.setTeams((SearchResults) null);
            listAdapter.setLoadingMore(false);
        } else if (state instanceof SearchState.Error) {
            View searchCta = this.searchCta;
            Intrinsics.checkExpressionValueIsNotNull(searchCta, "searchCTA");
            searchCta.setVisibility(8);
            resultsHeader.setVisible(false);
            String message = ((SearchState.Error) state).getCreateName();
            ArrayList list;
            if (message == null || (list = CollectionsKt.arrayListOf(new Object[]{message})) == null) {
                list = new ArrayList<>();
            }
            leadingItems = list;
            teamPager.setTeams((SearchResults) null);
            footerItem = errorItem;
            listAdapter.setLoadingMore(false);
        }

        // The list is shown only when it has at least one row; Presearch gives 0 rows and hides
        // it.
        listAdapter.setVisible(getCount() > 0);
        listAdapter.notifyDataChanged();
    }

    @Override
    public String getQuery() {
        return searchInput.getQuery();
    }

    /**
     * Also keeps the snapshot in savedListState, so the next Found update that restores scroll
     * reapplies it even without restoreState.
     */
    public void saveState(Bundle state) {
        Intrinsics.checkParameterIsNotNull(state, "state");
        savedListState = resultsList.saveState();
        state.putParcelable("opponent_list_state", savedListState);
        state.putString("opponent_query", getQuery());
    }

    /**
     * Example: a create row, 5 teams and no footer give 1 + 5 + 0 = 6 rows.
     */
    @Override
    public int getCount() {
        return leadingItems.size() + teamPager.getTeamCount() + getFooterCount();
    }

    /**
     * Row factory for the virtual list; it reads the presenter's markers, pager, highlight and
     * bold span.
     */
    public final class OpponentListAdapter extends ListComponent {
        public OpponentListAdapter(RecyclerView list) {
            super(list);
            Intrinsics.checkParameterIsNotNull(list, "list");
        }

        /**
         * String rows are create rows; markers are matched with equals against this presenter's
         * own instances; anything else, the Integer team indexes, gets type 0.
         */
        @Override
        public int getItemViewType(Object element) {
            Intrinsics.checkParameterIsNotNull(element, "element");
            int type;
            if (element instanceof String) {
                type = 1;
            } else if (Intrinsics.areEqual(element, SearchEvent.Dismissed.instance)) {
                type = 2;
            } else if (Intrinsics.areEqual(element, OpponentSearchPresenter.this.loadingItem)) {
                type = 3;
            } else if (Intrinsics.areEqual(element, OpponentSearchPresenter.this.errorItem)) {
                type = 4;
            } else if (Intrinsics.areEqual(element, OpponentSearchPresenter.this.recentHeaderItem)) {
                type = 5;
            } else {
                type = 0;
            }
            return type;
        }

        /**
         * Builds one holder per view type from getItemViewType; any other type throws
         * IllegalStateException.
         */
        @Override
        public ListComponent.ViewHolder<?> onCreateViewHolder(int type, ViewGroup parent) {
            ListComponent.ViewHolder holder;
            switch (type) {
                case 0: {
                    // Bridges the team row's int index to selectTeam; the boxed index is unboxed
                    // through Number.
                    final class SelectTeamCallback extends Lambda implements Function1 {
                        SelectTeamCallback() {
                            super(1);
                        }

                        public final void invoke(int index) {
                            OpponentSearchPresenter.this.selectTeam(index);
                        }

                        @Override
                        public Object invoke(Object value) {
                            invoke(((Number) value).intValue());
                            return Unit.INSTANCE;
                        }
                    }
                    // Every team row shares the pager, to load its team, and the highlight, to
                    // bold matched words.
                    holder = OpponentTeamViewHolder.Companion.create(parent, OpponentSearchPresenter.this.teamPager,
                            OpponentSearchPresenter.this.recentAdapter, new SelectTeamCallback());
                    break;
                }
                case 1: {
                    // Bridges the create row's bound name to emitCreateOpponent, which emits a
                    // CreateTeam action.
                    final class CreateOpponentCallback extends Lambda implements Function1 {
                        CreateOpponentCallback() {
                            super(1);
                        }

                        public final void invoke(String it) {
                            Intrinsics.checkParameterIsNotNull(it, "it");
                            OpponentSearchPresenter.this.emitCreateOpponent(it);
                        }

                        @Override
                        public Object invoke(Object value) {
                            invoke((String) value);
                            return Unit.INSTANCE;
                        }
                    }
                    holder = CreateOpponentHolder.Companion.create(parent, OpponentSearchPresenter.this.boldSpan,
                            new CreateOpponentCallback());
                    break;
                }
                case 2:
                    holder = ListComponent.ViewHolder.ViewHolderFactory.create(parent,
                            com.gc.android.R.layout.partial_search_empty_state, EmptyStateBinder.instance);
                    break;
                case 3:
                    // The spinner row needs no binding, so no binder is passed.
                    return ListComponent.ViewHolder.ViewHolderFactory.create(parent, com.gc.android.R.layout.item_search_spinner, null);
                case 4:
                    holder = ListComponent.ViewHolder.ViewHolderFactory.create(parent,
                            com.gc.android.R.layout.item_connection_error, ErrorBinder.instance);
                    break;
                case 5:
                    holder = ListComponent.ViewHolder.ViewHolderFactory.create(parent,
                            com.gc.android.R.layout.item_rostershare_header, RecentHeaderBinder.instance);
                    break;
                default:
                    String message = "Unknown view holder type: " + type;
                    throw new IllegalStateException(message.toString());
            }
            return holder;
        }
    }

    /**
     * Wraps the results toolbar: shows the result count and toggles the toolbar's visibility
     * through HasView.
     */
    public static final class SearchResultsHeader implements HasView {
        private final View view;
        private final TextView countView;

        public SearchResultsHeader(View view) {
            Intrinsics.checkParameterIsNotNull(view, "view");
            this.view = view;
            this.countView = (TextView) getView().findViewById(ResourceIds.opponent_search_results);
        }

        /**
         * Example: 3 results set the opponent_search_summary plural for quantity 3, with 3 as its
         * format argument, and show the text; 0 or less hides the count text (8 is View.GONE).
         */
        public final void showResultCount(int resultSize) {
            if (resultSize > 0) {
                TextView countView = this.countView;
                Intrinsics.checkExpressionValueIsNotNull(countView, "text");
                countView.setText(getView().getResources()
                        .getQuantityString(com.gc.android.R.plurals.opponent_search_summary, resultSize,
                                Integer.valueOf(resultSize)));
                TextView shownView = this.countView;
                Intrinsics.checkExpressionValueIsNotNull(shownView, "text");
                shownView.setVisibility(0);
            } else {
                TextView countView = this.countView;
                Intrinsics.checkExpressionValueIsNotNull(countView, "text");
                countView.setVisibility(8);
            }
        }

        public void setVisible(boolean visible) {
            HasView.ViewVisibility.setVisible(this, visible);
        }

        @Override
        public View getView() {
            return view;
        }
    }

    /**
     * Row offering to create a team from the typed name; the name comes from bind and is sent to
     * onCreate when the button is tapped.
     */
    public static final class CreateOpponentHolder extends ListComponent.ViewHolder<String> {
        public static final CreateOpponentHolder.Companion Companion = new CreateOpponentHolder.Companion(null);
        private String teamName;
        private final View view;
        private final CharacterStyle nameStyle;
        private final TextView titleView;

        public CreateOpponentHolder(View view, CharacterStyle teamNameStyle, final Function1<? super String, Unit> onCreate) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "view");
            Intrinsics.checkParameterIsNotNull(teamNameStyle, "teamNameStyle");
            Intrinsics.checkParameterIsNotNull(onCreate, "onCreate");
            this.view = view;
            this.nameStyle = teamNameStyle;
            this.titleView = (TextView) this.view.findViewById(ResourceIds.opponent_create_title);
            ((TextView) this.view.findViewById(ResourceIds.opponent_create_button)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    String name = CreateOpponentHolder.this.teamName;
                    if (name != null) {
                        onCreate.invoke(name);
                    }
                }
            });
        }

        @Override
        public void bind(String element) {
            Intrinsics.checkParameterIsNotNull(element, "element");
            this.teamName = element;
            TextView titleView = this.titleView;
            Intrinsics.checkExpressionValueIsNotNull(titleView, "title");
            // Formats the create_opponent string with the name, then passes it to
            // SpanHelper.applyStyleToTag with tag "b" and the stored style.
            String title = view.getContext().getString(com.gc.android.R.string.create_opponent, element);
            Intrinsics.checkExpressionValueIsNotNull((Object) title, "view.context.getString(R\u2026create_opponent, element)");
            titleView.setText(SpanHelper.applyStyleToTag(title, "b", nameStyle));
        }

        public static final class Companion {
            private Companion() {
            }

            public Companion(DefaultConstructorMarker marker) {
                this();
            }

            /**
             * Inflates partial_create_opponent_team into parent and wraps it in a new holder.
             */
            public final CreateOpponentHolder create(ViewGroup parent, CharacterStyle teamNameStyle,
                    Function1<? super String, Unit> onCreate) {
                Intrinsics.checkParameterIsNotNull(teamNameStyle, "teamNameStyle");
                Intrinsics.checkParameterIsNotNull(onCreate, "onCreate");
                return new CreateOpponentHolder(ListComponent.ViewHolder.ViewHolderFactory.inflate(parent,
                        com.gc.android.R.layout.partial_create_opponent_team), teamNameStyle, onCreate);
            }
        }
    }

    /**
     * Resolves team indexes to teams for the rows, keeping every fetch in one
     * CompositeSubscription that each returned Cancelable removes its own fetch from.
     */
    public static final class OpponentPager implements OpponentTeamViewHolder.OpponentTeamLoader {
        private SearchResults teams;
        private final CompositeSubscription subscriptions = new CompositeSubscription();

        public final SearchResults getTeams() {
            return teams;
        }

        /**
         * Returns a Cancelable in every case; it is a no-op when no results are set or the team
         * was already loaded.
         */
        @Override
        public Cancelable load(int position, Function0<Unit> onTeamLoading,
                Function1<? super OpponentSearchContract.Team, Unit> onTeamReady) {
            Intrinsics.checkParameterIsNotNull(onTeamLoading, "onTeamLoading");
            Intrinsics.checkParameterIsNotNull(onTeamReady, "onTeamReady");
            // A mutable holder lets the Cancelable read the subscription assigned after it is
            // built; it stays null when no fetch starts.
            final kotlin.jvm.internal.Ref.ObjectRef subscription = new kotlin.jvm.internal.Ref.ObjectRef<>();
            subscription.element = null;
            SearchResults teams = this.teams;
            if (teams != null) {
                OpponentSearchContract.Team team = teams.get(position);
                // A team that is already loaded is handed over directly; otherwise it is fetched
                if (team == null || onTeamReady.invoke(team) == null) {
                    onTeamLoading.invoke();
                    // Results are observed on the Android main thread, so onTeamReady can update
                    // views.
                    Observable source = teams.observeItem(position).observeOn(AndroidSchedulers.mainThread());
                    FunctionAction onNext = new FunctionAction(onTeamReady);
                    ThrowableLogger logger = ThrowableLogger.instance;
                    Object onError = logger;
                    // Team values go to onTeamReady and errors are logged through ThrowableLogger;
                    // the logger is never null, so the FunctionAction branch is the one used.
                    Subscription fetch = source.subscribe(onNext,
                            (Action1) (onError != null ? new FunctionAction(logger) : onError));
                    subscription.element = fetch;
                    Intrinsics.checkExpressionValueIsNotNull(fetch, "source.fetch(index)\n    \u2026lso { subscription = it }");
                    // Hands the fetch to disposeWith with this pager's composite, the same
                    // composite cancel removes it from.
                    RxExtensionsKt.disposeWith(fetch, this.subscriptions);
                }
            }
            return new Cancelable() {
                @Override
                public void cancel() {
                    Subscription current = (Subscription) subscription.element;
                    if (current != null) {
                        // CompositeSubscription.remove in RxJava 1 also unsubscribes, stopping the
                        // fetch.
                        OpponentPager.this.subscriptions.remove(current);
                    }
                }
            };
        }

        public final void setTeams(SearchResults teams) {
            this.teams = teams;
        }

        /**
         * Returns 0 while no results are set, e.g. in Presearch, Searching or Error.
         */
        public final int getTeamCount() {
            SearchResults teams = this.teams;
            return teams != null ? teams.getSize() : 0;
        }
    }
}
