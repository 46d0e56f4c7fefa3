package com.gc.androidbats.shared.ui.location;

import com.gc.androidbats.shared.ui.widget.RxSimpleSearchView;

import j.f0.c.Function1;
import j.f0.d.Intrinsics;
import j.f0.d.Lambda;

/**
 * Reads the text of a Query event, so typed text is passed on; any other event gives null.
 */
final class SubmitQueryExtractor extends Lambda implements Function1<RxSimpleSearchView.SearchEvent, String> {

    public static final SubmitQueryExtractor instance =new SubmitQueryExtractor();
    SubmitQueryExtractor() {
        super(1);
    }

    public final String invoke(RxSimpleSearchView.SearchEvent searchEvent) {
        Intrinsics.d(searchEvent, "it");
        // Clearing the reference makes the cast below give null, not throw.
        if (!(searchEvent instanceof RxSimpleSearchView.SearchEvent.Query)) {
            searchEvent = null;
        }
        RxSimpleSearchView.SearchEvent.Query query = (RxSimpleSearchView.SearchEvent.Query) searchEvent;
        return query != null ? query.getText() : null;
    }
}
