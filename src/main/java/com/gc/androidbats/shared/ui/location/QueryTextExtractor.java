/*
 * Search-event filter: it keeps the text of Submit events and returns null for every other kind,
 * so a mapNotNull using it passes on only submitted text.
 */
package com.gc.androidbats.shared.ui.location;

import com.gc.androidbats.shared.ui.widget.RxSimpleSearchView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class QueryTextExtractor extends Lambda<String> implements Function1<RxSimpleSearchView.SearchEvent, String> {
   public static final QueryTextExtractor instance=new QueryTextExtractor();

    QueryTextExtractor() {
        super(1);
    }

    public final String invoke(RxSimpleSearchView.SearchEvent searchEvent) {
        Intrinsics.checkParameterIsNotNull(searchEvent, "it");
        // A non-Submit event becomes null, and the cast below then yields null instead of
        // throwing.
        if (!(searchEvent instanceof RxSimpleSearchView.SearchEvent.Submit)) {
            searchEvent = null;
        }
        RxSimpleSearchView.SearchEvent.Submit submit = (RxSimpleSearchView.SearchEvent.Submit) searchEvent;
        return submit != null ? submit.getText() : null;
    }
}
