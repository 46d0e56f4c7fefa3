/*
 * Keeps a list of Token objects in step with bold TokenSpans laid over the field's text. addObject
 * replaces the text after the last span with the token's text plus the suffix and records the
 * token. After every user edit, a text watcher first drops tokens whose spanned text no longer
 * matches, then checks whether the trailing text ends in a separator. The editing flag is raised
 * around the view's own changes so the watcher ignores them instead of recursing. Listeners hear
 * each addition and removal, and the token limit is checked before either path adds a token.
 */
package com.gc.androidbats.shared.ui.selectusers;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.widget.MultiAutoCompleteTextView;

import com.tokenautocomplete.TokenCompleteTextView;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

/**
 * Text field that turns typed entries into tokens. Each token is shown as its text followed by
 * ", " and marked with a span; the text after the last token is the current text. Typing a
 * separator (',', ';' or a line break) asks the default-object callback for a token; deleting any
 * part of a token removes it.
 */
public class TokenInputView extends MultiAutoCompleteTextView {
    private static final String TOKEN_SUFFIX = ", ";

    /**
     * Holds tokens in the order they were added; removeBrokenTokens brings it back in line with
     * the spans after each user edit.
     */
    private final List<Token> objects = new ArrayList<>();
    private int tokenLimit = -1;
    private TokenCompleteTextView.TokenListener<Token> tokenListener;
    private Function1<? super String, Token> onDefaultObject;
    /**
     * True only while this class changes the Editable itself; the watcher skips those changes.
     */
    private boolean editing;

    public TokenInputView(Context context) {
        super(context);
        init();
    }

    public TokenInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TokenInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Broken tokens go first, so the separator check measures from the end of the last
                // intact span.
                if (!editing) {
                    removeBrokenTokens(s);
                    completeOnSeparator(s);
                }
            }
        });
    }

    /**
     * A limit below zero means no limit.
     */
    public void setTokenLimit(int tokenLimit) {
        this.tokenLimit = tokenLimit;
    }

    public void setTokenListener(TokenCompleteTextView.TokenListener<Token> tokenListener) {
        this.tokenListener = tokenListener;
    }

    /**
     * Turns typed text into a token; a null result leaves the text as typed.
     */
    public void setOnDefaultObject(Function1<? super String, Token> onDefaultObject) {
        this.onDefaultObject = onDefaultObject;
    }

    /**
     * The tokens in the order they were added (a copy).
     */
    public List<Token> getObjects() {
        return new ArrayList<>(objects);
    }

    /**
     * The text typed after the last token, trimmed.
     */
    public String getCurrentText() {
        Editable text = getText();
        if (text == null) {
            return "";
        }
        // Example: the text "Ann, bo" with a span over "Ann, " gives "bo"; with no tokens the
        // whole text is returned, trimmed.
        return text.subSequence(lastTokenEnd(text), text.length()).toString().trim();
    }

    /**
     * Replaces the current text with the token. Ignored once the token limit is reached.
     */
    public void addObject(Token token) {
        // A limit of 0 rejects every token; the default of -1 accepts any number.
        if (tokenLimit >= 0 && objects.size() >= tokenLimit) {
            return;
        }
        Editable text = getText();
        int start = lastTokenEnd(text);
        // Example: a token with text "Ann" becomes "Ann, ", five characters, all covered by its
        // span.
        SpannableStringBuilder tokenText = new SpannableStringBuilder(token.getText() + TOKEN_SUFFIX);
        // With exclusive ends, text typed right before or after the token is not added to the
        // span, so the span's text keeps matching what removeBrokenTokens expects.
        tokenText.setSpan(new TokenSpan(token), 0, tokenText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        editing = true;
        try {
            // The typed text after the last token is replaced, and the flag keeps the watcher from
            // reacting to this change.
            text.replace(start, text.length(), tokenText);
        } finally {
            editing = false;
        }
        objects.add(token);
        // The cursor is moved to the end so the next characters typed become the new current text.
        setSelection(text.length());
        if (tokenListener != null) {
            tokenListener.onTokenAdded(token);
        }
    }

    private int lastTokenEnd(Editable text) {
        int end = 0;
        // The maximum over all spans is taken, so the order in which getSpans returns them does
        // not matter; with no spans the result is 0.
        for (TokenSpan span : text.getSpans(0, text.length(), TokenSpan.class)) {
            end = Math.max(end, text.getSpanEnd(span));
        }
        return end;
    }

    /**
     * Drops every token whose span is gone or whose text was edited, together with what is left
     * of its text.
     */
    private void removeBrokenTokens(Editable text) {
        List<Token> present = new ArrayList<>();
        List<Token> removed = new ArrayList<>();
        editing = true;
        try {
            for (TokenSpan span : text.getSpans(0, text.length(), TokenSpan.class)) {
                int start = text.getSpanStart(span);
                int end = text.getSpanEnd(span);
                String expected = span.token.getText() + TOKEN_SUFFIX;
                // Example: deleting the space from "Ann, " leaves "Ann,", which no longer equals
                // the expected text, so the span and the remaining "Ann," are both removed.
                if (text.subSequence(start, end).toString().equals(expected)) {
                    present.add(span.token);
                } else {
                    text.removeSpan(span);
                    // Positions are read for each span just before it is used, so earlier
                    // deletions that shifted later spans are already taken into account.
                    text.delete(start, end);
                }
            }
        } finally {
            editing = false;
        }
        // Iterates over a copy because objects is changed in the loop; membership uses
        // Token.equals.
        for (Token token : new ArrayList<>(objects)) {
            if (!present.contains(token)) {
                objects.remove(token);
                removed.add(token);
            }
        }
        // Listeners are told only after both the text and the list are up to date.
        if (tokenListener != null) {
            for (Token token : removed) {
                tokenListener.onTokenRemoved(token);
            }
        }
    }

    private void completeOnSeparator(Editable text) {
        int start = lastTokenEnd(text);
        String current = text.subSequence(start, text.length()).toString();
        // Only the last character counts as a separator. Example: "bob;" continues and "bob"
        // returns at once, as does empty text.
        if (current.isEmpty() || ",;\n".indexOf(current.charAt(current.length() - 1)) < 0) {
            return;
        }
        String entry = current.substring(0, current.length() - 1).trim();
        // A blank entry such as " ," or a missing callback gives no token.
        Token token = entry.isEmpty() || onDefaultObject == null ? null : onDefaultObject.invoke(entry);
        if (token != null && (tokenLimit < 0 || objects.size() < tokenLimit)) {
            addObject(token);
        } else {
            editing = true;
            try {
                // Without a token, or at the limit, only the separator is removed. Example: "bob,"
                // goes back to "bob".
                text.delete(text.length() - 1, text.length());
            } finally {
                editing = false;
            }
        }
    }

    /**
     * Marks the text of one token.
     */
    private static final class TokenSpan extends StyleSpan {
        /**
         * Read by removeBrokenTokens to rebuild the text this span should cover.
         */
        final Token token;

        TokenSpan(Token token) {
            super(Typeface.BOLD);
            this.token = token;
        }
    }

    /**
     * A shown text and the object it stands for.
     */
    public static final class Token {
        private final String text;
        private final Object value;

        public Token(String text, Object value) {
            this.text = text;
            this.value = value;
        }

        public String getText() {
            return text;
        }

        public Object getValue() {
            return value;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Token)) {
                return false;
            }
            Token token = (Token) other;
            // Two tokens are equal when both text and value match; two null values count as equal.
            return text.equals(token.text) && (value != null ? value.equals(token.value) : token.value == null);
        }

        @Override
        public int hashCode() {
            // Uses the same two fields as equals, so equal tokens always have equal hash codes.
            return text.hashCode() * 31 + (value != null ? value.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "Token(text=" + text + ", value=" + value + ")";
        }
    }
}
