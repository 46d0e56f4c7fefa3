/*
 * Search-event filter: it keeps the text of Query events and returns null for every other kind.
 * queryChanges() uses it with mapNotNull, so only live query text reaches the presenter.
 */
package com.gc.androidbats.shared.ui.location;

import com.gc.androidbats.shared.ui.widget.RxSimpleSearchView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class SubmitQueryExtractor extends Lambda<String> implements Function1<RxSimpleSearchView.SearchEvent, String> {

    public static final SubmitQueryExtractor instance =new SubmitQueryExtractor();
    SubmitQueryExtractor() {
        super(1);
    }

    public final String invoke(RxSimpleSearchView.SearchEvent searchEvent) {
        Intrinsics.checkParameterIsNotNull(searchEvent, "it");
        // A non-Query event, such as a submit, becomes null so that mapNotNull drops it.
        if (!(searchEvent instanceof RxSimpleSearchView.SearchEvent.Query)) {
            searchEvent = null;
        }
        RxSimpleSearchView.SearchEvent.Query query = (RxSimpleSearchView.SearchEvent.Query) searchEvent;
        return query != null ? query.getText() : null;
    }
}
