/*
 * Binds PlayerFloater's name and detail text views from the player-info layout and clears them on
 * unbind.
 */
package com.gc.androidbats.gamestream.ui.live.floaters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gc.android.R;

public class PlayerFloater_ViewBinding implements Unbinder {
    private PlayerFloater target;

  public PlayerFloater_ViewBinding(PlayerFloater target, View view) {
    this.target = target;
        // Both views are required; a missing id or wrong view type fails during the bind call in
        // PlayerFloater's constructor.
        target.playerName = Utils.findRequiredViewAsType(
                view, R.id.tv_name_player_floater, "field 'playerName'", TextView.class);
        target.detail = Utils.findRequiredViewAsType(
                view, R.id.tv_detail_player_floater, "field 'detail'", TextView.class);
    }

  @Override
  public void unbind() {
    PlayerFloater target = this.target;
    // Only one unbind is allowed; the next call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.playerName = null;
    target.detail = null;
  }
}
