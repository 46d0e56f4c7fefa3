/*
 * Assigns the five TextViews of a play row (header, divider, header extra, pitches and
 * description) to PlayHolder's fields, looked up by id when ButterKnife.bind runs in the holder's
 * constructor, so every field is set before any bind call.
 */
package com.gc.androidbats.shared.ui.playbyplay;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gc.android.R;

public class PlayByPlayAdapter$PlayHolder_ViewBinding implements Unbinder {
  public PlayByPlayAdapter$PlayHolder_ViewBinding(PlayByPlayAdapter.PlayHolder target, View source) {
    // Each lookup fails with an error naming the field if the item_play_by_play layout lacks the
    // id or the view is not a TextView.
    target.playHeader = Utils.findRequiredViewAsType(source, R.id.tv_play_header, "field 'playHeader'", TextView.class);
    target.divider = Utils.findRequiredViewAsType(source, R.id.tv_divider, "field 'divider'", TextView.class);
    target.headerExtra = Utils.findRequiredViewAsType(source, R.id.tv_header_extra, "field 'headerExtra'", TextView.class);
    target.pitches = Utils.findRequiredViewAsType(source, R.id.tv_play_pitches, "field 'pitches'", TextView.class);
    target.playDescription = Utils.findRequiredViewAsType(source, R.id.tv_play_description, "field 'playDescription'", TextView.class);
  }

  @Override public void unbind() {
  }
}
