/*
 * Wraps a token input view and forwards token additions, removals and text edits into one event
 * stream. The constructor registers the presenter as the view's token listener and installs a text
 * watcher and a default-object provider, so events flow as soon as it is built. Each token added
 * or removed emits a TokensEvent holding a copy of the view's full token list at that moment. Each
 * text change emits a TextEvent with the current text. A default-object callback, which can be set
 * at any time, converts typed text into a token.
 */
package com.gc.androidbats.shared.ui.selectusers;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;
import android.widget.MultiAutoCompleteTextView;

import com.gc.androidbats.shared.ui.community.ViewScope;
import com.tokenautocomplete.TokenCompleteTextView;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import rx.Observable;
import rx.subjects.PublishSubject;

import java.util.List;

public final class TokenInputPresenter implements TokenCompleteTextView.TokenListener, ViewScope<TokenInputView> {
    private final TokenInputView view;
    /**
     * As a PublishSubject, it delivers only to subscribers present at emission time. Events
     * emitted before getEvents is subscribed to are not replayed.
     */
    private final PublishSubject<Event> eventStream;
    /**
     * Stays null until setDefaultObjectCallback is called. It is read again each time the view
     * asks for a default object.
     */
    private Function1<? super String, TokenInputView.Token> callback;

    /**
     * asObservable exposes the stream without letting subscribers push events into it.
     */
    public final Observable<Event> getEvents() {
        Observable<Event> events = this.eventStream.asObservable();
        Intrinsics.checkExpressionValueIsNotNull(events, "eventStream.asObservable()");
        return events;
    }

    public final void setTokenLimit(int limit) {
        this.getView().setTokenLimit(limit);
    }

    public final void addToken(TokenInputView.Token token) {
        Intrinsics.checkParameterIsNotNull(token, "token");
        this.getView().addObject(token);
    }

    /**
     * Passing null clears the callback, after which the default-object provider returns null.
     */
    public final void setDefaultObjectCallback(Function1<? super String, TokenInputView.Token> it) {
        this.callback = it;
    }

    @Override
    public void onTokenRemoved(Object token) {
        this.emitRemoval((TokenInputView.Token) token);
    }

    public final String getCurrentText() {
        return this.getView().getCurrentText();
    }

    /**
     * Emits the whole token list rather than only the added token. The list is copied with toList,
     * so the event keeps the tokens as they were even if the view's list changes later.
     */
    public void emitAddition(TokenInputView.Token token) {
        PublishSubject<Event> stream = this.eventStream;
        List<TokenInputView.Token> objects = this.getView().getObjects();
        Intrinsics.checkExpressionValueIsNotNull(objects, "view.objects");
        List tokens = CollectionsKt.toList(objects);
        stream.onNext(new Event.TokensEvent(tokens));
    }

    /**
     * Builds the same kind of event as an addition, so subscribers cannot tell from the event
     * alone whether a token was added or removed.
     */
    public void emitRemoval(TokenInputView.Token token) {
        PublishSubject<Event> stream = this.eventStream;
        List<TokenInputView.Token> objects = this.getView().getObjects();
        Intrinsics.checkExpressionValueIsNotNull(objects, "view.objects");
        List tokens = CollectionsKt.toList(objects);
        stream.onNext(new Event.TokensEvent(tokens));
    }

    @Override
    public void onTokenAdded(Object token) {
        this.emitAddition((TokenInputView.Token) token);
    }

    /**
     * Returns the stored callback, or null when none is set.
     */
    public final Function1<String, TokenInputView.Token> getDefaultObjectCallback() {
        return (Function1<String, TokenInputView.Token>) this.callback;
    }

    /**
     * Returns the view's own list, unlike the events, which carry copies.
     */
    public final List<TokenInputView.Token> getObjects() {
        List<TokenInputView.Token> objects = this.getView().getObjects();
        Intrinsics.checkExpressionValueIsNotNull(objects, "view.objects");
        return objects;
    }

    public TokenInputView getView() {
        return this.view;
    }

    /**
     * Base type for presenter events: TokensEvent for the token list and TextEvent for the typed
     * text.
     */
    public static abstract class Event {
        private Event() {
        }

        public Event(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Equality compares the token lists by list equality, element by element.
         */
        public static final class TokensEvent extends TokenInputPresenter.Event {
            private final List<TokenInputView.Token> tokens;

            public TokensEvent(List<TokenInputView.Token> tokens) {
                super(null);
                Intrinsics.checkParameterIsNotNull(tokens, "tokens");
                this.tokens = tokens;
            }

            @Override
            public boolean equals(Object other) {
                if (this != other) {
                    if (other instanceof TokensEvent) {
                        TokensEvent event = (TokensEvent) other;
                        if (Intrinsics.areEqual(this.tokens, event.tokens)) {
                            return true;
                        }
                    }
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                List<TokenInputView.Token> tokens = this.tokens;
                return tokens != null ? tokens.hashCode() : 0;
            }

            @Override
            public String toString() {
                return "Tokens(tokens=" + this.tokens + ")";
            }
        }

        /**
         * Carries the view's current text after a change. Equality compares the strings.
         */
        public static final class TextEvent extends TokenInputPresenter.Event {
            private final String text;

            public final String getText() {
                return this.text;
            }

            public TextEvent(String text) {
                super(null);
                Intrinsics.checkParameterIsNotNull(text, "text");
                this.text = text;
            }

            @Override
            public boolean equals(Object other) {
                if (this != other) {
                    if (other instanceof TextEvent) {
                        TextEvent event = (TextEvent) other;
                        if (Intrinsics.areEqual((Object) this.text, (Object) event.text)) {
                            return true;
                        }
                    }
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                String text = this.text;
                return text != null ? text.hashCode() : 0;
            }

            @Override
            public String toString() {
                return "Text(text=" + this.text + ")";
            }
        }
    }

    /**
     * Both the view and the context must be non-null, or a null check throws. Listener wiring
     * happens here, so it is in place before any caller can use the presenter.
     */
    public TokenInputPresenter(TokenInputView view, ViewScope.DisposableHolder context) {
        super();
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.view = view;
        this.eventStream = PublishSubject.create();
        MultiAutoCompleteTextView inputView = this.getView();
        Context viewContext = this.getView().getContext();
        String[] items = new String[0];
        // The adapter starts with an empty item array, so it supplies no entries of its own.
        inputView.setAdapter(new ArrayAdapter(viewContext, 17367043, items));
        this.getView().setTokenListener(this);
        this.getView().setBackgroundResource(17170445);
        // Looks up the callback on every invocation, so a callback set after construction still
        // takes effect. With no callback, the result is null.
        final class DefaultObjectProvider extends Lambda<TokenInputView.Token> implements Function1<String, TokenInputView.Token> {
            DefaultObjectProvider() {
                super(1);
            }

            @Override
            public final TokenInputView.Token invoke(String it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                Function1<String, TokenInputView.Token> defaultObjectCallback = getDefaultObjectCallback();
                return defaultObjectCallback != null ? defaultObjectCallback.invoke(it) : null;
            }
        }

        this.getView().addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Emits getCurrentText rather than the CharSequence passed in, so the event
                // carries the view's own view of the current text.
                eventStream.onNext(new Event.TextEvent(getCurrentText()));
            }
        });
        this.getView().setOnDefaultObject(new DefaultObjectProvider());
    }

    /**
     * Static accessor that returns the given presenter's event stream.
     */
    public static final PublishSubject access$getEventStream$p(TokenInputPresenter presenter) {
        return presenter.eventStream;
    }
}
