/*
 * Builds the top-level list of pitch outcomes a scorer can pick from, shaped by the current
 * PitchActionContext. getItems starts from a fixed standard list and splices in foul-tip and
 * dropped-third-strike entries at fixed positions. It then appends balk, illegal-pitch, batter-out
 * and put-on-base entries in that order. Each entry comes from a static factory that attaches
 * either the baseball events to record when chosen or a follow-up screen to open instead. No state
 * is kept between calls, and every call builds new items.
 */
package com.gc.androidbats.scorekeeping.ui.scoring.pitchmenu.options;

import com.gc.android.R;
import com.gc.androidbats.scorekeeping.ui.scoring.pitchmenu.PitchMenuItem;
import com.gc.androidbats.scorekeeping.ui.scoring.pitchmenu.PitchMenuScreen;
import com.gc.sabertooth.baseball.models.event.BallInPlayResult;
import com.gc.sabertooth.baseball.models.event.BallInPlayType;
import com.gc.sabertooth.baseball.models.event.BaseballEvent;
import com.gc.sabertooth.baseball.models.event.EndAtBatReason;
import com.gc.sabertooth.baseball.models.event.PitchResult;
import com.gc.sabertooth.baseball.models.state.PitchActionContext;

import java.util.ArrayList;
import java.util.List;

public class DefaultPitchMenu implements PitchMenuScreen {
  private static PitchMenuItem balkOption() {
    PitchMenuItem.PitchMenuItemBuilder builder = new PitchMenuItem.PitchMenuItemBuilder();
    builder.setLabel(R.string.pm_balk);
    builder.setIcon(R.drawable.pitch_menu_unknown_icon);
    builder.addEvent(new BaseballEvent.Balk());
    return builder.build();
  }

  /**
   * Unlike illegalPitchOption, this records no event directly. It opens IllegalPitchOptions and
   * passes manyBalks through: true for the BALK_MANY context and false for BALK_ONE.
   */
  private static PitchMenuItem illegalPitchBalkOption(boolean manyBalks) {
    PitchMenuItem.PitchMenuItemBuilder builder = new PitchMenuItem.PitchMenuItemBuilder();
    builder.setLabel(R.string.pm_illegal_pitch);
    builder.setIcon(R.drawable.pitch_menu_unknown_icon);
    builder.setNextMenu(new IllegalPitchOptions(manyBalks));
    return builder.build();
  }

  /**
   * getItems relies on these positions: ball 0, called strike 1, swing-miss 2, the
   * PitchMenuItem.builder() entries at 3 and 6, foul 4 and ball in play 5. Hit by pitch,
   * intentional ball, intentional walk and catcher interference fill 7 to 10.
   */
  private static void addStandardOptions(List<PitchMenuItem> options) {
    options.add(ballOption());
    options.add(calledStrikeOption());
    options.add(swingMissOption());
    options.add(PitchMenuItem.builder());
    options.add(foulOption());
    options.add(ballInPlayOption());
    options.add(PitchMenuItem.builder());
    options.add(hitByPitchOption());
    options.add(intentionalBallOption());
    options.add(intentionalWalkOption());
    options.add(catcherInterferenceOption());
  }

  private static PitchMenuItem ballInPlayOption() {
    PitchMenuItem.PitchMenuItemBuilder builder = new PitchMenuItem.PitchMenuItemBuilder();
    builder.setLabel(R.string.pm_ball_in_play);
    builder.setIcon(R.drawable.pitch_menu_ball_in_play_icon);
    builder.setNextMenu(new BallInPlayTypeMenu());
    builder.setColor(PitchMenuItem.ItemColor.BLUE);
    return builder.build();
  }

  private static PitchMenuItem ballOption() {
    PitchMenuItem.PitchMenuItemBuilder builder = new PitchMenuItem.PitchMenuItemBuilder();
    builder.setLabel(R.string.pm_ball);
    builder.setIcon(R.drawable.pitch_menu_ball_icon);
    builder.addEvent(new BaseballEvent.Pitch(PitchResult.BALL));
    return builder.build();
  }

  /**
   * Records a ball-in-play pitch followed by a BallInPlay event with a null first argument, type
   * OTHER and result OTHER_OUT. This lets an out be entered without going through the ball-in-play
   * submenus; getItems appends it on every call.
   */
  private static PitchMenuItem batterOutOption() {
    PitchMenuItem.PitchMenuItemBuilder builder = new PitchMenuItem.PitchMenuItemBuilder();
    builder.setLabel(R.string.pm_batter_out_other);
    builder.addEvent(new BaseballEvent.Pitch(PitchResult.BALL_IN_PLAY));
    builder.addEvent(new BaseballEvent.BallInPlay(null,
        BallInPlayType.OTHER,
        BallInPlayResult.OTHER_OUT));
    builder.setColor(PitchMenuItem.ItemColor.RED);
    return builder.build();
  }

  private static PitchMenuItem catcherInterferenceOption() {
    PitchMenuItem.PitchMenuItemBuilder builder = new PitchMenuItem.PitchMenuItemBuilder();
    builder.setLabel(R.string.pm_catcher_interference);
    builder.setIcon(R.drawable.pitch_menu_c_interference_icon);
    // The pitch is logged as a ball with the extra false argument before the at-bat ends with
    // CATCHER_INTERFERENCE. hitByPitchOption uses the same two-event pattern with HIT_BY_PITCH.
    builder.addEvent(new BaseballEvent.Pitch(PitchResult.BALL, false));
    builder.addEvent(new BaseballEvent.EndAtBat(EndAtBatReason.CATCHER_INTERFERENCE));
    return builder.build();
  }

  private static PitchMenuItem droppedThirdStrikeOption() {
    PitchMenuItem.PitchMenuItemBuilder builder = new PitchMenuItem.PitchMenuItemBuilder();
    builder.setLabel(R.string.pm_dropped_third_strike);
    builder.setIcon(R.drawable.pitch_menu_dropped_3rd_icon);
    builder.setNextMenu(new DroppedThirdStrikeOptions());
    return builder.build();
  }

  private static PitchMenuItem foulOption() {
    PitchMenuItem.PitchMenuItemBuilder builder = new PitchMenuItem.PitchMenuItemBuilder();
    builder.setLabel(R.string.pm_foul);
    builder.setIcon(R.drawable.pitch_menu_foul_icon);
    builder.addEvent(new BaseballEvent.Pitch(PitchResult.FOUL));
    return builder.build();
  }

  private static PitchMenuItem foulTipOption() {
    PitchMenuItem.PitchMenuItemBuilder builder = new PitchMenuItem.PitchMenuItemBuilder();
    builder.setLabel(R.string.pm_foul_tip_out);
    builder.setIcon(R.drawable.pitch_menu_foul_tip_icon);
    builder.addEvent(new BaseballEvent.Pitch(PitchResult.FOUL_TIP));
    return builder.build();
  }

  private static PitchMenuItem hitByPitchOption() {
    PitchMenuItem.PitchMenuItemBuilder builder = new PitchMenuItem.PitchMenuItemBuilder();
    builder.setLabel(R.string.pm_hit_by_pitch);
    builder.setIcon(R.drawable.pitch_menu_hit_by_pitch_icon);
    builder.addEvent(new BaseballEvent.Pitch(PitchResult.BALL, false));
    builder.addEvent(new BaseballEvent.EndAtBat(EndAtBatReason.HIT_BY_PITCH));
    return builder.build();
  }

  private static PitchMenuItem illegalPitchOption() {
    PitchMenuItem.PitchMenuItemBuilder builder = new PitchMenuItem.PitchMenuItemBuilder();
    builder.setLabel(R.string.pm_illegal_pitch);
    builder.setIcon(R.drawable.pitch_menu_unknown_icon);
    builder.addEvent(new BaseballEvent.Pitch(PitchResult.ILLEGAL_PITCH));
    return builder.build();
  }

  private static PitchMenuItem intentionalBallOption() {
    PitchMenuItem.PitchMenuItemBuilder builder = new PitchMenuItem.PitchMenuItemBuilder();
    builder.setLabel(R.string.pm_intentional_ball);
    builder.setIcon(R.drawable.pitch_menu_intentional_ball_icon);
    builder.addEvent(new BaseballEvent.Pitch(PitchResult.INTENTIONAL_BALL));
    return builder.build();
  }

  private static PitchMenuItem intentionalWalkOption() {
    PitchMenuItem.PitchMenuItemBuilder builder = new PitchMenuItem.PitchMenuItemBuilder();
    builder.setLabel(R.string.pm_intentional_walk);
    builder.setIcon(R.drawable.pitch_menu_intentional_walk_icon);
    // Only an EndAtBat event is recorded, with no Pitch event before it, unlike
    // intentionalBallOption, which records a single INTENTIONAL_BALL pitch.
    builder.addEvent(new BaseballEvent.EndAtBat(EndAtBatReason.WALK));
    return builder.build();
  }

  private static PitchMenuItem putOnBaseOption() {
    PitchMenuItem.PitchMenuItemBuilder builder = new PitchMenuItem.PitchMenuItemBuilder();
    builder.setLabel(R.string.pm_put_on_base);
    builder.setNextMenu(new PutOnBaseMenu());
    return builder.build();
  }

  private static PitchMenuItem calledStrikeOption() {
    PitchMenuItem.PitchMenuItemBuilder builder = new PitchMenuItem.PitchMenuItemBuilder();
    builder.setLabel(R.string.pm_called_strike);
    builder.setIcon(R.drawable.pitch_menu_strike_looking_icon);
    builder.addEvent(new BaseballEvent.Pitch(PitchResult.STRIKE_LOOKING));
    return builder.build();
  }

  private static PitchMenuItem swingMissOption() {
    PitchMenuItem.PitchMenuItemBuilder builder = new PitchMenuItem.PitchMenuItemBuilder();
    builder.setLabel(R.string.pm_swing_miss);
    builder.setIcon(R.drawable.pitch_menu_strike_swinging_icon);
    builder.addEvent(new BaseballEvent.Pitch(PitchResult.STRIKE_SWINGING));
    return builder.build();
  }

  @Override
  public List<PitchMenuItem> getItems(PitchActionContext context) {
    List<PitchMenuItem> options = new ArrayList<>();
    addStandardOptions(options);
    // The foul tip goes in first, at index 6 of the standard list, which is right after ball in
    // play. If the dropped-third-strike insert ran first, ball in play would have moved to index 6
    // and the foul tip would land before it instead.
    if (context.foulTip) {
      options.add(6, foulTipOption());
    }
    if (context.droppedThirdStrike) {
      // Index 3 places this right after swing-miss and shifts every later item down one place. A
      // foul tip already at 6 ends up at 7, still directly after ball in play.
      options.add(3, droppedThirdStrikeOption());
    }
    if (context.balk) {
      options.add(balkOption());
    }
    // context.illegalPitch must be non-null, because a switch on a null enum throws
    // NullPointerException. Any value other than the three cases adds no illegal-pitch entry.
    switch (context.illegalPitch) {
      case BALL:
        options.add(illegalPitchOption());
        break;

      case BALK_MANY:
        options.add(illegalPitchBalkOption(true));
        break;

      case BALK_ONE:
        options.add(illegalPitchBalkOption(false));
        break;

      default:
        break;
    }
    // This entry is added unconditionally, so it always follows the optional balk and
    // illegal-pitch entries. When put-on-base is present, it is always last.
    options.add(batterOutOption());
    if (context.placeBatter) {
      options.add(putOnBaseOption());
    }
    return options;
  }

  @Override
  public int getTitle() {
    return R.string.pitch_menu_title;
  }
}
