package com.gc.androidbats.teammanagement.ui.teamhome.feed;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gc.android.R;

public class AnnouncementActivity_ViewBinding implements Unbinder {
    /**
     * Each lookup throws if the id is missing from the layout or has another type, so layout edits
     * must keep these ids and view classes.
     */
    public AnnouncementActivity_ViewBinding(AnnouncementActivity target, View source) {
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.announcement_toolbar, "field 'toolbar'", Toolbar.class);
        target.date = Utils.findRequiredViewAsType(source, R.id.tv_announcement_date, "field 'date'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_announcement_title, "field 'title'", TextView.class);
        target.body = Utils.findRequiredViewAsType(source, R.id.tv_announcement_body, "field 'body'", TextView.class);
    }
}
