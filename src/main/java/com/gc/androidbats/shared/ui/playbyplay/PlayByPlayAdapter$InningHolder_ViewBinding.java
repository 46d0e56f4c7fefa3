/*
 * Wires InningHolder's inningText field to the tv_inning_and_team view; ButterKnife.bind in the
 * holder's constructor finds this class by its name and runs this constructor.
 */
package com.gc.androidbats.shared.ui.playbyplay;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gc.android.R;

public class PlayByPlayAdapter$InningHolder_ViewBinding implements Unbinder {
  public PlayByPlayAdapter$InningHolder_ViewBinding(PlayByPlayAdapter.InningHolder target,
      View source) {
    target.inningText = Utils.findRequiredViewAsType(source, R.id.tv_inning_and_team, "field 'inningText'", TextView.class);
  }

  @Override public void unbind() {
  }
}
