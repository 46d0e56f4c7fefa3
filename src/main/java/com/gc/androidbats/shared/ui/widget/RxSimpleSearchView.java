/*
 * A search box, built from an EditText and a clear button, that reports typing and submits as
 * events on a single PublishSubject instead of through listeners. The constructor inflates the
 * child layout and wires the clear button, editor action and text watcher. It then applies styled
 * attributes and sets the clear button's first state. Every text change emits a Query event and
 * re-evaluates the clear button, every editor action emits a Submit event, and subscribers get
 * both through getRxQuery().
 */
package com.gc.androidbats.shared.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.TintTypedArray;

import com.gc.android.R;

import app.util.ConditionalKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * A ui.widget which implements the interaction for the search a user would expect from the
 * a SearchView, but emits events through a reactive stream instead of through the ui.widget.
 */
public final class RxSimpleSearchView
        extends LinearLayout {

    /**
     * A PublishSubject keeps no history, so a subscriber sees only events sent after it
     * subscribes.
     */
    private final PublishSubject<SearchEvent> subject = PublishSubject.create();

    private final EditText searchText;
    private final View clearButton;

    public RxSimpleSearchView(Context context) {
        this(context, null);
    }

    public RxSimpleSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(getContext(), R.layout.partial_simple_search_view, this);

        // The lookups go through findView, which caches each view by id.
        searchText = (EditText) findView(R.id.search_text);
        clearButton = findView(R.id.search_clear_btn);

        clearButton.setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View view) {
                clearQuery();
            }
        });
        searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            // Any editor action, whatever its actionId, submits the current query; returning false
            // lets the default handling for the action still run.
            @Override public final boolean onEditorAction(TextView view, int actionId, KeyEvent key)  {
                onEditorActionDone(RxSimpleSearchView.this);
                return false;
            }
        });
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                onQueryTextChanged(RxSimpleSearchView.this);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
        });
        // setupAttributes also recycles the typed array, so it must be the last use of attributes.
        TintTypedArray attributes = TintTypedArray.obtainStyledAttributes(context, attrs, R.styleable.RxSimpleSearchView);

        setupAttributes(attributes);
        // Sets the clear button for the starting text, since no text change has fired yet.
        updateClearButton();
    }

    private void setupAttributes(TintTypedArray attributes) {
        // When the attribute at index 2 is absent, -1 is passed as the IME options.
        setImeOptions(attributes.getInt(2, -1));

        EditText searchText = (EditText) findView(R.id.search_text);

        String text;

        text = attributes.getString(0);

        // A missing hint attribute gives an empty hint rather than null.
        searchText.setHint(text != null ? text : "");
        attributes.recycle();
    }

    public static void onEditorActionDone(RxSimpleSearchView view) {
        view.submitQuery();
    }

    private void submitQuery() {
        this.subject.onNext(new SearchEvent.Submit(getQuery()));
    }

    public static void onQueryTextChanged(RxSimpleSearchView view) {
        view.emitQueryChange();
    }

    private void emitQueryChange() {
        this.subject.onNext(new SearchEvent.Query(getQuery()));
        updateClearButton();
    }

    private void updateClearButton() {
        String query = getQuery();
        // Keeps the cursor at the end of the text after every change.
        searchText.setSelection(query.length());

        boolean emptyVisibility = query.length() == 0;
        // The clear button is visible only while the query is non-empty, e.g. "ab" gives VISIBLE
        // and "" gives GONE.
        int visibility = ((!emptyVisibility ? 1 : 0) != 0)
                ? VISIBLE : GONE;
        // emptyVisibility is reused here to mean the visibility is unchanged; layout is requested
        // only when the button actually switches between VISIBLE and GONE.
        if (this.clearButton.getVisibility() == visibility) {
            emptyVisibility = true;
        } else {
            emptyVisibility = false;
        }

        clearButton.setVisibility(visibility);

        if (!emptyVisibility) {
            requestLayout();
        }

    }

    /**
     * Looks a view up once per id and then returns the cached one; a lookup that found nothing
     * stores null, so it is tried again on the next call.
     */
    public View findView(int id) {
        if (null == idCache) {
            idCache = new HashMap<>();
        }
        View viewObj = (View) idCache.get(id);
        if (null == viewObj) {
            viewObj = findViewById(id);
            idCache.put(id, viewObj);
        }
        return viewObj;

    }

    public final void clearQuery() {
        // Setting the text fires the text watcher, so clearing emits a Query event with an empty
        // string and hides the clear button.
        setQuery("");
    }

    public void clearFocus() {
        super.clearFocus();
        searchText.clearFocus();
    }

    /**
     * Reports whether input-type flag bit 8192 is set on the field.
     */
    public final boolean getCapitalizeMode() {
        return (searchText.getInputType() & 8192) != 0;
    }

    public final int getImeOptions() {
        return searchText.getImeOptions();
    }

    public final String getQuery() {
        return searchText.getEditableText().toString();
    }

    public final Observable<SearchEvent> getRxQuery() {
        return subject;
    }

    /**
     * Focus requests go straight to the text field.
     */
    public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        return searchText.requestFocus(direction, previouslyFocusedRect);
    }

    public final void setCapitalizeMode(boolean capitalize) {
        final EditText editText = searchText;
        EditText searchText = (EditText) findView(R.id.search_text);
        int capitalizeModeFlag = 8192;
        // Clears bit 8192 from the current input type, then ORs it back in only when capitalize is
        // true.
        editText.setInputType((searchText.getInputType() & ~capitalizeModeFlag)
                | ((Number) ConditionalKt.ifElse(capitalize, Integer.valueOf(capitalizeModeFlag), Integer.valueOf(0))).intValue());
    }

    public final void setImeOptions(int imeOptions) {
        searchText.setImeOptions(imeOptions);
    }

    public final void setQuery(String value) {
        // Like typing, this emits a Query event and updates the clear button.
        searchText.setText(value);
    }

    /**
     * Submit and Query each carry the query text; two events are equal when they are the same kind
     * and have equal text, null included.
     */
    public static abstract class SearchEvent {

        public abstract String getText();

        private SearchEvent() {
        }

        public /* synthetic */ SearchEvent(DefaultConstructorMarker marker) {
            this();
        }

        public static final class Submit
                extends SearchEvent {
            private final String text;

            public Submit(String text) {
                super(null);
                this.text = text;
            }

            public String getText() {
                return this.text;
            }

            public boolean equals(Object obj) {
                if (this != obj) {
                    if (obj instanceof Submit) {
                        Submit other = (Submit) obj;
                        if (Intrinsics.areEqual(getText(), other.getText())) {
                            return true;
                        }
                    }
                    return false;
                }
                return true;
            }

            public int hashCode() {
                String text = getText();
                // A null text hashes to 0, matching equals, which treats two null texts as equal.
                return (text != null) ? text.hashCode() : 0;
            }

            public String toString() {
                return "Submit(text=" + getText() + ")";
            }
        }


        public static final class Query
                extends SearchEvent {
            private final String text;

            public Query(String text) {
                super(null);
                this.text = text;
            }

            public String getText() {
                return this.text;
            }

            public boolean equals(Object obj) {
                if (this != obj) {
                    if (obj instanceof Query) {
                        Query other = (Query) obj;
                        if (Intrinsics.areEqual(getText(), other.getText())) {
                            return true;
                        }
                    }
                    return false;
                }
                return true;
            }

            public int hashCode() {
                String text = getText();
                return (text != null) ? text.hashCode() : 0;
            }

            public String toString() {
                return "Query(text=" + getText() + ")";
            }
        }


    }

    private HashMap idCache;

}
