/*
 * Sub-screen opened from the put-on-base entry of DefaultPitchMenu, with three entries that place
 * the batter directly on first, second or third base through one PlaceBatter event each. The
 * context argument is ignored, so every call returns the same three items in base order.
 */
package com.gc.androidbats.scorekeeping.ui.scoring.pitchmenu.options;

import com.gc.android.R;
import com.gc.androidbats.scorekeeping.ui.scoring.pitchmenu.PitchMenuItem;
import com.gc.androidbats.scorekeeping.ui.scoring.pitchmenu.PitchMenuScreen;
import com.gc.sabertooth.baseball.models.enums.Base;
import com.gc.sabertooth.baseball.models.event.BaseballEvent;
import com.gc.sabertooth.baseball.models.state.PitchActionContext;

import java.util.ArrayList;
import java.util.List;

class PutOnBaseMenu implements PitchMenuScreen {
  /**
   * Shared factory, so each base entry differs only in its label, its icon and the Base carried by
   * its PlaceBatter event.
   */
  private static PitchMenuItem placeBatterOption(
      int label,
      int icon,
      Base base
  ) {
    PitchMenuItem.PitchMenuItemBuilder builder = new PitchMenuItem.PitchMenuItemBuilder();
    builder.setLabel(label);
    builder.setIcon(icon);
    builder.addEvent(new BaseballEvent.PlaceBatter(base));
    return builder.build();
  }

  @Override
  public List<PitchMenuItem> getItems(PitchActionContext context) {
    List<PitchMenuItem> options = new ArrayList<>();
    options.add(placeBatterOption(
        R.string.pm_advance_first,
        R.drawable.pitch_menu_single_icon,
        Base.FIRST));
    options.add(placeBatterOption(
        R.string.pm_advance_second,
        R.drawable.pitch_menu_double_icon,
        Base.SECOND));
    options.add(placeBatterOption(
        R.string.pm_advance_third,
        R.drawable.pitch_menu_triple_icon,
        Base.THIRD));
    return options;
  }

  @Override
  public int getTitle() {
    // Reuses the label string of the DefaultPitchMenu entry that opens this screen, so the title
    // matches what the scorer tapped.
    return R.string.pm_put_on_base;
  }
}
