/*
 * Lists the two safe outcomes of a sacrifice bunt, safe on error and safe on fielder's choice, for
 * the ball-in-play type the screen was created with. Each item records a ball-in-play pitch
 * followed by a BallInPlay event carrying that type and the matching result. Each item also marks
 * the play as SINGLE_RUNNER_OUT. The context is never read, so the output depends only on the
 * constructor argument.
 */
package com.gc.androidbats.scorekeeping.ui.scoring.pitchmenu.options;

import com.gc.android.R;
import com.gc.androidbats.scorekeeping.ui.scoring.pitchmenu.BatterOutType;
import com.gc.androidbats.scorekeeping.ui.scoring.pitchmenu.PitchMenuItem;
import com.gc.androidbats.scorekeeping.ui.scoring.pitchmenu.PitchMenuScreen;
import com.gc.sabertooth.baseball.models.event.BallInPlayResult;
import com.gc.sabertooth.baseball.models.event.BallInPlayType;
import com.gc.sabertooth.baseball.models.event.BaseballEvent;
import com.gc.sabertooth.baseball.models.event.PitchResult;
import com.gc.sabertooth.baseball.models.state.PitchActionContext;

import java.util.ArrayList;
import java.util.List;

public final class SacBuntSafeMenu implements PitchMenuScreen {
  /**
   * Fixed at construction and copied into both BallInPlay events. It is stored as given, so a null
   * type reaches the events unchanged.
   */
  private final BallInPlayType type;

  public SacBuntSafeMenu(BallInPlayType type) {
    this.type = type;
  }

  @Override
  public List<PitchMenuItem> getItems(PitchActionContext context) {
    // A fresh list is built on every call, with the error entry first and the fielder's choice
    // entry second.
    ArrayList<PitchMenuItem> items = new ArrayList<>();
    PitchMenuItem.PitchMenuItemBuilder builder1 = new PitchMenuItem.PitchMenuItemBuilder();
    builder1.setLabel(R.string.pm_safe_on_error);
    builder1.setIcon(R.drawable.pitch_menu_error_icon);
    builder1.addEvent(new BaseballEvent.Pitch(PitchResult.BALL_IN_PLAY));
    builder1.addEvent(new BaseballEvent.BallInPlay(null,
        this.type,
        BallInPlayResult.SACRIFICE_BUNT_ERROR));
    // Both items share this out type. Only the label, the icon and the BallInPlayResult differ
    // between them: SACRIFICE_BUNT_ERROR here and FIELDERS_CHOICE below.
    builder1.setOutType(BatterOutType.SINGLE_RUNNER_OUT);
    items.add(builder1.build());
    PitchMenuItem.PitchMenuItemBuilder builder2 = new PitchMenuItem.PitchMenuItemBuilder();
    builder2.setLabel(R.string.pm_safe_on_fc);
    builder2.setIcon(R.drawable.pitch_menu_fc_icon);
    builder2.addEvent(new BaseballEvent.Pitch(PitchResult.BALL_IN_PLAY));
    builder2.addEvent(new BaseballEvent.BallInPlay(null,
        this.type,
        BallInPlayResult.FIELDERS_CHOICE));
    builder2.setOutType(BatterOutType.SINGLE_RUNNER_OUT);
    items.add(builder2.build());
    return items;
  }

  @Override
  public int getTitle() {
    return R.string.pm_sac_bunt_safe;
  }
}
