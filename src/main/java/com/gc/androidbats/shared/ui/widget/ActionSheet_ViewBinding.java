/*
 * Connects an ActionSheet to the views of its inflated layout. The constructor looks up the title,
 * detail and list views by id and stores them in the sheet's fields, and unbind() clears those
 * fields again.
 */
package com.gc.androidbats.shared.ui.widget;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gc.android.R;

public class ActionSheet_ViewBinding implements Unbinder {

  private ActionSheet target;

  public ActionSheet_ViewBinding(ActionSheet target, View source) {
    this.target = target;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_action_sheet, "field 'titleTextView'", TextView.class);
    target.detailTextView = Utils.findRequiredViewAsType(source, R.id.detail_action_sheet, "field 'detailTextView'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_action_sheet, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ActionSheet target = this.target;
    // unbind() works once per binding; a second call throws because the target was already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.titleTextView = null;
    target.detailTextView = null;
    target.recyclerView = null;
  }
}
