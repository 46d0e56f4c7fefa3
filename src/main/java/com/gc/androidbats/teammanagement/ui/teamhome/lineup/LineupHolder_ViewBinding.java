/*
 * Fills LineupHolder's title, accessory and overflow button from the row layout when the holder
 * calls ButterKnife.bind in its constructor, so the fields are set from construction on.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.lineup;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gc.android.R;

/**
 * Binds the three row views by id; all are required by Utils.findRequiredViewAsType.
 */
public class LineupHolder_ViewBinding implements Unbinder {
  public LineupHolder_ViewBinding(LineupHolder target, View source) {
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_item_text, "field 'title'", TextView.class);
    target.accessory = Utils.findRequiredViewAsType(source, R.id.tv_item_accessory, "field 'accessory'", TextView.class);
    target.overflowButton = Utils.findRequiredViewAsType(source, R.id.btn_item_overflow, "field 'overflowButton'", ImageButton.class);
  }

  @Override
  public void unbind() {
  }
}
