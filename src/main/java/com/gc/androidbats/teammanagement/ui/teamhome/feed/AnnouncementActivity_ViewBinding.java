/*
 * Butter Knife view binding for AnnouncementActivity. It looks up the toolbar and three text views
 * by id in the given root view and assigns them straight into the activity's package-visible
 * fields. unbind clears them again.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.feed;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gc.android.R;

public class AnnouncementActivity_ViewBinding implements Unbinder {
  private AnnouncementActivity target;

    public AnnouncementActivity_ViewBinding(AnnouncementActivity target, View source) {
    this.target = target;
        // Throws if the id is absent or the view has another type; the quoted description is used
        // in that error message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.announcement_toolbar, "field 'toolbar'", Toolbar.class);
        target.date = Utils.findRequiredViewAsType(source, R.id.tv_announcement_date, "field 'date'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_announcement_title, "field 'title'", TextView.class);
        target.body = Utils.findRequiredViewAsType(source, R.id.tv_announcement_body, "field 'body'", TextView.class);
    }

  @Override
  public void unbind() {
    AnnouncementActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.toolbar = null;
    target.date = null;
    target.title = null;
    target.body = null;
  }
}
