/*
 * Binds GameSettingsActivity's toolbar and settings view by id from the inflated layout and clears
 * them on unbind; binding throws when either id is missing or the view has the wrong type.
 */
package com.gc.androidbats.shared.ui.settings;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gc.android.R;

public class GameSettingsActivity_ViewBinding implements Unbinder {

  private GameSettingsActivity target;

  public GameSettingsActivity_ViewBinding(GameSettingsActivity activity, View view) {
    this.target = activity;
        activity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar_game_settings, "field 'toolbar'", Toolbar.class);
        activity.gameSettingsView = Utils.findRequiredViewAsType(view, R.id.game_settings_view,
                "field 'gameSettingsView'", GameSettingsView.class);
    }

  @Override
  public void unbind() {
    GameSettingsActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of silently
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.toolbar = null;
    target.gameSettingsView = null;
  }
}
