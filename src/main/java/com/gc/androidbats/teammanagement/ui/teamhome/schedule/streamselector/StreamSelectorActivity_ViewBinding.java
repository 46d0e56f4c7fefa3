/*
 * Looks up the toolbar and the recycler view by id in the given source view and assigns them to
 * the activity's fields. Each lookup fails if the view is missing or has another type, and unbind
 * does nothing.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.schedule.streamselector;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gc.android.R;

public class StreamSelectorActivity_ViewBinding implements Unbinder {
    public StreamSelectorActivity_ViewBinding(StreamSelectorActivity target, View source) {
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_select_stream, "field 'toolbar'", Toolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_select_stream, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {}
}
