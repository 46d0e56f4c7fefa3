/*
 * Binds ScorekeepingSettingsActivity's toolbar and settings view by id and nulls them on unbind;
 * binding throws when either id is missing or the view has the wrong type.
 */
package com.gc.androidbats.shared.ui.settings;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gc.android.R;

public class ScorekeepingSettingsActivity_ViewBinding implements Unbinder {

    private ScorekeepingSettingsActivity target;

  public ScorekeepingSettingsActivity_ViewBinding(ScorekeepingSettingsActivity activity, View view) {
    this.target = activity;
        activity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar_sk_settings, "field 'toolbar'", Toolbar.class);
        activity.gameSettingsView = Utils.findRequiredViewAsType(view, R.id.game_settings_view_sk, "field 'gameSettingsView'",
                GameSettingsView.class);
    }

  @Override
  public void unbind() {
    ScorekeepingSettingsActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.toolbar = null;
    target.gameSettingsView = null;
  }
}
