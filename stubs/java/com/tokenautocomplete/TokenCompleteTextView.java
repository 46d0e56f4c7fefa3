// Stand-in for TokenAutoComplete (com.tokenautocomplete.TokenCompleteTextView): only the listener
// interface the app implements; the view itself is not used by the app.
package com.tokenautocomplete;

public final class TokenCompleteTextView {
    private TokenCompleteTextView() {
    }

    public interface TokenListener<T> {
        void onTokenAdded(T token);

        void onTokenRemoved(T token);
    }
}
