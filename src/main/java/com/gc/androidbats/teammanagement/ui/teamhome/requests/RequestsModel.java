/*
 * Holds the pending community requests and supplies the leading rows of the request list. These
 * are a title row followed by one row per request, or no rows at all when the list is empty. The
 * request row holders it creates publish into one shared subject, which is exposed as events with
 * consecutive equal actions dropped.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.requests;

import android.content.Context;
import android.view.ViewGroup;

import com.gc.android.R;
import com.gc.androidbats.shared.ui.components.ListComponent;
import com.gc.androidbats.teammanagement.ui.teamhome.community.CommunityAction;
import com.gc.androidbats.teammanagement.ui.teamhome.community.RequestsRenderer;
import com.gc.androidbats.teammanagement.ui.teamhome.community.model.CommunityRequest;
import com.gc.androidbats.teammanagement.ui.teamhome.roster.holders.RequestViewHolder;
import com.gc.androidbats.teammanagement.ui.teamhome.roster.holders.TitleViewHolder.TitleItem;

import kotlin.collections.CollectionsKt;

import java.util.List;

import rx.Observable;

public final class RequestsModel implements RequestsRenderer {
    private List<CommunityRequest> requests;
    private final TitleItem headerItem;
    private final rx.subjects.PublishSubject<CommunityAction> eventStream;
    private final Observable<CommunityAction> events;

    /**
     * Example: two requests give 3 rows (title plus two). Zero requests give 0, so the title is
     * hidden as well.
     */
    public final int getRequestCount() {
        int count = this.requests.size();
        if (count > 0) {
            ++count;
        } else {
            count = 0;
        }

        return count;
    }

    public final ListComponent.ViewHolder<?> createHeaderView(ViewGroup parent) {
        RequestViewHolder.Factory factory = RequestViewHolder.FACTORY;
        rx.subjects.PublishSubject<CommunityAction> stream = this.eventStream;
        return factory.create(parent, stream);
    }

    /**
     * Index 0 is the title and index n maps to requests[n-1], so callers must stay below
     * getRequestCount().
     */
    public final Object getItem(int index) {
        return index == 0 ? this.headerItem : this.requests.get(index - 1);
    }

    @Override
    public void setRequests(List<CommunityRequest> requests) {
        this.requests = requests;
    }

    @Override
    public Observable<CommunityAction> getRequestEvents() {
        return this.events;
    }

    public RequestsModel(Context context) {
        this.requests = CollectionsKt.emptyList();
        String title = context.getString(R.string.relationship_requests);
        // Falls back to an empty title if the resource lookup yields null.
        if (title == null) {
            title = "";
        }

        this.headerItem = new TitleItem(title);
        this.eventStream = rx.subjects.PublishSubject.create();
        Observable<CommunityAction> distinctEvents = this.eventStream.asObservable().distinctUntilChanged();
        this.events = distinctEvents;
    }
}
