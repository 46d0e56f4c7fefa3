/*
 * Builds a search screen in code and moves it through a six-value state enum. onCreate lays out
 * the views, lets the subclass attach its adapter through setupViews, enters INITIAL, then
 * subscribes to the field's query events and forwards each submit to onSearchQuery. Subclasses
 * report progress by calling setSearchState, which is the single place that decides the spinner,
 * list, summary and message visibility. showRelogin is routed through the overridable
 * showReloginDialog, and the query subscription is released in onDestroy.
 */
package com.gc.androidbats.shared.ui.search;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gc.android.R;
import com.gc.androidbats.core.ui.BaseLoginActivity;
import com.gc.androidbats.shared.ui.widget.RxSimpleSearchView;

import rx.Subscription;
import timber.log.Timber;

/**
 * Base for a search screen: a search field on top, a one-line results summary, a message for the
 * empty, short-query, no-result and error states, a spinner, and the result list. Subclasses fill
 * the list and run the search; this class only switches what is visible for each SearchState.
 */
public abstract class SearchActivity extends BaseLoginActivity {
    public enum SearchState {
        INITIAL, TOO_FEW_CHARACTERS, LOADING, FINISHED_WITH_RESULT, FINISHED_WITH_NO_RESULT, ERROR
    }

    protected RxSimpleSearchView searchView;
    protected TextView summaryView;
    protected TextView messageView;
    protected ProgressBar spinner;
    protected RecyclerView recyclerView;
    /**
     * Null until onCreate calls setSearchState(INITIAL), so getSearchState returns null before
     * that or on a screen that finished early.
     */
    private SearchState searchState;
    /**
     * Stays null when onCreate returns early for a finishing screen, which is why onDestroy checks
     * it.
     */
    private Subscription querySubscription;

    /**
     * Summary line shown above the list when results were found.
     */
    protected abstract String getResultsSummary();

    /**
     * Hint for the search field, also shown as the message before anything was searched.
     */
    protected abstract String getSearchHint();

    /**
     * Called once the views exist, to attach the adapter and listeners to recyclerView.
     */
    protected abstract void setupViews();

    /**
     * Called with the field's text when the user submits it.
     */
    protected abstract void onSearchQuery(String query);

    /**
     * Called instead of the sign-in dialog when the session has to be renewed; by default it shows
     * the dialog.
     */
    protected void showReloginDialog(String message) {
        // Goes to the BaseLoginActivity behaviour directly; calling showRelogin here would come
        // back through the override below and recurse without end.
        super.showRelogin(message);
    }

    @Override
    public void showRelogin(String message) {
        // Every relogin request passes through the hook, so a subclass that overrides
        // showReloginDialog replaces the dialog everywhere.
        showReloginDialog(message);
    }

    public SearchState getSearchState() {
        return searchState;
    }

    /**
     * Needs the views built in onCreate, so it must not be called earlier. Example: LOADING shows
     * only the spinner; FINISHED_WITH_RESULT shows list and summary and hides the message, because
     * message stays null for that case.
     */
    protected void setSearchState(SearchState state) {
        searchState = state;
        spinner.setVisibility(state == SearchState.LOADING ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(state == SearchState.FINISHED_WITH_RESULT ? View.VISIBLE : View.GONE);
        summaryView.setVisibility(state == SearchState.FINISHED_WITH_RESULT ? View.VISIBLE : View.GONE);
        // A null message hides messageView; LOADING falls through to default, so no message is
        // shown while loading.
        String message = null;
        switch (state) {
            case INITIAL:
            case TOO_FEW_CHARACTERS:
                message = getSearchHint();
                break;
            case FINISHED_WITH_RESULT:
                // The summary is read from the subclass on each entry into FINISHED_WITH_RESULT,
                // so the subclass must have its results in place before setting that state.
                summaryView.setText(getResultsSummary());
                break;
            case FINISHED_WITH_NO_RESULT:
                message = getString(R.string.no_results_found);
                break;
            case ERROR:
                message = getString(R.string.no_connection);
                break;
            default:
                break;
        }
        messageView.setText(message);
        messageView.setVisibility(message != null ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a session the base class has already finished the screen and nothing was injected.
        if (isFinishing()) {
            return;
        }
        // 16 dp in pixels; with density 2.0 this is 32 px, and the summary's top and bottom
        // padding is half of that, 16 px.
        int padding = Math.round(16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        searchView = new RxSimpleSearchView(this);
        ((EditText) searchView.findView(R.id.search_text)).setHint(getSearchHint());
        searchView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        root.addView(searchView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        summaryView = new TextView(this);
        summaryView.setPadding(padding, padding / 2, padding, padding / 2);
        root.addView(summaryView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        messageView = new TextView(this);
        messageView.setPadding(padding, padding, padding, padding);
        root.addView(messageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        FrameLayout content = new FrameLayout(this);
        recyclerView = new RecyclerView(this);
        content.addView(recyclerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        spinner = new ProgressBar(this);
        // The spinner shares the FrameLayout with the list and sits centred over it.
        content.addView(spinner, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
        // Height 0 with weight 1 gives the list area all the height left below the field, summary
        // and message rows.
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);

        // setupViews runs before the subscription starts, so no submitted query reaches
        // onSearchQuery before the subclass has attached its adapter.
        setupViews();
        setSearchState(SearchState.INITIAL);
        querySubscription = searchView.getRxQuery().subscribe(event -> {
            // Only a submit searches; submitting an empty field goes back to the starting state.
            if (event instanceof RxSimpleSearchView.SearchEvent.Submit) {
                onSearchQuery(event.getText());
            }
        }, Timber::e);
        searchView.requestFocus();
    }

    @Override
    protected void onDestroy() {
        // Null when onCreate returned before subscribing.
        if (querySubscription != null) {
            querySubscription.unsubscribe();
        }
        super.onDestroy();
    }
}
