/*
 * Looks up the four text views of a stream row by id in the given view and assigns them to the
 * holder's email, inning, scorer and scores fields. Each lookup fails if the view is missing or
 * has another type, and unbind does nothing.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.schedule.streamselector;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gc.android.R;

public class StreamsAdapter$Holder_ViewBinding implements Unbinder {
    public StreamsAdapter$Holder_ViewBinding(StreamsAdapter.Holder target, View source) {
        target.email = Utils.findRequiredViewAsType(source, R.id.tv_select_stream_email, "field 'email'", TextView.class);
        target.inning = Utils.findRequiredViewAsType(source, R.id.tv_select_stream_inning, "field 'inning'", TextView.class);
        target.scorer = Utils.findRequiredViewAsType(source, R.id.tv_select_stream_scorer, "field 'scorer'", TextView.class);
        target.scores = Utils.findRequiredViewAsType(source, R.id.tv_select_stream_scores, "field 'scores'", TextView.class);
    }

    @Override
    public void unbind() {}
}
