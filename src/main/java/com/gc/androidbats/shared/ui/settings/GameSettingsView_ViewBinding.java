/*
 * Looks up the nine child views of GameSettingsView by id and stores them in its package-visible
 * fields, then nulls all of them on unbind. Every lookup goes through findRequiredView or
 * findRequiredViewAsType, which throw when the id is absent or the view has the wrong type, so a
 * layout without one of these ids fails as soon as binding runs. The pickers are checked only
 * against the raw TextInputDropdownView class, so their option type is not verified.
 */
package com.gc.androidbats.shared.ui.settings;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gc.android.R;
import com.gc.androidbats.shared.ui.widget.TextInputDropdownView;

public class GameSettingsView_ViewBinding implements Unbinder {

  private GameSettingsView target;

  /**
   * GameSettingsView binds itself, so view and view1 are the same object: view receives the fields
   * and view1 is the root searched for the ids.
   */
  public GameSettingsView_ViewBinding(GameSettingsView view, View view1) {
    this.target = view;
        view.inningsPerGamePicker = Utils.findRequiredViewAsType(view1, R.id.et_innings_per_game,
                "field 'inningsPerGamePicker'",
                TextInputDropdownView.class);
        view.shortFielderTypePicker = Utils.findRequiredViewAsType(view1, R.id.et_sf_type,
                "field 'shortFielderTypePicker'", TextInputDropdownView.class);
        // Separators and dividers are looked up as plain View, with no further type check.
        view.scorekeeperSeparator = Utils.findRequiredView(view1, R.id.hr_scorekeeper_settings,
                "field 'scorekeeperSeparator'");
        view.scorekeeperGroup = Utils.findRequiredViewAsType(view1, R.id.group_scorekeeper_settings,
                "field 'scorekeeperGroup'", ViewGroup.class);
        view.gameClockPicker = Utils.findRequiredViewAsType(view1, R.id.et_game_clock,
                "field 'gameClockPicker'", TextInputDropdownView.class);
        view.pitchLimit1Picker = Utils.findRequiredViewAsType(view1, R.id.et_first_pitch_alert,
                "field 'pitchLimit1Picker'", TextInputDropdownView.class);

        view.pitchLimit2Picker = Utils.findRequiredViewAsType(view1, R.id.et_second_pitch_alert,
                "field 'pitchLimit2Picker'", TextInputDropdownView.class);
        view.pitchCountDivider = Utils.findRequiredView(view1, R.id.hr_pitch_count_alert_limits,
                "field 'pitchCountDivider'");
        view.pitchCountGroup = Utils.findRequiredViewAsType(view1, R.id.group_pitch_count_alert_limits,
                "field 'pitchCountGroup'", ViewGroup.class);
    }

  @Override
  public void unbind() {
    GameSettingsView target = this.target;
    // target is cleared first, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.inningsPerGamePicker = null;
    target.shortFielderTypePicker = null;
    target.scorekeeperSeparator = null;
    target.scorekeeperGroup = null;
    target.gameClockPicker = null;
    target.pitchLimit1Picker = null;
    target.pitchLimit2Picker = null;
    target.pitchCountDivider = null;
    target.pitchCountGroup = null;
  }
}
