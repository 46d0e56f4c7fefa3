/*
 * Looks up the message row's pbp_message_title and pbp_message_content TextViews and assigns them
 * to the MessageHolder's title and content fields when ButterKnife.bind runs in that holder's
 * constructor.
 */
package com.gc.androidbats.shared.ui.playbyplay;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gc.android.R;

public class PlayByPlayAdapter$MessageHolder_ViewBinding implements Unbinder {
  public PlayByPlayAdapter$MessageHolder_ViewBinding(PlayByPlayAdapter.MessageHolder target,
      View source) {
    target.title = Utils.findRequiredViewAsType(source, R.id.pbp_message_title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.pbp_message_content, "field 'content'", TextView.class);
  }

  @Override public void unbind() {
  }
}
